package com.melvebex.listeners;

import android.util.Log;

import com.melvebex.ActivityAddressSelection;
import com.melvebex.Utils.CustomMaterialSpinnerOb;

import java.util.Map;

public final class SpinnerSelectionListener
        implements CustomMaterialSpinnerOb.OnItemSelectedListener {
    public final ActivityAddressSelection addressSelection;

    public SpinnerSelectionListener(ActivityAddressSelection activity) {
        this.addressSelection = activity;
    }

    @Override
    public final void onItemSelected(String item, int pos) {
        String selectedValue = addressSelection.addressItems.get(pos).toString();
        for (Map.Entry<String, String> entry : addressSelection.addressLabels.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (value.equals(selectedValue)) {
                addressSelection.permanentAddress = key;
                break;
            }
        }
        Log.d("Spinner", "Selected Value: " + selectedValue);
        Log.d("Spinner", "Selected Key: " + addressSelection.permanentAddress);
    }
}
