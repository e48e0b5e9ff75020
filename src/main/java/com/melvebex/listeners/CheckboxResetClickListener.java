/*
 * Cancel action of a BottomShowDetails sheet. It unticks the CreateSrActivity checkbox that the
 * sheet's checkBoxNumber selects, sets the activity's toAllowClick flag and dismisses the sheet.
 */
package com.melvebex.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.melvebex.CreateSrActivity;
import com.melvebex.Fragment.BottomShowDetails;

public final class CheckboxResetClickListener implements View.OnClickListener {
    public final BottomShowDetails details;

    public CheckboxResetClickListener(BottomShowDetails details) {
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the sheet is hosted by CreateSrActivity. Any other host type throws
        // ClassCastException, and a detached sheet gives null.
        CreateSrActivity createSrActivity = (CreateSrActivity) this.details.getActivity();
        // The values "1" to "5" map to checkbox1 to checkbox5, and "6" maps to checkboxAll. Any
        // other value leaves every box as it is.
        if (this.details.checkBoxNumber.equals("1")) {
            ((CompoundButton) createSrActivity.activityCreateSrBinding.checkbox1).setChecked(false);
        } else if (this.details.checkBoxNumber.equals("2")) {
            ((CompoundButton) createSrActivity.activityCreateSrBinding.checkbox2).setChecked(false);
        } else if (this.details.checkBoxNumber.equals("3")) {
            ((CompoundButton) createSrActivity.activityCreateSrBinding.checkbox3).setChecked(false);
        } else if (this.details.checkBoxNumber.equals("4")) {
            ((CompoundButton) createSrActivity.activityCreateSrBinding.checkbox4).setChecked(false);
        } else if (this.details.checkBoxNumber.equals("5")) {
            ((CompoundButton) createSrActivity.activityCreateSrBinding.checkbox5).setChecked(false);
        } else if (this.details.checkBoxNumber.equals("6")) {
            ((CompoundButton) createSrActivity.activityCreateSrBinding.checkboxAll).setChecked(false);
        }
        // The flag is set on every path, whether or not a box was unticked.
        createSrActivity.toAllowClick = true;
        this.details.dismiss();
    }
}
