package com.melvebex.listeners;

import android.os.AsyncTask;

import com.melvebex.Fragment.BottomSheetAuthentication;

public final class AuthenticationTask extends AsyncTask<String, Void, String> {
    public final BottomSheetAuthentication authentication;

    public AuthenticationTask(BottomSheetAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public final String doInBackground(String[] keys) {
        BottomSheetAuthentication.fetchHashKey(authentication);
        return null;
    }

    @Override
    public final void onPostExecute(String hashkey) {
    }
}
