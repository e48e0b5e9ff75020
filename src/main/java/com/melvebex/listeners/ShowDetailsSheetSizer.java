/*
 * When the show-details dialog appears, sets its Material bottom-sheet container to 85% of the
 * display height and expands it fully.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melvebex.Fragment.BottomShowDetails;

/**
 * DialogInterface.OnShowListener that sizes the show-details bottom sheet to 85% of screen height
 * and expands it when it is shown.
 */
public final class ShowDetailsSheetSizer implements DialogInterface.OnShowListener {
    public final BottomShowDetails details;

    public ShowDetailsSheetSizer(BottomShowDetails details) {
        this.details = details;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material library's container id, so the dialog must be that
        // library's BottomSheetDialog for the lookup to succeed.
        FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior from = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.details.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Integer math multiplies first: on a 2400-pixel-tall display, 2400 * 85 / 100 = 2040
        // pixels.
        layoutParams.height = (displayMetrics.heightPixels * 85) / 100;
        bottomSheet.setLayoutParams(layoutParams);
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at its full set height.
        from.setState(3);
    }
}
