/*
 * Declares the POST endpoints that Retrofit turns into calls against the base URL set in
 * ApiClient. Each method takes a Gson JsonObject as its JSON request body and returns an
 * unexecuted Call, which ApiClient.hitServer can enqueue. The paths have no leading slash, so
 * Retrofit appends them to the base URL's path. Only gettoken adds a header, "version". Most
 * endpoints share GetAadhaarConsentModule as the response type, so their replies are parsed into
 * that one class.
 */
package com.melvebex.NetworkController;

import com.google.gson.JsonObject;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Modules.GetCustomerConsentModule;
import com.melvebex.Modules.GetTokenModule;
import com.melvebex.Modules.WebVIewModule;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ApiServices {

      //for authentication
    @POST("system/v2/sdk/mobile/get-token")
    Call<GetTokenModule> gettoken(@Body JsonObject jsonObject, @Header("version")String version_module);

    /**
     * This method and its -text variant take the same body and return the same type; only the path
     * differs.
     */
    @POST("system/v2/sdk/mobile/get-aadhaar-customer-consent")
    Call<GetAadhaarConsentModule> aadharconsent(@Body JsonObject jsonObject);
    @POST("system/v2/sdk/mobile/get-aadhaar-customer-consent-text")
    Call<GetAadhaarConsentModule> aadharconsentNew(@Body JsonObject jsonObject);

    /**
     * Unlike the Aadhaar pair above, both customer-consent calls parse into
     * GetCustomerConsentModule.
     */
    @POST("system/v2/sdk/mobile/get-customer-consent")
    Call<GetCustomerConsentModule> customerconsent(@Body JsonObject jsonObject);
    @POST("system/v2/sdk/mobile/get-customer-consent-text")
    Call<GetCustomerConsentModule> customerconsentNew(@Body JsonObject jsonObject);


    /**
     * This call returns GetAadhaarConsentModule too, so the hash-key reply must fit that class's
     * fields.
     */
    @POST("system/v2/sdk/mobile/get-hash-key")
    Call<GetAadhaarConsentModule> gethashkey(@Body JsonObject jsonObject);

    @POST("system/v2/sdk/mobile/get-aadhaar-pid-mpin-consent")
    Call<GetAadhaarConsentModule> getaadharotppidkey(@Body JsonObject jsonObject);

    @POST("system/v2/sdk/mobile/get-aadhaar-uidai-key")
    Call<GetAadhaarConsentModule> getaadhaaruidaikey(@Body JsonObject jsonObject);
    /**
     * The -text variant below repeats this pattern with the same body and response type.
     */
    @POST("system/v2/sdk/mobile/get-etb-consent-with-symmetric-key")
    Call<GetAadhaarConsentModule> getetbandsymmetrickey(@Body JsonObject jsonObject);

    @POST("system/v2/sdk/mobile/get-etb-consent-with-symmetric-key-text")
    Call<GetAadhaarConsentModule> getetbandsymmetrickeyNew(@Body JsonObject jsonObject);


    /**
     * The lite variant below takes the same body and response type and differs only in path.
     */
    @POST("system/v2/sdk/mobile/get-decipher-info-with-symmetric-key")
    Call<GetAadhaarConsentModule> getdeciphersymmetrickey(@Body JsonObject jsonObject);

    @POST("system/v2/sdk/mobile/get-decipher-info-lite-with-symmetric-key")
    Call<GetAadhaarConsentModule> getdecipherinfolite(@Body JsonObject jsonObject);

    //for view card
    @POST("system/v2/sdk/mobile/view-card-encrypted-key")
    Call<GetAadhaarConsentModule> viewCard(@Body JsonObject jsonObject);

    //for get public key
    @POST("system/v2/sdk/mobile/getPublicKey")
    Call<GetAadhaarConsentModule> getPublicKey(@Body JsonObject jsonObject);

    @POST("system/v2/sdk/mobile/fetch-account-number")
    Call<GetAadhaarConsentModule> fetchaccountnumber(@Body JsonObject jsonObject);

    //for fetch web view link
    @POST("system/v2/sdk/mobile/fetch-web-view-link")
    Call<WebVIewModule> fetchWebViewLink(@Body JsonObject jsonObject);

    //for fetch cc loan kfs
    @POST("system/v2/sdk/mobile/fetch-cc-loan-kfs")
    Call<GetAadhaarConsentModule> fetchCCLoan(@Body JsonObject jsonObject);

    /**
     * These five calls use the bs-sdk/v2/bs/sdk prefix instead of system/v2/sdk/mobile, but still
     * resolve against the same base URL and share one response class.
     */
    @POST("bs-sdk/v2/bs/sdk/bs-ckyc-onboarding")
    Call<GetAadhaarConsentModule> getAadhaarConsentCKYC(@Body JsonObject jsonObject);

    @POST("bs-sdk/v2/bs/sdk/ckyc-search-details")
    Call<GetAadhaarConsentModule> getCKYCDetails(@Body JsonObject jsonObject);

    /**
     * Generating and validating the OTP are separate requests, so a caller sends generateOtp
     * before validateOtp.
     */
    @POST("bs-sdk/v2/bs/sdk/ckyc-generate-otp")
    Call<GetAadhaarConsentModule> generateOtp(@Body JsonObject jsonObject);

    @POST("bs-sdk/v2/bs/sdk/validate-ckyc-otp")
    Call<GetAadhaarConsentModule> validateOtp(@Body JsonObject jsonObject);

    @POST("bs-sdk/v2/bs/sdk/update-ckyc-address")
    Call<GetAadhaarConsentModule> updateAddress(@Body JsonObject jsonObject);

    //for cross sell modules
    @POST("system/v2/sdk/mobile/get-cross-sell-customer-consent-text")
    Call<GetAadhaarConsentModule> crossSellConsent(@Body JsonObject jsonObject);
}
