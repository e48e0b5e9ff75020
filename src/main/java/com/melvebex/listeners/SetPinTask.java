package com.melvebex.listeners;

import android.os.AsyncTask;

import com.melvebex.Fragment.BottomSheetSetPin;

/**
 * Sends the set-PIN request on a background thread. The task yields null and does nothing
 * afterwards.
 */
public final class SetPinTask extends AsyncTask<String, Void, String> {

    public final BottomSheetSetPin pin;

    public SetPinTask(BottomSheetSetPin bottomSheetSetPin) {
        this.pin = bottomSheetSetPin;
    }


    @Override
    public final void onPostExecute(String result) {
        // Runs on the main thread after doInBackground; the result is not used.

    }

    /**
     * Runs off the main thread, as AsyncTask requires for doInBackground.
     */
    @Override
    public final String doInBackground(String... data) {
        BottomSheetSetPin.sendSetPinRequest(pin);


        return null;
    }
}
