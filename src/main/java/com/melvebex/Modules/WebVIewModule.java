/*
 * Models a response envelope that Gson fills from JSON: "result" maps into the nested Result type
 * with four string fields, while "pagination" and "exception" stay untyped. The accessors only
 * read or assign fields, so a null from a missing key passes straight through.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebVIewModule {

    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds, such as a map,
     * list, string, number or boolean, and callers must check the runtime type before casting.
     */
    @SerializedName("pagination")
    @Expose
    private Object pagination;
    @SerializedName("exception")
    @Expose
    private Object exception;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public Object getPagination() {
        return pagination;
    }

    public void setPagination(Object pagination) {
        this.pagination = pagination;
    }

    public Object getException() {
        return exception;
    }

    public void setException(Object exception) {
        this.exception = exception;
    }

    public class Result {

        @SerializedName("api_status")
        @Expose
        private String apiStatus;
        @SerializedName("api_status_message")
        @Expose
        private String apiStatusMessage;
        @SerializedName("consentLink")
        @Expose
        private String consentLink;
        @SerializedName("errorMsg")
        @Expose
        private String errorMsg;


        public String getConsentLink() {
            return consentLink;
        }

        public void setConsentLink(String consentLink) {
            this.consentLink = consentLink;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }

        /**
         * These accessor names keep the underscore form of the JSON key while the field is
         * apiStatus; Gson binds the field through its annotation, so the names do not affect the
         * mapping.
         */
        public String getApi_status() {
            return apiStatus;
        }

        public void setApi_status(String api_status) {
            this.apiStatus = api_status;
        }

        public String getApi_status_message() {
            return apiStatusMessage;
        }

        public void setApi_status_message(String api_status_message) {
            this.apiStatusMessage = api_status_message;
        }

    }
}
