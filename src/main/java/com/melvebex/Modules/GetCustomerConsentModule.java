/*
 * Gson model for a reply whose "result" holds a status code, its message and a customer consent
 * token. The JSON keys match those in GetAadhaarConsentModule.Result, but the Java fields here are
 * camelCase, so @SerializedName is what links each key to its field.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCustomerConsentModule {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public class Result {

        /**
         * Renaming this Java field is harmless as long as the "api_status" annotation stays;
         * without the annotation Gson would look for "apiStatus" and leave this null.
         */
        @SerializedName("api_status")
        @Expose
        private String apiStatus;
        @SerializedName("api_status_message")
        @Expose
        private String apiStatusMessage;
        @SerializedName("customerConsentToken")
        @Expose
        private String customerConsentToken;

        public String getApiStatus() {
            return apiStatus;
        }

        public void setApiStatus(String apiStatus) {
            this.apiStatus = apiStatus;
        }

        public String getApiStatusMessage() {
            return apiStatusMessage;
        }

        public void setApiStatusMessage(String apiStatusMessage) {
            this.apiStatusMessage = apiStatusMessage;
        }

        public String getCustomerConsentToken() {
            return customerConsentToken;
        }

        public void setCustomerConsentToken(String customerConsentToken) {
            this.customerConsentToken = customerConsentToken;
        }

    }
}
