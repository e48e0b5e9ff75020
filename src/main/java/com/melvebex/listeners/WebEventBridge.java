/*
 * Receives JSON event strings from JavaScript in the web view of DisplayWebLinkActivity and turns
 * known event codes into an outcome on that activity. Each recognised eventCode, matched ignoring
 * case, is stored in eventType and mapped to a result kind, a message and a code.
 * CONSENT_APPROVED_SUCCESS gives a "result" with code "00", and each other recognised code gives
 * an "error" with a DB code. Unknown codes are only logged and a missing eventCode is ignored.
 * Unparseable JSON yields an "error" outcome with an empty code.
 */
package com.melvebex.listeners;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.melvebex.DisplayWebLinkActivity;

import org.json.JSONObject;

public final class WebEventBridge {
    public final DisplayWebLinkActivity activity;

    public WebEventBridge(DisplayWebLinkActivity activity) {
        this.activity = activity;
    }

    /**
     * The annotation exposes this method to page scripts, and the web view invokes such methods on
     * a background thread, not the main thread.
     */
    @JavascriptInterface
    public void parseEvents(String jsonString) {
        Log.d("AAEvent", jsonString);
        try {
            JSONObject obj = new JSONObject(jsonString);
            if (!obj.has("eventCode")) {
                return;
            }
            String eventCode = obj.getString("eventCode");
            if (eventCode.equalsIgnoreCase("CONSENT_APPROVED_SUCCESS")) {
                activity.eventType = eventCode;
                Log.d("Condition", "true");
                activity.setOutcome("result", "Consent Approved", "00");
            } else if (eventCode.equalsIgnoreCase("IFRAME_FAILED")) {
                Log.d("Condition", "true");
                activity.eventType = eventCode;
                activity.setOutcome("error", "Consent Flow not completed", "DB201");
            } else if (eventCode.equalsIgnoreCase("NO_ACCOUNTS_FOUND")) {
                Log.d("Condition", "true");
                activity.eventType = eventCode;
                activity.setOutcome("error", "No Accounts Found for Customer", "DB202");
            } else if (eventCode.equalsIgnoreCase("CONSENT_REJECTED_SUCCESS")) {
                Log.d("Condition", "true");
                activity.eventType = eventCode;
                activity.setOutcome("error", "Consent Rejected by Customer", "DB203");
            } else if (eventCode.equalsIgnoreCase("CONSENT_APPROVED_FAILED")) {
                Log.d("Condition", "true");
                activity.eventType = eventCode;
                activity.setOutcome("error", "Consent Rejected", "DB204");
            } else if (eventCode.equalsIgnoreCase("CONSENT_REJECTED_FAILED")) {
                Log.d("Condition", "true");
                activity.eventType = eventCode;
                activity.setOutcome("error", "Consent Rejected by Customer", "DB203");
            } else {
                Log.d("Condition", "false");
            }
        } catch (Exception e) {
            Log.d("execption", String.valueOf(e.getMessage()));
            activity.setOutcome("error", ExceptionMessages.buildMessage(e, new StringBuilder().append("Unknown Error - ")), "");
        }
    }
}
