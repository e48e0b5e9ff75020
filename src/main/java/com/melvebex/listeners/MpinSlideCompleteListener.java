package com.melvebex.listeners;

import android.view.View;
import android.widget.Toast;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Fragment.BottomSheetSetPin;
import com.melvebex.R;

public final class MpinSlideCompleteListener implements SlideToActView.OnSlideCompleteListener {
    public final BottomSheetSetPin pin;

    public MpinSlideCompleteListener(BottomSheetSetPin pin) {
        this.pin = pin;
    }

    public final void onSlideComplete(SlideToActView slideToActView) {
        StringBuilder pin1Entered = new StringBuilder();
        pin1Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox1, pin1Entered);
        pin1Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox2, pin1Entered);
        pin1Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox3, pin1Entered);
        pin1Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox4, pin1Entered);
        pin1Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox5, pin1Entered);
        pin1Entered = pin1Entered.append(this.pin.pinBox6.getText().toString().trim());
        String enteredOtp = pin1Entered.toString();

        StringBuilder pin2Entered = new StringBuilder();
        pin2Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox7, pin2Entered);
        pin2Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox8, pin2Entered);
        pin2Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox9, pin2Entered);
        pin2Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox10, pin2Entered);
        pin2Entered = TextInputHelper.appendTrimmedText(this.pin.pinBox11, pin2Entered);
        pin2Entered = pin2Entered.append(this.pin.pinBox12.getText().toString().trim());
        String enteredMpin = pin2Entered.toString();

        StringBuilder pin3Entered = new StringBuilder();
        pin3Entered = TextInputHelper.appendTrimmedText(this.pin.pinDigit1, pin3Entered);
        pin3Entered = TextInputHelper.appendTrimmedText(this.pin.pinDigit2, pin3Entered);
        pin3Entered = TextInputHelper.appendTrimmedText(this.pin.pinDigit3, pin3Entered);
        pin3Entered = TextInputHelper.appendTrimmedText(this.pin.pinDigit4, pin3Entered);
        pin3Entered = TextInputHelper.appendTrimmedText(this.pin.pinDigit5, pin3Entered);
        pin3Entered = pin3Entered.append(this.pin.pinDigit6.getText().toString().trim());
        String enteredConfirmMpin = pin3Entered.toString();

        if (enteredOtp.length() == 6) {
            this.pin.txttop.setVisibility(View.GONE);
            if (this.pin.showOtpLayout.getVisibility() == View.VISIBLE) {
                this.pin.enterMpinRelativeLayout.setVisibility(View.VISIBLE);
                this.pin.enterComfirmRelativeLayout.setVisibility(View.VISIBLE);
                this.pin.animateSlide(this.pin.showOtpLayout, this.pin.lnrMpin);
            }
        }
        if (enteredConfirmMpin.length() == 6) {

            if (enteredMpin.equals(enteredConfirmMpin)) {
                try {
                    if (this.pin.transactionId.equals("") || this.pin.sessionExpiry.equals("") || this.pin.ypRequestNumber.equals("") || this.pin.pinBlockKey.equals("") || this.pin.otpExpiry.equals("") || this.pin.publicKeyCert.equals("") || this.pin.certExpiry.equals("") || this.pin.mpinSalt.equals("")) {
                        this.pin.requestOtpForPin();
                    } else {
                        this.pin.submitSetPin();
                    }
                } catch (Exception e) {
                    this.pin.finishWithError(new StringBuilder().append("Unknown Error - ").append(e.getMessage()).toString(), "");
                }
            } else {
                Toast.makeText(this.pin.getContext(), this.pin.getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
