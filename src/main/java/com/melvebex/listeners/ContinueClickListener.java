package com.melvebex.listeners;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class ContinueClickListener
        implements View.OnClickListener {
    public final BottomSheetAuthentication authentication;

    public ContinueClickListener(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final void onClick(View view) {
        try {
            Drawable background = authentication.buttonLayout.getBackground();
            int color = background.getAlpha() & 16777215;
            String hexColor = String.format("#%06X", color);
            if (!hexColor.equals("#2B61AB")) {
                if (authentication.accountNumber2.equals("") || authentication.beneficiaryName.equals("") || authentication.confirmPinValue.equals("") || authentication.customerId.equals("") || authentication.cardNumber2.equals("") || authentication.accountKey.equals("")) {
                    authentication.requestHashKey();
                } else {
                    authentication.submitAuthentication();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            Log.e("exception", String.valueOf(e.getMessage()));
        }
    }
}
