/*
 * Reacts to a bank-account choice by recording the chosen account on ETBCustomerConsentActivity
 * and retinting the proceed button from the combined state of the account, the six-box OTP entry
 * and the consents.
 */
package com.melvebex;

import android.view.View;
import android.widget.AdapterView;

import com.melvebex.listeners.PinTextUtils;
import com.melvebex.Modules.ETBBankListModule;

public final class BankAccountSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final ETBCustomerConsentActivity activity;

    public BankAccountSpinnerListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Position 0 clears both fields to empty strings, which the checks below treat as no
        // account chosen; any other position reads its AccountDetail from accountDetails at that
        // index.
        if (position != 0){
            activity.consentValue = ((ETBBankListModule.AccountDetail) activity.accountDetails.get(position)).getAccountKey();
            activity.selectedAccount = ((ETBBankListModule.AccountDetail) activity.accountDetails.get(position)).getAccountNumber();
        }else{
            activity.consentValue = "";
            activity.selectedAccount = "";
        }

        // The OTP is rebuilt from all six pin boxes on each selection, so the tint reflects their
        // current contents; it counts as ready only at exactly 6 characters.
        StringBuilder otpBuilder = PinTextUtils.appendText(activity.pinBox1, new StringBuilder());
        otpBuilder = PinTextUtils.appendText(activity.pinBox2, otpBuilder);
        otpBuilder = PinTextUtils.appendText(activity.pinBox3, otpBuilder);
        otpBuilder = PinTextUtils.appendText(activity.pinBox4, otpBuilder);
        String otp = PinTextUtils.appendText(activity.pinBox5, otpBuilder)
                .append(activity.pinBox6.getText().toString()).toString();

        // When consent is mandatory, all consents must also be checked; in both branches only the
        // tint changes and the button's enabled state is left as it was.
        if (activity.consentMandatory){
            if (activity.allConsentsChecked && otp.length() == 6 && !activity.consentValue.equals("")){
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
            }else {
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        }else {
            if (otp.length() == 6 && !activity.consentValue.equals("")){
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_active_color));
            }else {
                activity.proceedButton.setBackgroundTintList(activity.getResources().getColorStateList(R.color.tpt_btn_disable_color));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
