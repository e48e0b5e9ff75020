/*
 * Gates touches on one view of the ETBMPIN sheet by the sheet's allFieldsFilled flag, which is
 * read fresh on each event.
 */
package com.melvebex.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.melvebex.Fragment.BottomSheetETBMPIN;

/**
 * Consumes touches on the view until {@code allFieldsFilled} is set.
 */
public final class EtbmpinTouchDisableListener implements View.OnTouchListener {

    public final BottomSheetETBMPIN etbmpinSheet;

    public EtbmpinTouchDisableListener(BottomSheetETBMPIN etbmpin) {
        this.etbmpinSheet = etbmpin;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true consumes the touch so the view does not react. Once allFieldsFilled is
        // true, the touch goes on to the view.
        return !this.etbmpinSheet.allFieldsFilled;
    }
}
