/*
 * Finishes the existing-customer consent flow once the token request answers. On a "00" status,
 * the device token is joined with intent extras, activity fields, and the constructor's mpin block
 * and timestamp, and the joined text's sha512Hex digest goes into plain metadata. ConstantMethods
 * fills an encrypted metadata object from that plain metadata, using the activity's self and
 * mpinSeed values. The token, consentValue and encrypted metadata are returned as JSON with
 * RESULT_OK. Failures end through finishWithError, and a 401 "Token expired" re-sends a clone of
 * the stored call.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.ServiceCallBack;
import com.melvebex.Utils.ConstantMethods;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class ConsentTokenServiceCallBack implements ServiceCallBack {
    public final ETBCustomerConsentActivity consentActivity;
    /**
     * mpinBlock and timestamp are fixed at construction. They go both into the hashed text and
     * into the plain metadata, so the hash and those fields always agree.
     */
    public final String mpinBlock;
    public final  String timestamp;
    /**
     * The stored call is what ontokenexpired clones to re-send the same request. The call
     * parameters of onResponse and onFailure are not used.
     */
    public final Call call;

    public ConsentTokenServiceCallBack(ETBCustomerConsentActivity consentActivity, String mpinBlock, String timestamp, Call call) {
        this.consentActivity = consentActivity;
        this.mpinBlock = mpinBlock;
        this.timestamp = timestamp;
        this.call = call;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            String deviceToken = null;
            this.consentActivity.loader.hideProgress();
            var json = new Gson().toJson(response.body());
            // Parsing the serialised body as a JSONObject rejects a null body, which serialises to
            // the text null. That case then ends as DB011 in the outer catch.
            new JSONObject(json);
            if (!((GetTokenModule) response.body()).getResult().getApi_status().equals("00")) {
                this.consentActivity.finishWithError(((GetTokenModule) response.body()).getResult().getApi_status_message(), ((GetTokenModule) response.body()).getResult().getApi_status());
            } else {
                deviceToken = ((GetTokenModule) response.body()).getResult().getDeviceToken();
                try {
                    JsonObject plain_metadata_jsonObject = new JsonObject();
                    JsonObject encrypted_metadata_jsonObject = new JsonObject();
                    // Nine values are joined by "|" in this fixed order. For example, reference R1
                    // and mobile M1 give "R1|M1|" followed by the token and the rest. A missing
                    // extra appears as the text null. Changing the order, the separator or any
                    // field changes metadata_hash.
                    String plain_meta_hash = ((Activity) this.consentActivity).getIntent().getStringExtra("PartnerReferenceNumber") + "|" +
                            ((Activity) this.consentActivity).getIntent().getStringExtra("mobileNumber") + "|" +
                            deviceToken + "|" +
                            this.consentActivity.consentValue + "|" +
                            this.consentActivity.customerId + "|" +
                            this.consentActivity.selectedAccount + "|" +
                            this.consentActivity.pinBlockId + "|" +
                            mpinBlock
                            + "|" + timestamp;
                    // The plain metadata holds the timestamp, pinBlockId as ypp_request_number,
                    // the account, the mpin block and the hash.
                    plain_metadata_jsonObject.addProperty("timestamp", timestamp);
                    plain_metadata_jsonObject.addProperty("ypp_request_number", this.consentActivity.pinBlockId);
                    plain_metadata_jsonObject.addProperty("account_number", this.consentActivity.selectedAccount);
                    plain_metadata_jsonObject.addProperty("mpin_block", mpinBlock);
                    plain_metadata_jsonObject.addProperty("metadata_hash", ETBCustomerConsentActivity.sha512Hex(this.consentActivity, plain_meta_hash));
                    // Only the encrypted object produced here goes into the result. The plain
                    // object stays local.
                    ConstantMethods.generateEncryptedRequestBody(plain_metadata_jsonObject, encrypted_metadata_jsonObject, this.consentActivity.self, this.consentActivity.mpinSeed);
                    JsonObject responseObject = new JsonObject();
                    var myJson_v = encrypted_metadata_jsonObject.toString();
                    myJson_v = myJson_v.replaceAll("^\"|\"$", "");
                    myJson_v = myJson_v.replaceAll("\\\\", "");
                    // The result carries the device token as customerConsentToken, consentValue as
                    // accountKey, and the encrypted metadata as a nested object.
                    responseObject.addProperty("customerConsentToken", deviceToken);
                    responseObject.addProperty("accountKey", this.consentActivity.consentValue);
                    responseObject.add("metadata", encrypted_metadata_jsonObject);
                    var intent = new Intent();
                    intent.putExtra("result", responseObject.toString());
                    ((Activity) consentActivity).setResult(Activity.RESULT_OK, intent);
                    ((Activity) consentActivity).finish();
                } catch (JSONException e) {
                    // Errors while building the result close the activity with DB011 and the
                    // exception message.
                    this.consentActivity.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                } catch (Exception e) {
                    this.consentActivity.finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                }
            }
        } catch (Exception e) {
            // reached when the response could not be read or reporting the error itself failed
            e.getMessage();
            // The message is built from the exception by ExceptionMessages.buildMessage after the
            // Unknown Error prefix.
            this.consentActivity.finishWithError(ExceptionMessages.buildMessage(e, new StringBuilder("Unknown Error - ")), "DB011");
        }
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Transport failures close the activity with DB011 and the throwable's text.
        this.consentActivity.finishWithError(ThrowableMessages.buildMessage(throwable, new StringBuilder("Unknown Error - ")), "DB011");
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        // Only a 401 whose message equals "Token expired", ignoring case, is retried. The clone
        // re-sends the stored call with this same callback, so its reply returns here. Any other
        // token-expiry report changes nothing.
        if (response.code() == 401 && message.equalsIgnoreCase("Token expired")) {
            call.clone().enqueue(this);
            this.consentActivity.loader.hideProgress();
        }
    }

    @Override
    public final void onError(String code, String message) {
        // Server-reported errors close the activity with DB011, ignoring the supplied code.
        this.consentActivity.finishWithError(MessageConcat.concat("Unknown Error - ", message), "DB011");
    }
}
