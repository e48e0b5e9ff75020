/*
 * Click listener that closes the BottomLanguageSheet it was built with, whichever view the click
 * came from.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.Fragment.BottomLanguageSheet;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final BottomLanguageSheet sheet;

    public BottomSheetDismissListener(BottomLanguageSheet bottomLanguageSheet) {
        sheet = bottomLanguageSheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.dismiss();
    }
}
