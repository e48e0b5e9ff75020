/*
 * Confirms a BottomShowDetails sheet: it notifies the sheet's checkbox callback, if one is set,
 * and then dismisses the sheet.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomShowDetails;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

public final class CheckBoxDoneClickListener implements View.OnClickListener {
    public final BottomShowDetails details;

    public CheckBoxDoneClickListener(BottomShowDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        LRSCheckBoxBottomCallBack lRSCheckBoxBottomCallBack = this.details.checkBoxCallback;
        if (lRSCheckBoxBottomCallBack != null) {
            // The callback runs before dismiss is called on the sheet.
            lRSCheckBoxBottomCallBack.getCheckBoxDoneCall();
        }
        this.details.dismiss();
    }
}
