/*
 * Reacts to a document type chosen in the verification screen's spinner. The chosen label is
 * mapped back to its key through the activity's documentTypeLabels map and stored as
 * selectedDocumentType. That key decides which input layout is shown and which filters the number
 * field gets. Any number already typed is cleared first, and the proceed button state is
 * recomputed at the end so it matches the emptied field and the new type.
 */
package com.melvebex.listeners;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;

import com.melvebex.ActivityDocumentVerification;
import com.melvebex.Utils.CustomMaterialSpinnerOb;

import java.util.Map;

public final class DocumentTypeSelectedListener implements CustomMaterialSpinnerOb.OnItemSelectedListener {
    public final ActivityDocumentVerification activity;

    public DocumentTypeSelectedListener(ActivityDocumentVerification activity) {
        this.activity = activity;
    }

    /**
     * The label is read from documentTypes by position; the value argument is not used.
     */
    public void onItemSelected(String value, int position) {
// Get the selected value from the spinner
        String selectedValue = activity.documentTypes.get(position).toString();

// Reverse lookup to get the key
        for (Map.Entry<String, String> entry : activity.documentTypeLabels.entrySet()) {
            // The first entry whose label matches wins. If no label matches, selectedDocumentType
            // keeps its earlier value and the branches below act on that earlier type.
            if (entry.getValue().equals(selectedValue)) {
                activity.selectedDocumentType = entry.getKey();
                break;
            }
        }

// Log as needed
        Log.d("Spinner", "Selected Value: " + selectedValue);
        Log.d("Spinner", "Selected Key: " + activity.selectedDocumentType);

// Clear text
        activity.activityDocumentVerificationBinding.edtDocumentNo.getText().clear();

// Toggle views & input filters
        if (activity.selectedDocumentType.equals("AADHAAR")) {
            // AADHAAR hides the single number field and shows the details layout instead. The
            // field's filters are left as they were.
            activity.activityDocumentVerificationBinding.documentNumberLayout.setVisibility(View.GONE);
            activity.activityDocumentVerificationBinding.documentDetailsLayout.setVisibility(View.VISIBLE);

        } else if (activity.selectedDocumentType.equals("DRIVING_LICENCE")) {
            // Filters run in array order. The LengthFilter caps the field at 20 characters, so
            // pasting 25 accepted characters keeps the first 20.
            activity.activityDocumentVerificationBinding.edtDocumentNo.setFilters(new InputFilter[]{new AlphanumericInputFilter(), new InputFilter.LengthFilter(20)});
            activity.activityDocumentVerificationBinding.documentNumberLayout.setVisibility(View.VISIBLE);
            activity.activityDocumentVerificationBinding.documentDetailsLayout.setVisibility(View.GONE);

        } else if (activity.selectedDocumentType.equals("PASSPORT")) {
            activity.activityDocumentVerificationBinding.edtDocumentNo.setFilters(new InputFilter[]{new AlphanumericInputFilter(), new InputFilter.LengthFilter(20)});
            activity.activityDocumentVerificationBinding.documentNumberLayout.setVisibility(View.VISIBLE);
            activity.activityDocumentVerificationBinding.documentDetailsLayout.setVisibility(View.GONE);

        } else if (activity.selectedDocumentType.equals("VOTER_ID")) {
            activity.activityDocumentVerificationBinding.edtDocumentNo.setFilters(new InputFilter[]{new AlphanumericInputFilter(), new InputFilter.LengthFilter(20)});
            activity.activityDocumentVerificationBinding.documentNumberLayout.setVisibility(View.VISIBLE);
            activity.activityDocumentVerificationBinding.documentDetailsLayout.setVisibility(View.GONE);

        } else if (activity.selectedDocumentType.equals("CKYC_ID")) {
            // CKYC_ID gets the same filter pair with a 14-character cap.
            activity.activityDocumentVerificationBinding.edtDocumentNo.setFilters(new InputFilter[]{new AlphanumericInputFilter(), new InputFilter.LengthFilter(14)});
            activity.activityDocumentVerificationBinding.documentNumberLayout.setVisibility(View.VISIBLE);
            activity.activityDocumentVerificationBinding.documentDetailsLayout.setVisibility(View.GONE);

        } else {
            // Any other key shows the number field without touching its filters, so the filters
            // set by the last matching branch stay in force.
            activity.activityDocumentVerificationBinding.documentNumberLayout.setVisibility(View.VISIBLE);
            activity.activityDocumentVerificationBinding.documentDetailsLayout.setVisibility(View.GONE);
        }

        // Called last so the button state is computed after the field is cleared and the new type
        // is stored.
        ActivityDocumentVerification.updateProceedButtonState(activity);
    }
}
