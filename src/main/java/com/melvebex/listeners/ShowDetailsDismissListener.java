/*
 * Dismisses a BottomShowDetails sheet. When the sheet carries a checkBoxCallback, it first
 * unchecks the CreateSrActivity checkbox named by checkBoxNumber and sets toAllowClick back to
 * true. That flag re-enables the checkbox click listeners, which clear it before opening a terms
 * sheet.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melvebex.CreateSrActivity;
import com.melvebex.Fragment.BottomShowDetails;

/**
 * Click listener that dismisses the show-details sheet and unchecks the selected checkbox.
 */
public final class ShowDetailsDismissListener implements View.OnClickListener {
    public final BottomShowDetails details;

    public ShowDetailsDismissListener(BottomShowDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View v) {
        BottomShowDetails details = this.details;
        // With no callback the sheet is dismissed without touching the activity, so toAllowClick
        // keeps its current value.
        if (details.checkBoxCallback != null) {
            // The sheet's host activity must be CreateSrActivity here, or the cast throws
            // ClassCastException.
            CreateSrActivity activity = (CreateSrActivity) details.getActivity();
            // Values "1" to "5" map to checkbox1 to checkbox5 and "6" maps to checkboxAll; any
            // other value unchecks nothing but still resets toAllowClick.
            if (this.details.checkBoxNumber.equals("1")) {
                ((CompoundButton) activity.activityCreateSrBinding.checkbox1).setChecked(false);
            } else if (this.details.checkBoxNumber.equals("2")) {
                ((CompoundButton) activity.activityCreateSrBinding.checkbox2).setChecked(false);
            } else if (this.details.checkBoxNumber.equals("3")) {
                ((CompoundButton) activity.activityCreateSrBinding.checkbox3).setChecked(false);
            } else if (this.details.checkBoxNumber.equals("4")) {
                ((CompoundButton) activity.activityCreateSrBinding.checkbox4).setChecked(false);
            } else if (this.details.checkBoxNumber.equals("5")) {
                ((CompoundButton) activity.activityCreateSrBinding.checkbox5).setChecked(false);
            } else if (this.details.checkBoxNumber.equals("6")) {
                ((CompoundButton) activity.activityCreateSrBinding.checkboxAll).setChecked(false);
            }
            activity.toAllowClick = true;
        }
        // Dismissal happens on every path, after any checkbox change.
        this.details.dismiss();
    }
}
