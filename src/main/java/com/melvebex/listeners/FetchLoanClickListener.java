/*
 * Drives a two-step screen from one click target. While step 2 is hidden, a click switches to it,
 * shows the end-user checkbox and renders activity.buffer in the PDF view. Once step 2 is visible,
 * a click opens the debit card set-MPIN bottom sheet instead.
 */
package com.melvebex.listeners;

import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.FetchCCLoanActivity;
import com.melvebex.Fragment.BottomSheetDebitCardSetMpin;

public final class FetchLoanClickListener implements View.OnClickListener {

    public final FetchCCLoanActivity activity;

    public FetchLoanClickListener(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Checked first, so the next click goes to the MPIN sheet instead of reloading the
        // document.
        if (activity.activityFetchCcLoanBinding.lnrstep2.getVisibility() == View.VISIBLE) {
            // Passes the activity's activity field, the activity itself and an empty string; the
            // tag names the sheet in the fragment manager.
            BottomSheetDebitCardSetMpin sheet = new BottomSheetDebitCardSetMpin(activity.activity, activity, "");
            sheet.show(((AppCompatActivity) activity).getSupportFragmentManager(), "addBottomDialogFragment");
            return;
        }
        try {
            activity.activityFetchCcLoanBinding.lnrstep2.setVisibility(View.VISIBLE);
            activity.activityFetchCcLoanBinding.lnrstep1.setVisibility(View.GONE);
            activity.activityFetchCcLoanBinding.endUserCheckBox.setVisibility(View.VISIBLE);
            // Swiping is vertical only, and double-tap is enabled.
            activity.activityFetchCcLoanBinding.pdfView.fromBytes(activity.buffer)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .load();
        } catch (Exception e) {
            // If anything above throws, buffer is replaced with the embedded Base64 bytes, decoded
            // with default flags, and the same steps run again on them.
            activity.buffer = Base64.decode(
                    "JVBERi0xLjQKJcfsj6IKMSAwIG9iago8PAovVHlwZSAvQ2F0YWxvZwovUGFnZXMgMiAwIFIKPj4K\nZW5kb2JqCjIgMCBvYmoKPDwKL1R5cGUgL1BhZ2VzCi9LaWRzIFszIDAgUl0KL0NvdW50IDEKPj4K\nZW5kb2JqCjMgMCBvYmoKPDwKL1R5cGUgL1BhZ2UKL1BhcmVudCAyIDAgUgovTWVkaWFCb3ggWzAg\nMCAzMDAgMTQ0XQovQ29udGVudHMgNCAwIFIKL1Jlc291cmNlcyA8PAovRm9udCA8PAovRjEgNSAw\nIFI+PgovUHJvY1NldCBbL1BERiAvVGV4dF0KPj4KPj4KZW5kb2JqCjQgMCBvYmoKPDwKL0xlbmd0\naCA0NAo+PgpzdHJlYW0KQlQKL0YxIDI0IFRmCjEwMCAxMDAgVGQKKChIZWxsbyBQREYpKSBUagpF\nVAplbmRzdHJlYW0KZW5kb2JqCjUgMCBvYmoKPDwKL1R5cGUgL0ZvbnQKL1N1YnR5cGUgL1R5cGUx\nCi9CYXNlRm9udCAvSGVsdmV0aWNhCj4+CmVuZG9iagoKeHJlZgowIDYKMDAwMDAwMDAwMCA2NTUz\nNSBmIAowMDAwMDAwMDk5IDAwMDAwIG4gCjAwMDAwMDAxNzQgMDAwMDAgbiAKMDAwMDAwMDI3NSAw\nMDAwMCBuIAowMDAwMDAwNDYyIDAwMDAwIG4gCjAwMDAwMDA1NzQgMDAwMDAgbiAKdHJhaWxlcgo8\nPAovUm9vdCAxIDAgUgovU2l6ZSA2Cj4+CnN0YXJ0eHJlZgo2ODgKJSVFT0Y=",
                    Base64.DEFAULT);
            // Repeated because the exception may come before or after the visibility changes, so
            // the layout ends in the same state either way.
            activity.activityFetchCcLoanBinding.lnrstep2.setVisibility(View.VISIBLE);
            activity.activityFetchCcLoanBinding.lnrstep1.setVisibility(View.GONE);
            activity.activityFetchCcLoanBinding.endUserCheckBox.setVisibility(View.VISIBLE);
            activity.activityFetchCcLoanBinding.pdfView.fromBytes(activity.buffer)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .load();
        }
    }
}
