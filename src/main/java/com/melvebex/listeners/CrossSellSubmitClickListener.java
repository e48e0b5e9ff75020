/*
 * Builds the cross-sell consent answer when submit is pressed and returns it to the calling
 * activity. A JSON body is made from intent extras, the checked text of six radio groups and a
 * local timestamp. ConstantMethods.encrypted encrypts that body with two Base64-decoded values
 * held by the activity. The encrypted text is wrapped with pendingStatusCode and set as the result
 * with RESULT_OK. Any exception instead finishes the activity with DB011.
 */
package com.melvebex.listeners;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.melvebex.GetCrossSellConsentActivity;
import com.melvebex.Utils.ConstantMethods;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class CrossSellSubmitClickListener implements View.OnClickListener {
    public final GetCrossSellConsentActivity activity;

    public CrossSellSubmitClickListener(GetCrossSellConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        var jsonBody = new JSONObject();
        var encryptedBody = new JSONObject();
        try {
            // org.json removes a key whose value is null, so a missing intent extra leaves that
            // field out of the body entirely.
            jsonBody.put("partnerReferenceNumber", ((Activity) this.activity).getIntent().getStringExtra("PartnerReferenceNumber"));
            jsonBody.put("partnerId", ((Activity) this.activity).getIntent().getStringExtra("key"));
            jsonBody.put("instrumentToken", ((Activity) this.activity).getIntent().getStringExtra("instrumentToken"));
            jsonBody.put("mobileNumber", ((Activity) this.activity).getIntent().getStringExtra("mobileNumber"));
            // Each of the six consent categories takes the text of the checked button in its radio
            // group, as given by getCheckedRadioButtonText.
            jsonBody.put("deposits", GetCrossSellConsentActivity.getCheckedRadioButtonText(this.activity, this.activity.activityGetCrossSellConsentsBinding.rdgDeposite));
            jsonBody.put("investmentAndWealth", GetCrossSellConsentActivity.getCheckedRadioButtonText(this.activity, this.activity.activityGetCrossSellConsentsBinding.rdgInvestments));
            jsonBody.put("insurance", GetCrossSellConsentActivity.getCheckedRadioButtonText(this.activity, this.activity.activityGetCrossSellConsentsBinding.rdgInsurance));
            jsonBody.put("loansAndCards", GetCrossSellConsentActivity.getCheckedRadioButtonText(this.activity, this.activity.activityGetCrossSellConsentsBinding.rdgLoansCards));
            jsonBody.put("paymentProductsAndServices", GetCrossSellConsentActivity.getCheckedRadioButtonText(this.activity, this.activity.activityGetCrossSellConsentsBinding.rdgPaymentProduct));
            jsonBody.put("prepaidProductsAndServices", GetCrossSellConsentActivity.getCheckedRadioButtonText(this.activity, this.activity.activityGetCrossSellConsentsBinding.rdgPrepaidProduct));
            // The pattern has second precision and no zone offset, so the value is device-local
            // time.
            var simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            jsonBody.put("timeStamp", simpleDateFormat.format(new Date()));
            // pendingType and pendingMessage are decoded from Base64 with NO_WRAP and passed as
            // the two byte arrays. Invalid Base64 makes decode throw IllegalArgumentException,
            // which ends in DB011.
            var encryptedMetadata = ConstantMethods.encrypted(jsonBody.toString(), Base64.decode(this.activity.pendingType, Base64.NO_WRAP), Base64.decode(this.activity.pendingMessage, Base64.NO_WRAP));

            // The wrapper pairs pendingStatusCode, as decRefNumber, with the encrypted text under
            // sdk_metadata.
            encryptedBody.put("decRefNumber", this.activity.pendingStatusCode);
            encryptedBody.put("sdk_metadata", encryptedMetadata);
            var retIntent = new Intent();
            retIntent.putExtra("result", encryptedBody.toString());
            // Only the logged copy has its newlines removed; the result extra keeps the encrypted
            // text as returned.
            Log.d("result", encryptedMetadata.replaceAll("\n", ""));
            ((Activity) activity).setResult(Activity.RESULT_OK, retIntent);
            ((Activity) activity).finish();
        } catch (Exception e) {
            // The error path finishes through the activity's finishActivity with status "error"
            // and the exception message.
            this.activity.finishActivity("error", "Unknown Error - " + e.getMessage(), "DB011");
        }
    }
}
