/*
 * Gson model for a reply whose "result" holds a device token, a reference number and an api_status
 * code with its message. It also keeps pagination and exception as untyped Object. Values are
 * mapped as strings with no checks, and any key missing from the JSON stays null.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetTokenModule {

    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Typed Object, so Gson stores whatever JSON shape arrives, such as a map, a list, a number or
     * null.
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

        @SerializedName("deviceToken")
        @Expose
        private String deviceToken;
        /**
         * Maps the JSON key "yppReferenceNumber", not the "yppRefNum" key that
         * GetAadhaarConsentModule reads, so the two models do not read this value from the same
         * key.
         */
        @SerializedName("yppReferenceNumber")
        @Expose
        private String yppReferenceNumber;
        /**
         * The status code and the message below it are stored as strings; nothing in this class
         * interprets them.
         */
        @SerializedName("api_status")
        @Expose
        private String api_status;
        @SerializedName("api_status_message")
        @Expose
        private String api_status_message;


        public String getDeviceToken() {
            return deviceToken;
        }

        public void setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
        }

        public String getYppReferenceNumber() {
            return yppReferenceNumber;
        }

        public void setYppReferenceNumber(String yppReferenceNumber) {
            this.yppReferenceNumber = yppReferenceNumber;
        }

        public String getApi_status() {
            return api_status;
        }

        public void setApi_status(String api_status) {
            this.api_status = api_status;
        }

        public String getApi_status_message() {
            return api_status_message;
        }

        public void setApi_status_message(String api_status_message) {
            this.api_status_message = api_status_message;
        }


    }
}
