/*
 * Collects a customer's consent on a screen that returns a result. It shows a progress loader,
 * needs the phone-state permission, picks a HIN or ENG language code from the device locale and
 * requests consent content from the server. Every failure goes through finishWithError, which
 * returns RESULT_CANCELED with a status code and message; callers return right after it, because
 * finish() does not stop the running method. A separate chain, Validation then loadSubscriptions
 * then requestConsentWithSim, checks the intent extras, joins the SIM subscription ids and sends
 * an encrypted token request. Checkbox changes come in through getCallBack, which sets the proceed
 * button's tint.
 */
package com.melvebex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SubscriptionInfo;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.melvebex.listeners.ConsentNotCapturedClickListener;
import com.melvebex.listeners.ConsentTokenCallback;
import com.melvebex.listeners.ConsentValidateClickListener;
import com.melvebex.listeners.SimSubscriptionUtils;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.CheckBoxCallback;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public class GetCustomerConsentActivity extends AppCompatActivity implements CheckBoxCallback {
    /**
     * Reference to this instance, used wherever the activity is passed as a context, to listeners
     * or to callbacks.
     */
    public final GetCustomerConsentActivity activity = GetCustomerConsentActivity.this;
    public String subscriptionIds = "";
    public List<SubscriptionInfo> subscriptionInfoList;
    /**
     * The same code is passed to requestPermissions in onCreate and checked in
     * onRequestPermissionsResult; if the two differ, the result is ignored and the fetch never
     * starts.
     */
    public final int permissionRequestCode = 1;
    public String deviceId, deviceOs, packageName;
    public RecyclerView consentRecyclerView;
    public Button proceedButton;
    public String language = "ENG";
    /**
     * getCallBack scans this list, so it must be assigned before the first checkbox callback
     * arrives.
     */
    public ArrayList<CustomerConsentList> consentList;
    public RelativeLayout backgroundLayout;
    /**
     * Set by getCallBack from the required consent rows; it also chooses the proceed button's
     * tint.
     */
    public boolean allConsentsChecked = false;
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public static int resultCode;
    /**
     * Filled by fetchConsentByProductType from the product type and sent inside the encrypted
     * payload. It stays empty on the path without a product type.
     */
    public  String consentType ="";
    public boolean consentCaptured = false;

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the consent screen out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_get_customer_consent);
        proceedButton = findViewById(R.id.btnProcced);
        LinearLayout notNow = findViewById(R.id.lnrNo);
        CheckBox consentCheckBox1 = findViewById(R.id.checkbox1);
        CheckBox consentCheckBox2 = findViewById(R.id.checkbox2);
        CheckBox consentCheckBox3 = findViewById(R.id.checkbox3);
        TextView consentContent1 = findViewById(R.id.txtconsent1);
        TextView consentContent2 = findViewById(R.id.txtconsent2);
        TextView consentContent3 = findViewById(R.id.txtconsent3);
        TextView consentHeader1 = findViewById(R.id.txttitle1);
        TextView consentHeader2 = findViewById(R.id.txttitle2);
        TextView consentHeader3 = findViewById(R.id.txttitle3);

        backgroundLayout = findViewById(R.id.rltbgmain);
        ConstantMethods getRootMethod = new ConstantMethods();
        // finish() only takes effect after onCreate completes, so return here to skip the setup
        // below.
        if (getRootMethod.checkRootMethod3(activity)) {
            finishWithError("Device not supported", "DB010");
            return;
        }
        // backgroundImage is read as an int resource id and applied only when isResource accepts
        // it; otherwise the layout's own background stays.
        if (getIntent().hasExtra("backgroundImage")) {
            Bundle bundle = getIntent().getExtras();
            boolean checkResource = ConstantMethods.isResource(getApplicationContext(), bundle.getInt("backgroundImage"));
            if (checkResource) {
                // setBackground exists only from API 16, so older versions use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < 16)
                    backgroundLayout.setBackgroundDrawable(ContextCompat.getDrawable(activity, bundle.getInt("backgroundImage")));
                else
                    backgroundLayout.setBackground(ContextCompat.getDrawable(activity, bundle.getInt("backgroundImage")));
            }
        }
        TextView headerText = findViewById(R.id.txtHeaderText);
        TextView cancelText = findViewById(R.id.txtcancel);
        consentRecyclerView = findViewById(R.id.rcyconsenttext);

        // customloader is read as an int raw resource for the loader animation; without it the
        // bundled default is used.
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loader.showProgress(activity, "", false, bundle.getInt("customloader"));
        } else {
            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }
        // Without READ_PHONE_STATE, both permissions are requested and the consent fetch waits for
        // onRequestPermissionsResult. The locale check below is skipped then, so language keeps
        // its ENG default.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS},
                    permissionRequestCode);

        } else {
            String currentLang;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                currentLang = String.valueOf(getResources().getConfiguration().getLocales().get(0));
            } else {
                String currentLang1 = String.valueOf(getResources().getConfiguration().locale);
                currentLang = currentLang1;
            }
            // A locale whose firstTwo result equals HI, ignoring case, selects HIN; every other
            // locale selects ENG.
            if (ConstantMethods.firstTwo(currentLang).equalsIgnoreCase("HI")) {
                language = "HIN";
            } else {
                language = "ENG";
            }
            try {

                // Exceptions thrown out of the fetch end the activity with DB011 and the exception
                // message.
                fetchConsentByProductType();
            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            }


        }
        // The listeners are attached even after a failed fetch has called finish, since finishing
        // does not stop this method; only the root check above returns early.
        proceedButton.setOnClickListener(new ConsentValidateClickListener(activity));

        notNow.setOnClickListener(new ConsentNotCapturedClickListener(activity));

        // Proceed starts with the disabled tint until getCallBack finds every required consent
        // ticked.
        proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));
    }

    /**
     * Checks the intent extras in order and stops at the first failure with its code. The key must
     * be non-blank and exactly 10 characters, measured untrimmed; mobileNumber must be present
     * with 8 to 10 characters; encryptionkey must be non-empty. It then repeats the root check,
     * records device id, OS label and package name, and goes on to loadSubscriptions only when the
     * id and the package name are both non-empty.
     */
    public void Validation() {
        try {
            if (getIntent().getStringExtra("key") == null || getIntent().getStringExtra("key").trim().equals("")) {
                finishWithError("Please Provide partner key", "P006");
                return;
            } else if (getIntent().getStringExtra("key").length() != 10) {
                finishWithError("Please Provide correct partner key", "P001");
                return;
            }

            ConstantMethods constantMethods = new ConstantMethods();
            if (getIntent().getStringExtra("mobileNumber") != null) {
                if (getIntent().getStringExtra("mobileNumber").equals("")) {
                    finishWithError("Please Provide mobile number", "P006");
                    return;
                } else if (getIntent().getStringExtra("mobileNumber").length() >= 8 && getIntent().getStringExtra("mobileNumber").length() <= 10) {
                } else {
                    finishWithError("Please Provide correct mobile number", "DB005");
                    return;
                }
            } else {
                finishWithError("Please Provide mobile number", "P006");
                return;

            }

            if (getIntent().getStringExtra("encryptionkey") != null) {
                if (getIntent().getStringExtra("encryptionkey").equals("")) {
                    finishWithError("Please Provide encryption key", "P006");
                    return;
                }
            } else {
                finishWithError("Please Provide encryption key", "P006");
                return;
            }
            boolean checkRootMethod3 = constantMethods.checkRootMethod3(activity);
            if (checkRootMethod3) {
                finishWithError("Device not supported", "DB010");
                return;
            }
            deviceId = constantMethods.getDeviceUniqueId(this);
            // deviceOs combines a fixed prefix with the release string, for example Android 13.
            deviceOs = "Android " + android.os.Build.VERSION.RELEASE;
            packageName = getApplicationContext().getPackageName();
            constantMethods.getDeviceName();
            if (!deviceId.equals("")) {
                if (!packageName.equals("")) {
                    loadSubscriptions(activity);
                } else {
                    finishWithError("Unknown Error", "DB011");
                }
            } else {
                finishWithError("Unknown Error", "DB011");
            }
        } catch (Exception e) {
            // Any exception here finishes with only its message and an empty status code.
            finishWithError(e.getMessage(), "");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.e("DialogPermission", "Ho! Ho! Ho!");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Only the first result is read, which is READ_PHONE_STATE; the SEND_SMS outcome does
            // not affect the flow.
            if (grantResults.length == 0 || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                // No return follows, but the grant check below cannot also pass for the same
                // result, so a denial only finishes.
                finishWithError("READ_PHONE_STATE access denied", "DB017");

            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // This path fetches without running the locale check, so language stays at its
                // current value.
                fetchConsentByProductType();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation always cancels with DB026 instead of closing quietly.
        finishWithError("Customer consent not captured", "DB026");
    }


    /**
     * Runs on checkbox changes. Only rows whose isCheckboxRequired is true, ignoring case, count:
     * each ticked one sets the flag true, and the first unticked one sets it false and stops the
     * loop. Rows [required ticked, optional unticked, required unticked] end false; a list with no
     * required rows leaves the flag as it was.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getCallBack() {
        for (int i = 0; i < consentList.size(); i++) {
            if (consentList.get(i).getIsCheckboxRequired().equalsIgnoreCase("true")) {
                if (!consentList.get(i).isIschecked()) {
                    allConsentsChecked = false;
                    break;
                } else {
                    allConsentsChecked = true;
                }
            }
        }
        if(allConsentsChecked){
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
        }else {
            proceedButton.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_disable_color));

        }
    }

    /**
     * The single error exit. It hides the loader, puts status_code and error_msg into the result
     * intent, sets RESULT_CANCELED and finishes.
     */
    public final void finishWithError(String errorMessage, String errorCode) {
        loader.hideProgress();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("status_code", errorCode);
        resultIntent.putExtra("error_msg", errorMessage);
        setResult(Activity.RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Builds the token request for the given comma-joined SIM ids. A JSON payload with a random
     * reference, device data, the mobile number and empty udf fields is encrypted with the
     * encryptionkey extra, then wrapped with the IV, partner key and service name. It uses
     * deviceId, packageName and deviceOs, which Validation sets first.
     */
    public final void requestConsentWithSim(String Ids) {
        if (getIntent().hasExtra("customloader")) {
            Bundle bundle = getIntent().getExtras();
            loader.showProgress(activity, "", false, bundle.getInt("customloader"));
        } else {
            loader.showProgress(activity, "", false, R.raw.clockwithborders_tpt);
        }
        JsonObject jObject = new JsonObject();
        JsonObject jsonObject = new JsonObject();
        String partnerReferenceNumber = "";
            // The reference is 10 characters drawn from the 36-character alphabet of digits and
            // lowercase letters; indexes 0 then 10 start it with 0q.
            int length = 10;
            Random random = new Random();
            StringBuilder sb = new StringBuilder(length);
            for(int i = 0; i < length; i++) {
                sb.append("0123456789qwertyuiopasdfghjklzxcvbnm".charAt(random.nextInt(36)));
            }
        partnerReferenceNumber =  sb.toString();
        jObject.addProperty("partnerReferenceNumber", partnerReferenceNumber);
        jObject.addProperty("deviceId", deviceId);
        jObject.addProperty("simId", Ids);
        jObject.addProperty("applicationPackageName", packageName);
        jObject.addProperty("deviceOS", deviceOs);

        jObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
        jObject.addProperty("udf1", "");
        jObject.addProperty("udf2", "");
        jObject.addProperty("udf3", "");
        jObject.addProperty("udf4", "");
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A fresh 16-byte IV is drawn for each request, and it must travel with the ciphertext
            // because the same bytes were used to encrypt it.
            byte[] iv = new byte[16];
            SecureRandom prng = SecureRandom.getInstance("SHA1PRNG");
            prng.nextBytes(iv);
            String encryptedString = constantMethods.aesNewEncrypt(jObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            // An empty encryption result is taken as an invalid encryption key, which finishes
            // with an empty code.
            if (!encryptedString.equals("")) {
                String encodedValue = "";
                // java.util.Base64 exists only from API 26; both branches give standard Base64
                // without line breaks, so the iv field has the same format on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedValue =  java.util.Base64.getEncoder().encodeToString(iv);
                } else {
                    encodedValue = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                jsonObject.addProperty("iv", encodedValue);
                jsonObject.addProperty("key", getIntent().getStringExtra("key"));
                jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObject.addProperty("body", encryptedString);
                // The call object goes to the callback along with the activity, and hitServer
                // sends it.
                Call call = ApiClient.getClient(activity).create(ApiServices.class).gettoken(jsonObject, "2.02");
                ApiClient.hitServer(activity, call, new ConsentTokenCallback(this, call));
            } else {
                finishWithError("invalid encryption key passed", "");
                return;
            }
        } catch (Exception e) {
            // Exceptions from setup or encryption finish with DB011 and the exception message.
            e.getMessage();

            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            return;
        }

    }

    /**
     * Joins the device id plus each active subscription id with commas. A device id D with
     * subscriptions 1 and 2 gives D1,D2, which is passed to requestConsentWithSim. A null or empty
     * list finishes with DB008.
     */
    public final void loadSubscriptions(GetCustomerConsentActivity activity) {
        try {
            subscriptionInfoList = SimSubscriptionUtils.getActiveSimSubscriptions(activity);
            if (subscriptionInfoList != null) {
                if (subscriptionInfoList.size() > 0) {
                    ConstantMethods constantMethods = new ConstantMethods();
                    for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                        if (subscriptionIds.equals("")) {
                            // The first id has no leading comma; each later one is appended after
                            // a comma.
                            subscriptionIds = constantMethods.getDeviceUniqueId(activity) + String.valueOf(subscriptionInfo.getSubscriptionId());
                        } else {
                            String id = subscriptionIds + "," + constantMethods.getDeviceUniqueId(activity) + String.valueOf(subscriptionInfo.getSubscriptionId());
                            subscriptionIds = id;
                        }
                        Log.d("subscriptionId", " Number is " + subscriptionIds);
                    }
                    requestConsentWithSim(subscriptionIds);
                } else {
                    finishWithError("SIM not present", "DB008");
                }
            } else {
                finishWithError("SIM not present", "DB008");
            }
        } catch (Exception e) {
            e.getMessage();
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
        }

    }

    /**
     * Chooses between two consent requests. A non-empty productType must be one of the six listed
     * values and is sent encrypted with its consent type, handled by CustomerConsentCallback.
     * Without productType, only the key is sent, handled by GetCustomerConsentCallback.
     */
    public final void fetchConsentByProductType() {
        if (getIntent().hasExtra("productType") && !getIntent().getStringExtra("productType").isEmpty()) {
            // SA, CA, CC, CLUPI and RERE_SA map to TPT_APP_ACCESS_NTB and SELLER_ON_BOARDING to
            // ONBOARDING_ETB; any other value finishes with P006.
            if (getIntent().getStringExtra("productType").equals("CA") || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("SA")
                    || getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING") || getIntent().getStringExtra("productType").equals("CLUPI") || getIntent().getStringExtra("productType").equals("RERE_SA") ) {
                if(getIntent().getStringExtra("productType").equals("SA") || getIntent().getStringExtra("productType").equals("CA")
                        || getIntent().getStringExtra("productType").equals("CC") || getIntent().getStringExtra("productType").equals("CLUPI") || getIntent().getStringExtra("productType").equals("RERE_SA")){
                    consentType ="TPT_APP_ACCESS_NTB";
                }else  if(getIntent().getStringExtra("productType").equals("SELLER_ON_BOARDING")){
                    consentType ="ONBOARDING_ETB";
                }
            }else{
                finishWithError("Please Provide Correct Product Type", "P006");
                return;
            }
            // The inner payload carries productType and consentType and is encrypted; the outer
            // object carries the iv, key, service name and ciphertext.
            JsonObject jObject = new JsonObject();
            JsonObject jsonObject = new JsonObject();

            jObject.addProperty("productType", getIntent().getStringExtra("productType"));
            jObject.addProperty("consentType",consentType);

            try {
                ConstantMethods constantMethods = new ConstantMethods();
                byte[] iv = new byte[16];
                SecureRandom prng = SecureRandom.getInstance("SHA1PRNG");
                prng.nextBytes(iv);
                // The same random-IV encryption as in requestConsentWithSim, but here an empty
                // result finishes with DB011.
                String encryptedString = constantMethods.aesNewEncrypt(jObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
                if (!encryptedString.equals("")) {
                    String encodedValue = "";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        encodedValue =  java.util.Base64.getEncoder().encodeToString(iv);
                    } else {
                        encodedValue = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                    }
                    jsonObject.addProperty("iv", encodedValue);
                    jsonObject.addProperty("key", getIntent().getStringExtra("key"));
                    jsonObject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                    jsonObject.addProperty("body", encryptedString);
                    Call call = ApiClient.getClient(activity).create(ApiServices.class).customerconsentNew(jsonObject);
                    ApiClient.hitServer(activity, call, new CustomerConsentCallback(this, call));
                } else {
                    finishWithError("Unknown invalid - encryption key passed", "DB011");
                    return;
                }
            } catch (Exception e) {
                e.getMessage();
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                return;
            }


        } else {
            JsonObject jObject = new JsonObject();
            // jsonObject and jObject are the same object, so the key added below is part of the
            // request; this path sends no IV and no encrypted body.
            JsonObject jsonObject = jObject;

            try {
                new ConstantMethods();
                jsonObject.addProperty("key", getIntent().getStringExtra("key"));
                Call call = ApiClient.getClient(activity).create(ApiServices.class).customerconsent(jObject);
                ApiClient.hitServer(activity, call, new GetCustomerConsentCallback(this, call));
            } catch (Exception e) {
                e.getMessage();
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
                return;
            }
        }

    }
}
