/*
 * Acts on a completed slide of the SlideToActView in BottomSheetAuthentication, based on the six
 * pin digit boxes and the sheet's purpose. For the debit-card and credit-card pin-generation
 * purposes, a slide while the keypad is visible clears the first box, calls slideViews, locks the
 * slider and rebinds the keyboard. A slide with the keypad hidden and six digits entered sends the
 * pin. For any other purpose, a six-digit pin is sent at once, and a shorter one shows a toast.
 * Sending calls requestHashKey when any of six sheet fields is empty, otherwise
 * submitAuthentication.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.Fragment.BottomSheetAuthentication;
import com.melvebex.R;

/**
 * Handles completion of the slide-to-act control on BottomSheetAuthentication.
 */
public final class PinSlideCompleteListener implements SlideToActView.OnSlideCompleteListener {
    public final BottomSheetAuthentication authentication;

    public PinSlideCompleteListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public void onSlideComplete(SlideToActView slideToActView) {
        String p1 = PinTextUtils.appendText(authentication.pinDigit1, new StringBuilder()).toString();
        String p2 = PinTextUtils.appendText(authentication.pinDigit2, new StringBuilder()).toString();
        String p3 = PinTextUtils.appendText(authentication.pinDigit3, new StringBuilder()).toString();
        String p4 = PinTextUtils.appendText(authentication.pinDigit4, new StringBuilder()).toString();
        String p5 = PinTextUtils.appendText(authentication.pinDigit5, new StringBuilder()).toString();
        String p6 = authentication.pinDigit6.getText().toString();
        // Joined in box order: digits 4,0,7,1,9,2 give "407192", length 6. An empty box shortens
        // the string, which is how incomplete input is detected.
        String joinedPin = new StringBuilder().append(p1).append(p2).append(p3).append(p4).append(p5).append(p6).toString();
        // Exact, case-sensitive matches, so purpose must be non-null.
        if (authentication.purpose.equals("GENERATE_DEBIT_CARD_PIN") || authentication.purpose.equals("GENERATE_CC_PIN")) {
            if (authentication.keypadLayout.getVisibility() != View.VISIBLE) {
                String p1b = PinTextUtils.appendText(authentication.pinDigit1, new StringBuilder()).toString();
                String p2b = PinTextUtils.appendText(authentication.pinDigit2, new StringBuilder()).toString();
                String p3b = PinTextUtils.appendText(authentication.pinDigit3, new StringBuilder()).toString();
                String p4b = PinTextUtils.appendText(authentication.pinDigit4, new StringBuilder()).toString();
                String p5b = PinTextUtils.appendText(authentication.pinDigit5, new StringBuilder()).toString();
                String p6b = authentication.pinDigit6.getText().toString();
                // On this path fewer than six characters returns silently, with no toast, unlike
                // the branch for other purposes.
                if (new StringBuilder().append(p1b).append(p2b).append(p3b).append(p4b).append(p5b).append(p6b).toString().length() == 6) {
                    // If any of these six fields is still an empty string, requestHashKey runs;
                    // the pin is submitted directly only when all six are filled.
                    if (authentication.accountNumber2.equals("") || authentication.beneficiaryName.equals("") || authentication.confirmPinValue.equals("") || authentication.customerId.equals("") || authentication.cardNumber2.equals("") || authentication.accountKey.equals("")) {
                        authentication.requestHashKey();
                        return;
                    } else {
                        authentication.submitAuthentication();
                        return;
                    }
                }
                return;
            }
            // Keypad is visible here. This clears the first box and swaps keypad and footer. It
            // then resets the slider to uncompleted and locks it in the disabled colour.
            authentication.pinDigit1.setText("");
            BottomSheetAuthentication.slideViews(authentication.keypadLayout, authentication.footerLayout);
            // resetSlider returns the control to its start position, and setLocked(true) stops it
            // from being slid again until it is unlocked.
            slideToActView.resetSlider();
            slideToActView.setLocked(true);
            slideToActView.setOuterColor(ContextCompat.getColor(authentication.getContext(), R.color.tpt_slide_disable_color));
            slideToActView.setIconColor(ContextCompat.getColor(authentication.getContext(), R.color.tpt_slide_disable_color));
            // Rebinds keyboardView to the sheet's edit boxes, footer, keypad and the sheet itself
            // with the "setmpin" mode string.
            authentication.keyboardView.setBottomSheetAuthenticationEditTextArray(authentication.editBoxes, "setmpin", authentication.footerLayout, authentication.keypadLayout, authentication);
            // contentLayout2 is passed for both of the last two layout arguments.
            authentication.keyboardView.getLayouts(authentication.headerLayout, authentication.contentLayout2, authentication.contentLayout2);
        } else if (joinedPin.length() == 6) {
            // Same six-field check as the pin-generation branch: any empty field routes to
            // requestHashKey instead of submitAuthentication.
            if (authentication.accountNumber2.equals("") || authentication.beneficiaryName.equals("") || authentication.confirmPinValue.equals("") || authentication.customerId.equals("") || authentication.cardNumber2.equals("") || authentication.accountKey.equals("")) {
                authentication.requestHashKey();
            } else {
                authentication.submitAuthentication();
            }
        } else {
            // Reached for any other purpose when the joined pin is not six characters.
            Toast.makeText(authentication.getContext(), authentication.getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
        }
    }
}
