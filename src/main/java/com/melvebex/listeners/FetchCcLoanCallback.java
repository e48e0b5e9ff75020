/*
 * Service callback for a card loan fetch on FetchCCLoanActivity. On status "00" it shows the
 * beneficiary account number in the binding's disbursement text view and Base64-decodes the KFS
 * link into the activity's buffer, each only when that field is non-empty. On any other status it
 * ends with the server's message and status. Every failure path ends with DB011.
 */
package com.melvebex.listeners;

import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvebex.FetchCCLoanActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.ServiceCallBack;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class FetchCcLoanCallback implements ServiceCallBack {
    public final FetchCCLoanActivity activity;

    public FetchCcLoanCallback(FetchCCLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call call, Response response) {
                        // The loader is hidden before the try block, so it is hidden even when
                        // parsing fails.
                        activity.loader.hideProgress();
                        try {
                            // The body is turned back into JSON only as a shape check. A null
                            // body or a wrong type lands in the catch below as DB011.
                            String jsonString = new Gson().toJson(response.body());
                            JSONObject jsonObject=new JSONObject(jsonString);
                            // Only the field count is logged, not the values.
                            Log.d("result","loan fetch response received, fields: "+jsonObject.length());
                            GetAadhaarConsentModule getConsentApiData = (GetAadhaarConsentModule) response.body();
                            // Success finishes nothing here; the activity stays open with whatever
                            // fields were filled in.
                            if(getConsentApiData.getResult().getApi_status().equals("00")){
                                if(getConsentApiData.getResult().getBeneAcctNumber()!=null&&!getConsentApiData.getResult().getBeneAcctNumber().isEmpty()){
                                    ((TextView)activity.activityFetchCcLoanBinding.txtDisbursementAccountNumber).setText(getConsentApiData.getResult().getBeneAcctNumber());

                                }
                                if(getConsentApiData.getResult().getKfsLink()!=null&&!getConsentApiData.getResult().getKfsLink().isEmpty()){
                                    // Base64.DEFAULT tolerates line breaks in the input, while
                                    // malformed Base64 throws IllegalArgumentException and is
                                    // reported as DB011.
                                    String base64String=getConsentApiData.getResult().getKfsLink();
                                    // the KFS document arrives Base64-encoded
                                 activity.buffer= Base64.decode(base64String,Base64.DEFAULT);

                                }
                            }else {
                                activity.finishWithError(getConsentApiData.getResult().getApi_status_message(),getConsentApiData.getResult().getApi_status());

                            }
                        } catch (Exception e) {
                            // The message joins 'Unknown Error' directly to the exception message,
                            // for example 'Unknown Errortimeout', or 'Unknown Errornull' when
                            // there is no message.
                            activity.finishWithError("Unknown Error" + e.getMessage(), "DB011");
                        }
    }


    @Override
    public final void onFailure(Call call, Throwable t) {
        // These three handlers leave the loader as it was.
        activity.finishWithError(ThrowableMessages.buildMessage(t, new StringBuilder("Unknown Error - ")),"DB011");
    }

    @Override
    public final void ontokenexpired(Response response, String message) {
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message),"DB011");
    }

    @Override
    public final void onError(String code, String message) {
        activity.finishWithError(MessageConcat.concat("Unknown Error - ", message),"DB011");
    }
}
