/*
 * Click handler that ends ETBCustomerConsentActivity through finishWithError with the message
 * "Customer consent not captured" and code DB026.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.ETBCustomerConsentActivity;

public final class EtbConsentNotCapturedClickListener implements View.OnClickListener {
    public final ETBCustomerConsentActivity activity;

    public EtbConsentNotCapturedClickListener(ETBCustomerConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finishWithError("Customer consent not captured", "DB026");
    }
}
