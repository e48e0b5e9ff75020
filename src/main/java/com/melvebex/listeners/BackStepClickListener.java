/*
 * Click handler for the back control of CreateSrActivity's step flow; it reads and writes the
 * activity's currentStep counter.
 */
package com.melvebex.listeners;

import android.view.View;

import com.melvebex.CreateSrActivity;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.BottomCancelCallBack;

public final class BackStepClickListener implements View.OnClickListener {
    public final CreateSrActivity activity;

    public BackStepClickListener(CreateSrActivity activity) {
        this.activity = activity;
    }

    // Goes back one step, or cancels the flow when already on the first step
    @Override
    public void onClick(View view) {
        // Step 2 becomes step 1 and the view is refreshed. The flow ends only at step 1 or below.
        if (this.activity.currentStep > 1) {
            this.activity.currentStep--;
            CreateSrActivity.updateStepView(this.activity);
            return;
        }
        // When the static cancel callback is unset, the activity still finishes, but DB035 is not
        // reported.
        BottomCancelCallBack bottomCancelCallBack = ConstantMethods.bottomCancelCallBack;
        if (bottomCancelCallBack != null) {
            bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
        }
        this.activity.finish();
    }
}
