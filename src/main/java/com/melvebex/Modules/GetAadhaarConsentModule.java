/*
 * Gson model of a server reply that wraps a large Result, plus pagination and exception values
 * left as untyped Object. Result holds plain strings: tokens, status codes, certificates, keys
 * paired with local times, customer and account identifiers, links and CKYC data. CkycDetails is
 * nested inside Result as its own object. Nothing is parsed or checked beyond Gson's mapping, so
 * any key missing from the JSON stays null. VerificationServiceCallback reads
 * getResult().getApi_status() and treats "00" as success, so a reply with no result ends up on
 * that callback's failure path.
 */
package com.melvebex.Modules;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAadhaarConsentModule {

    /**
     * Null when the reply has no "result" object, so callers must check it before reading any
     * field.
     */
    @SerializedName("result")
    @Expose
    private Result result;
    /**
     * Typed Object, so Gson fills it with whatever shape the JSON holds: a map for an object, a
     * list for an array, a Double for a number, or null.
     */
    @SerializedName("pagination")
    @Expose
    private Object pagination;
    /**
     * Handled the same untyped way as pagination; nothing in this class reads its contents.
     */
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

        /**
         * Kept exactly as the server sends it, with no parsing.
         */
        @SerializedName("customerConsentToken")
        @Expose
        private String customerConsentToken;
        /**
         * VerificationServiceCallback compares this string against "00"; Gson leaves it null when
         * the key is missing.
         */
        @SerializedName("api_status")
        @Expose
        private String api_status;
        /**
         * The message text that comes with api_status in the same reply.
         */
        @SerializedName("api_status_message")
        @Expose
        private String api_status_message;
        @SerializedName("certificate")
        @Expose
        private String certificate;
        /**
         * Kept as a string; no date parsing happens here, so callers must check its format
         * themselves.
         */
        @SerializedName("expiryDate")
        @Expose
        private String expiryDate;
        /**
         * Maps the JSON key "yppRefNum", while GetTokenModule maps "yppReferenceNumber" for its
         * reference number.
         */
        @SerializedName("yppRefNum")
        @Expose
        private String yppRefNum;
        @SerializedName("hashKey")
        @Expose
        private String hashKey;

        /**
         * msKey, uidiaKey, ccKey and ccEmiMpinPubCert each sit beside a field with the same prefix
         * ending in LocalTime. Each pair is two separate strings, and nothing here ties them
         * together.
         */
        @SerializedName("msKey")
        @Expose
        private String msKey;

        @SerializedName("msLocalTime")
        @Expose
        private String msLocalTime;

        @SerializedName("uidiaKey")
        @Expose
        private String uidiaKey;
        @SerializedName("uidiaLocalTime")
        @Expose
        private String uidiaLocalTime;
        @SerializedName("key")
        @Expose
        private String key;
        @SerializedName("random")
        @Expose
        private String random;
        @SerializedName("ccKey")
        @Expose
        private String ccKey;

        @SerializedName("ccEmiMpinPubCert")
        @Expose
        private String ccEmiMpinPubCert;

        @SerializedName("ccEmiMpinLocalTime")
        @Expose
        private String ccEmiMpinLocalTime;

        /**
         * consentLink and kfsLink are stored as raw strings; nothing here checks that they are
         * well formed.
         */
        @SerializedName("consentLink")
        @Expose
        private String consentLink;

        @SerializedName("kfsLink")
        @Expose
        private String kfsLink;
        public String getKfsLink() {
            return kfsLink;
        }

        public void setKfsLink(String kfsLink) {
            this.kfsLink = kfsLink;
        }


        /**
         * Declared between accessors, like several fields in this class; Gson still maps it by its
         * annotation.
         */
        @SerializedName("beneAcctNumber")
        @Expose
        private String beneAcctNumber;

        public String getBeneAcctNumber() {
            return beneAcctNumber;
        }

        public void setBeneAcctNumber(String beneAcctNumber) {
            this.beneAcctNumber = beneAcctNumber;
        }

        public String getConsentLink() {
            return consentLink;
        }

        public void setConsentLink(String consentLink) {
            this.consentLink = consentLink;
        }

        public String getCcEmiMpinPubCert() {
            return ccEmiMpinPubCert;
        }

        public void setCcEmiMpinPubCert(String ccEmiMpinPubCert) {
            this.ccEmiMpinPubCert = ccEmiMpinPubCert;
        }

        public String getCcEmiMpinLocalTime() {
            return ccEmiMpinLocalTime;
        }

        public void setCcEmiMpinLocalTime(String ccEmiMpinLocalTime) {
            this.ccEmiMpinLocalTime = ccEmiMpinLocalTime;
        }

        public String getCcKey() {
            return ccKey;
        }

        public void setCcKey(String ccKey) {
            this.ccKey = ccKey;
        }

        @SerializedName("ccLocalTime")
        @Expose
        private String ccLocalTime;
        @SerializedName("internationalMnoAccepted")
        @Expose
        private String internationalMnoAccepted;

        /**
         * customerId and custId come from two different JSON keys and are stored separately;
         * neither getter falls back to the other.
         */
        @SerializedName("customerId")
        @Expose
        private String customerId;

        @SerializedName("custId")
        @Expose
        private String custId;
        /**
         * Read and written through getCustomerIdKey and setCustomerIdKey, not getCustIdKey, which
         * belongs to the separate "custIdKey" key.
         */
        @SerializedName("customerKey")
        @Expose
        private String customerKey;

        @SerializedName("custIdKey")
        @Expose
        private String custIdKey;

        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;

        public String getCcLocalTime() {
            return ccLocalTime;
        }

        public void setCcLocalTime(String ccLocalTime) {
            this.ccLocalTime = ccLocalTime;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        @SerializedName("consentText")
        @Expose
        private String consentText;

        @SerializedName("pan")
        @Expose
        private String pan;

        @SerializedName("purpose")
        @Expose
        private String purpose;

        /**
         * A nested JSON object parsed into CkycDetails, null when the reply leaves it out, while
         * ckycAddress next to it is a flat string.
         */
        @SerializedName("ckycDetails")
        @Expose
        private CkycDetails ckycDetails;
        @SerializedName("ckycAddress")
        @Expose
        private String ckycAddress;
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("customerType")
        @Expose
        private String customerType;
        @SerializedName("iv")
        @Expose
        private String iv;
        @SerializedName("decRefNumber")
        @Expose
        private String decRefNumber;
        @SerializedName("ckycRequestType")
        @Expose
        private String ckycRequestType;

        public String getMsKey() {
            return msKey;
        }

        public void setMsKey(String msKey) {
            this.msKey = msKey;
        }

        public String getMsLocalTime() {
            return msLocalTime;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * The method name does not match the field: this getter returns customerKey, filled from
         * the JSON key "customerKey".
         */
        public String getCustomerIdKey() {
            return customerKey;
        }

        /**
         * Writes customerKey, so a value set here comes back from getCustomerIdKey, not
         * getCustIdKey.
         */
        public void setCustomerIdKey(String customerIdKey) {
            this.customerKey = customerIdKey;
        }

        public void setMsLocalTime(String msLocalTime) {
            this.msLocalTime = msLocalTime;
        }

        public String getCustomerConsentToken() {
            return customerConsentToken;
        }

        public void setCustomerConsentToken(String customerConsentToken) {
            this.customerConsentToken = customerConsentToken;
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

        public String getCertificate() {
            return certificate;
        }

        public void setCertificate(String certificate) {
            this.certificate = certificate;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getYppRefNum() {
            return yppRefNum;
        }

        public void setYppRefNum(String yppRefNum) {
            this.yppRefNum = yppRefNum;
        }

        public String getHashKey() {
            return hashKey;
        }

        public void setHashKey(String hashKey) {
            this.hashKey = hashKey;
        }

        public String getUidiaKey() {
            return uidiaKey;
        }

        public void setUidiaKey(String uidiaKey) {
            this.uidiaKey = uidiaKey;
        }

        public String getUidiaLocalTime() {
            return uidiaLocalTime;
        }

        public void setUidiaLocalTime(String uidiaLocalTime) {
            this.uidiaLocalTime = uidiaLocalTime;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public String getInternationalMnoAccepted() {
            return internationalMnoAccepted;
        }

        public void setInternationalMnoAccepted(String internationalMnoAccepted) {
            this.internationalMnoAccepted = internationalMnoAccepted;
        }

        public String getCustId() {
            return custId;
        }

        public void setCustId(String custId) {
            this.custId = custId;
        }

        /**
         * Returns custIdKey, which is separate from the customerKey value behind getCustomerIdKey.
         */
        public String getCustIdKey() {
            return custIdKey;
        }

        public void setCustIdKey(String custIdKey) {
            this.custIdKey = custIdKey;
        }

        public String getConsentText() {
            return consentText;
        }

        public void setConsentText(String consentText) {
            this.consentText = consentText;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public CkycDetails getCkycDetails() {
            return ckycDetails;
        }

        public void setCkycDetails(CkycDetails ckycDetails) {
            this.ckycDetails = ckycDetails;
        }

        /**
         * The ckycAddress getter and setter are split by the ckycRequestType accessors, but both
         * act on the same field.
         */
        public String getCkycAddress() {
            return ckycAddress;
        }

        public String getCkycRequestType() {
            return ckycRequestType;
        }

        public void setCkycRequestType(String ckycRequestType) {
            this.ckycRequestType = ckycRequestType;
        }

        public void setCkycAddress(String ckycAddress) {
            this.ckycAddress = ckycAddress;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getIv() {
            return iv;
        }

        public void setIv(String iv) {
            this.iv = iv;
        }

        public String getDecRefNumber() {
            return decRefNumber;
        }

        public void setDecRefNumber(String decRefNumber) {
            this.decRefNumber = decRefNumber;
        }


    }

    /**
     * Holds the "ckycDetails" object of a Result; every value, age included, is a string, so
     * callers must convert numbers themselves.
     */
    public class CkycDetails implements Serializable {

        @SerializedName("ckycId")
        @Expose
        private String ckycId;
        @SerializedName("ckycAge")
        @Expose
        private String ckycAge;
        @SerializedName("fatherName")
        @Expose
        private String fatherName;
        @SerializedName("customerName")
        @Expose
        private String customerName;
        /**
         * Kept as one string, exactly as the JSON carries it.
         */
        @SerializedName("customerPhoto")
        @Expose
        private String customerPhoto;

        public String getCkycId() {
            return ckycId;
        }

        public void setCkycId(String ckycId) {
            this.ckycId = ckycId;
        }

        public String getCkycAge() {
            return ckycAge;
        }

        public void setCkycAge(String ckycAge) {
            this.ckycAge = ckycAge;
        }

        public String getFatherName() {
            return fatherName;
        }

        public void setFatherName(String fatherName) {
            this.fatherName = fatherName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhoto() {
            return customerPhoto;
        }

        public void setCustomerPhoto(String customerPhoto) {
            this.customerPhoto = customerPhoto;
        }

    }
}
