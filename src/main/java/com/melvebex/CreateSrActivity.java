/*
 * Runs the remittance confirmation screen, built from a JSON "TransactionDetails" intent extra.
 * onCreate checks each nested section of that JSON, keeps its values in public fields and shows
 * them through populateTransactionDetails. It then sends an encrypted key request through
 * requestSymmetricKey. parseDecryptedMetadata turns a Base64 key and IV into decrypted customer
 * metadata and fills the customer views. Listener objects get the activity and drive shared state:
 * currentStep feeds updateStepView, and selectedCheckboxId feeds both showTermsSheet and
 * getCheckBoxDoneCall. Every failure goes through finishWithError, which returns a status code and
 * message to the caller.
 */
package com.melvebex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.JsonObject;
import com.melvebex.listeners.CreateSrCheckboxListener;
import com.melvebex.listeners.Checkbox3ClickListener;
import com.melvebex.listeners.Checkbox4ClickListener;
import com.melvebex.listeners.CreateSrCheckbox5ClickListener;
import com.melvebex.listeners.CreateSrCheckboxAllClickListener;
import com.melvebex.listeners.ConfirmRemittanceClickListener;
import com.melvebex.listeners.BackPressClickListener;
import com.melvebex.listeners.LrsFormClickListener;
import com.melvebex.listeners.AuthenticationStartListener;
import com.melvebex.listeners.CreateSrResponseCallback;
import com.melvebex.listeners.BackStepClickListener;
import com.melvebex.listeners.CreateSrCheckbox1ClickListener;
import com.melvebex.listeners.CreateSrCheckbox2ClickListener;
import com.melvebex.listeners.CreateSrCheckbox3ClickListener;
import com.melvebex.listeners.CreateSrCheckbox4Listener;
import com.melvebex.listeners.CreateSrCheckbox5Listener;
import com.melvebex.listeners.SelectAllClickListener;
import com.melvebex.listeners.FirstCheckboxClickListener;
import com.melvebex.Fragment.BottomShowDetails;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.ActivityCreateSrBinding;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.LRSCallback;
import com.melvebex.interfaces.LRSCheckBoxBottomCallBack;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as its own callback target for three interfaces: LRS results (getLRSCallBack), terms-sheet
 * completion (getCheckBoxDoneCall) and bottom-sheet cancel (getBottomCallBack); its fields are
 * public so the listener classes can read and change them.
 */
public class CreateSrActivity extends AppCompatActivity implements LRSCallback, LRSCheckBoxBottomCallBack, BottomCancelCallBack {
    /**
     * View binding inflated in onCreate; every view access goes through it, so nothing here may
     * touch it before onCreate has run.
     */
    public ActivityCreateSrBinding activityCreateSrBinding;
    /**
     * Self reference assigned in onCreate and used as the Context for colour lookups, the loader
     * and ApiClient.
     */
    public CreateSrActivity activityContext;
    /**
     * Loader singleton shared through getInstance; requestSymmetricKey shows it, and hides it
     * again only in its catch branch.
     */
    public final SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    /**
     * Starts as "Select", the first spinner entry; while it still holds that value, step 4 keeps
     * the Next button in the disabled tint.
     */
    public String sourceOfFund;
    /**
     * decReferenceNumber and yppMetadata are copied from customerDetails in onCreate; symmetricKey
     * and randomIV start empty and are not assigned anywhere in this class.
     */
    public String symmetricKey = "", randomIV = "", decReferenceNumber = "", yppMetadata = "", acctCurrency;
    public String inrDebitAmt, inrCharges, fcyDebitAmt, transCurrency;
    /**
     * decryptedYppMetadata holds the plaintext JSON from parseDecryptedMetadata; panNo comes from
     * TransactionDetails and is shown beside the decrypted customer data.
     */
    public String decryptedYppMetadata = "", panNo = "", customerName, addressLine1, addressLine2, addressLine3, city, district, state;
    public String pincode, customerEmail, address;
    public String bankName, bankAddress, acctNo;
    public String customercountry, country, benecountry, swiftCode;
    public String remittancecode, remittancedesc;
    public String remittanceCountry, name;
    public static int sharedRequestCode;
    /**
     * Wizard position, read by updateStepView; only the values 1 to 4 change the screen.
     */
    public int currentStep = 1;
    /**
     * Which declaration the user opened: "1" to "5" are the single checkboxes and "6" is the
     * select-all box; showTermsSheet and getCheckBoxDoneCall both branch on it.
     */
    public String selectedCheckboxId = "";
    public BottomShowDetails bottomDetailsSheet;
    /**
     * Cleared elsewhere while a terms sheet is in progress; getCheckBoxDoneCall sets it back to
     * true.
     */
    public boolean toAllowClick = true;
    /**
     * Set true elsewhere when a bottom sheet opens; getBottomCallBack resets it whatever the sheet
     * reports.
     */
    public boolean isBottomSheetShowing = false;

    /**
     * Static and given the activity so listener objects can call it; shows exactly one of the four
     * step panels and sets the Next and cancel labels to match; any step outside 1 to 4 leaves the
     * screen unchanged.
     */
    public static void updateStepView(CreateSrActivity instance) {
        // Step 1 is the only step where the secondary button reads Cancel; steps 2 to 4 label it
        // Back.
        if (instance.currentStep == 1) {
            instance.activityCreateSrBinding.lnrstep1.setVisibility(View.VISIBLE);
            instance.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
            instance.activityCreateSrBinding.btnNext.setText(instance.getResources().getString(R.string.Next_tpt));
            instance.activityCreateSrBinding.txtcancel.setText(instance.getResources().getString(R.string.cancel_tpt));
            instance.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(instance.activityContext, R.color.tpt_btn_active_color));
        } else if (instance.currentStep == 2) {
            // Step 2: the Next button always uses the active tint.
            instance.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep2.setVisibility(View.VISIBLE);
            instance.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
            instance.activityCreateSrBinding.btnNext.setText(instance.getResources().getString(R.string.Next_tpt));
            instance.activityCreateSrBinding.txtcancel.setText(instance.getResources().getString(R.string.Back_tpt));
            instance.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(instance.activityContext, R.color.tpt_btn_active_color));
        } else if (instance.currentStep == 3) {
            // Step 3: same labels and tint as step 2, with only the third panel shown.
            instance.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep3.setVisibility(View.VISIBLE);
            instance.activityCreateSrBinding.lnrstep4.setVisibility(View.GONE);
            instance.activityCreateSrBinding.btnNext.setText(instance.getResources().getString(R.string.Next_tpt));
            instance.activityCreateSrBinding.txtcancel.setText(instance.getResources().getString(R.string.Back_tpt));
            instance.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(instance.activityContext, R.color.tpt_btn_active_color));
        } else if (instance.currentStep == 4) {
            instance.activityCreateSrBinding.lnrstep1.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep2.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep3.setVisibility(View.GONE);
            instance.activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
            // The last step changes the primary label from Next to proceed.
            instance.activityCreateSrBinding.btnNext.setText(instance.getResources().getString(R.string.procced_tpt));
            // The active tint needs all five declarations ticked and a real source of funds
            // chosen; for example, four boxes ticked with "Salary or wages" chosen still gives the
            // disabled tint. Only the tint changes here; the click listener stays attached.
            if (instance.activityCreateSrBinding.checkbox1.isChecked() && instance.activityCreateSrBinding.checkbox2.isChecked() &&
                    instance.activityCreateSrBinding.checkbox3.isChecked() && instance.activityCreateSrBinding.checkbox4.isChecked()
                    && instance.activityCreateSrBinding.checkbox5.isChecked() && !instance.sourceOfFund.equalsIgnoreCase("Select")) {
                instance.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(instance.activityContext, R.color.tpt_btn_active_color));
            } else {
                instance.activityCreateSrBinding.btnNext.setBackgroundTintList(AppCompatResources.getColorStateList(instance.activityContext, R.color.tpt_btn_disable_color));
            }
            instance.activityCreateSrBinding.txtcancel.setText(instance.getResources().getString(R.string.Back_tpt));
        }
    }

    /**
     * Opens a non-cancelable sheet for the declaration chosen in selectedCheckboxId and passes the
     * activity as the LRSCheckBoxBottomCallBack. Any id other than "1" to "6" opens nothing.
     */
    public static void showTermsSheet(CreateSrActivity instance) {
        if (instance.selectedCheckboxId.equals("1")) {
            // Id "1" pairs the terms title with the first link resource; the ids do not follow the
            // link numbers, since "2" uses link 4 and "5" uses link 2.
            instance.bottomDetailsSheet = new BottomShowDetails(instance.getResources().getString(R.string.Terms_and_Conditions_tpt), ((CreateSrActivity) instance.activityContext).getResources().getString(R.string.LRSLink1),
                    (LRSCheckBoxBottomCallBack) instance, instance.selectedCheckboxId);
            // Because setCancelable is false, the sheet cannot be dismissed by back press or an
            // outside tap, so the user has to end it through the sheet itself.
            instance.bottomDetailsSheet.setCancelable(false);
            instance.bottomDetailsSheet.show(instance.getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (instance.selectedCheckboxId.equals("2")) {
            instance.bottomDetailsSheet = new BottomShowDetails(instance.getResources().getString(R.string.OFAC_Declaration_tpt), ((CreateSrActivity) instance.activityContext).getResources().getString(R.string.LRSLink4), (LRSCheckBoxBottomCallBack) instance, instance.selectedCheckboxId);
            instance.bottomDetailsSheet.setCancelable(false);
            instance.bottomDetailsSheet.show(instance.getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (instance.selectedCheckboxId.equals("3")) {
            instance.bottomDetailsSheet = new BottomShowDetails(instance.getResources().getString(R.string.Portfolio_Investment_Declaration_tpt), ((CreateSrActivity) instance.activityContext).getResources().getString(R.string.LRSLink3),
                    (LRSCheckBoxBottomCallBack) instance, instance.selectedCheckboxId);
            instance.bottomDetailsSheet.setCancelable(false);
            instance.bottomDetailsSheet.show(instance.getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (instance.selectedCheckboxId.equals("4")) {
            instance.bottomDetailsSheet = new BottomShowDetails(instance.getResources().getString(R.string.Declaration_of_Hold_Balance_tpt), ((CreateSrActivity) instance.activityContext).getResources().getString(R.string.LRSLink5), (LRSCheckBoxBottomCallBack) instance,
                    instance.selectedCheckboxId);
            instance.bottomDetailsSheet.setCancelable(false);
            instance.bottomDetailsSheet.show(instance.getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (instance.selectedCheckboxId.equals("5")) {
            instance.bottomDetailsSheet = new BottomShowDetails(instance.getResources().getString(R.string.Role_of_YBL_tpt), ((CreateSrActivity) instance.activityContext).getResources().getString(R.string.LRSLink2), (LRSCheckBoxBottomCallBack) instance,
                    instance.selectedCheckboxId);
            instance.bottomDetailsSheet.setCancelable(false);
            instance.bottomDetailsSheet.show(instance.getSupportFragmentManager(), "addBottomDialogFragment");
        } else if (instance.selectedCheckboxId.equals("6")) {
            // Id "6" is the select-all box; it reuses the title string of id "5" but loads the
            // combined link that covers every declaration.
            instance.bottomDetailsSheet = new BottomShowDetails(instance.getResources().getString(R.string.Role_of_YBL_tpt), ((CreateSrActivity) instance.activityContext).getResources().getString(R.string.LRSAllLink), (LRSCheckBoxBottomCallBack) instance,
                    instance.selectedCheckboxId);
            instance.bottomDetailsSheet.setCancelable(false);
            instance.bottomDetailsSheet.show(instance.getSupportFragmentManager(), "addBottomDialogFragment");
        }
    }

    /**
     * Decrypts the customer metadata, checks it and fills the customer views in both panels. The
     * key and IV are Base64 strings decoded with DEFAULT flags. Any exception, from decoding,
     * decryption or JSON parsing, finishes with DB011 and its message; JSON that lacks required
     * keys finishes with DB034.
     */
    public static void parseDecryptedMetadata(CreateSrActivity instance, String symmetricKey, String randomIV, String encryptedMetadata) {
        try {
            String decryptedString = ConstantMethods.decryptGcmMetadata(encryptedMetadata, android.util.Base64.decode(symmetricKey, android.util.Base64.DEFAULT), android.util.Base64.decode(randomIV, android.util.Base64.DEFAULT));
            instance.decryptedYppMetadata = decryptedString;

            JSONObject object = new JSONObject(instance.decryptedYppMetadata);
            // customerName and accountNumber must be present and non-empty; the address, city,
            // district, pincode, country and email keys only have to be present and may be empty
            // strings.
            if (object.has("customerName") && !object.getString("customerName").equals("") && object.has("addressLine1") &&
                    object.has("addressLine2") && object.has("addressLine3") && object.has("city") && object.has("district") &&
                    object.has("pincode") && object.has("country") && object.has("customerEmail") &&
                    object.has("accountNumber") && !object.getString("accountNumber").equals("")) {
                instance.customerName = object.getString("customerName");
                instance.addressLine1 = object.getString("addressLine1");
                instance.addressLine2 = object.getString("addressLine2");
                instance.addressLine3 = object.getString("addressLine3");
                instance.city = object.getString("city");
                instance.district = object.getString("district");
                instance.pincode = object.getString("pincode");
                instance.customercountry = object.getString("country");
                // The country key goes into customercountry so it does not overwrite benecountry,
                // which onCreate took from beneInfo.
                instance.customerEmail = object.getString("customerEmail");

                instance.activityCreateSrBinding.txtName.setText(instance.customerName);
                instance.activityCreateSrBinding.txtNameA2.setText(instance.customerName);

                // panNo was set by onCreate from TransactionDetails and not from this metadata, so
                // it must be assigned before this method runs.
                instance.activityCreateSrBinding.txtPan.setText(instance.panNo);
                instance.activityCreateSrBinding.txtPanA2.setText(instance.panNo);

                String address = "";
                // The pincode suffix is added only when it is non-empty, for example "Flat 4" + ""
                // + "" + "," + "" + "," + "X" + "-" + "400001" gives "Flat 4,,X-400001".
                if (!instance.pincode.equals("")) {
                    address = instance.addressLine1 + instance.addressLine2 + instance.addressLine3 + "," + instance.district + "," + instance.customercountry + "-" + instance.pincode;
                } else {
                    address = instance.addressLine1 + instance.addressLine2 + instance.addressLine3 + "," + instance.district + "," + instance.customercountry;
                }
                // Runs of commas left by empty parts collapse into one, so "Flat 4,,X-400001"
                // becomes "Flat 4,X-400001"; a leading comma stays if all three address lines are
                // empty.
                address = address.replaceAll(",+", ",");
                instance.activityCreateSrBinding.txtAddress.setText(address);
                instance.activityCreateSrBinding.txtAddressA2.setText(address);

                instance.activityCreateSrBinding.txtEmailId.setText(instance.customerEmail);
                instance.activityCreateSrBinding.txtEmailIdA2.setText(instance.customerEmail);

                // Contact number, customer id and header come straight from intent extras and not
                // from the decrypted metadata.
                instance.activityCreateSrBinding.txtContactNumber.setText(instance.getIntent().getStringExtra("mobileNumber"));
                instance.activityCreateSrBinding.txtContactNumberA2.setText(instance.getIntent().getStringExtra("mobileNumber"));

                instance.activityCreateSrBinding.txtCustId.setText(instance.getIntent().getStringExtra("customerId"));
                instance.activityCreateSrBinding.txtCustIdA2.setText(instance.getIntent().getStringExtra("customerId"));

                instance.activityCreateSrBinding.txtCustomerHeader.setText(instance.getIntent().getStringExtra("customerId"));
                instance.activityCreateSrBinding.txtCustomerHeaderA2.setText(instance.getIntent().getStringExtra("customerId"));

                // The account number is read again from the JSON here because no field of the
                // activity stores it.
                instance.activityCreateSrBinding.txtAcNumber.setText(object.getString("accountNumber"));
                instance.activityCreateSrBinding.txtAcNumberA2.setText(object.getString("accountNumber"));
            } else {
                // The required keys are missing or empty, which counts as malformed transaction
                // data (DB034).
                instance.finishWithError("Invalid transaction details", "DB034");
            }

        } catch (Exception ex) {
            ex.getMessage();
            instance.finishWithError("Unknown Error - " + ex.getMessage(), "DB011");
        }
    }

    /**
     * Builds the screen and wires the listeners, then reads TransactionDetails level by level.
     * Each nested section must be present and non-empty before the next is read, and any missing
     * value finishes with DB034.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setContentView and before any view is set up below.
        activityCreateSrBinding = ActivityCreateSrBinding.inflate(getLayoutInflater());
        activityContext = this;
        setContentView(activityCreateSrBinding.getRoot());

        // The text is HTML, so the ampersand has to be written as &amp;. The whole sentence is
        // clickable and opens the combined terms.
        activityCreateSrBinding.txtSources.setText(Html.fromHtml("I agree to " +
                " <b><font color='#2B61AB'>FEMA T&amp;Cs, OFAC Declaration," +
                "Portfolio Investment Scheme (PIS), Hold Balance/Rejection, Role of Example Bank</b> "));
        // btnOk belongs to the second panel; it gets the active tint now even though it starts
        // hidden.
        activityCreateSrBinding.btnOk.setBackgroundTintList(AppCompatResources.getColorStateList(activityContext, R.color.tpt_btn_active_color));

        // Initial layout: the steps panel and the final declarations step are shown, and the A2
        // panel with its OK button stays hidden until a listener swaps them; onBackPressed
        // restores this same layout.
        activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrstep4.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
        activityCreateSrBinding.btnOk.setVisibility(View.GONE);
        activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
        activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
        activityCreateSrBinding.txtheader.setText("Confirm Remittance");

        /*Button Next Perform Click Listener*/
        activityCreateSrBinding.btnNext.setOnClickListener(new AuthenticationStartListener(this));

        /*Button No Perform Click Listener*/
        activityCreateSrBinding.lnrNo.setOnClickListener(new BackStepClickListener(this));

        /*Check Box Text Perform Click Listener*/
        activityCreateSrBinding.txtCheck1.setOnClickListener(new CreateSrCheckbox1ClickListener(this));

        /*Check Box Text Perform Click Listener*/
        activityCreateSrBinding.txtCheck2.setOnClickListener(new CreateSrCheckbox2ClickListener(this));

        /*Check Box Text Perform Click Listener*/
        activityCreateSrBinding.txtCheck3.setOnClickListener(new CreateSrCheckbox3ClickListener(this));

        /*Check Box Text Perform Click Listener*/
        activityCreateSrBinding.txtCheck4.setOnClickListener(new CreateSrCheckbox4Listener(this));

        /*Check Box Text Perform Click Listener*/
        activityCreateSrBinding.txtCheck5.setOnClickListener(new CreateSrCheckbox5Listener(this));

        /*Check Box Text Perform Click Listener*/
        activityCreateSrBinding.txtSources.setOnClickListener(new SelectAllClickListener(this));

        activityCreateSrBinding.spinnerSourceOfFund.getBackground().setColorFilter(
                getResources().getColor(R.color.tpt_btn_active_color), PorterDuff.Mode.SRC_ATOP);

        /*Check Box Perform 1st Click Listener*/
        activityCreateSrBinding.checkbox1.setOnClickListener(new FirstCheckboxClickListener(this));

        /*Check Box Perform 2nd Click Listener*/
        activityCreateSrBinding.checkbox2.setOnClickListener(new CreateSrCheckboxListener(this));

        /*Check Box Perform 3rd Click Listener*/
        activityCreateSrBinding.checkbox3.setOnClickListener(new Checkbox3ClickListener(this));

        /*Check Box Perform 4th Click Listener*/
        activityCreateSrBinding.checkbox4.setOnClickListener(new Checkbox4ClickListener(this));

        /*Check Box Perform 5th Click Listener*/
        activityCreateSrBinding.checkbox5.setOnClickListener(new CreateSrCheckbox5ClickListener(this));

        /*Check Box Perform All Click Listener*/
        activityCreateSrBinding.checkboxAll.setOnClickListener(new CreateSrCheckboxAllClickListener(this));

        // checkboxAll has both a click listener and a checked-change listener, so changing its
        // checked state in code, as getCheckBoxDoneCall does, still fires the change listener.
        activityCreateSrBinding.checkboxAll.setOnCheckedChangeListener(new SourceOfFundCheckListener(this));

        /*Button Check 2 Buton Click Listener*/
        activityCreateSrBinding.btnOk.setOnClickListener(new ConfirmRemittanceClickListener(this));

        /*Icon Back Perform Click Listener*/
        activityCreateSrBinding.imgback.setOnClickListener(new BackPressClickListener(this));

        /*Linear A Form Perform Click Listener*/
        activityCreateSrBinding.lnrAform.setOnClickListener(new LrsFormClickListener(this));

        // Index 0, "Select", is a placeholder and not a real source; updateStepView compares
        // against that exact text, ignoring case.
        ArrayList<String> items = new ArrayList<>();
        items.add("Select");
        items.add("Salary or wages");
        items.add("Income from Business");
        items.add("Income from Investments");
        items.add("Income from Rent");
        items.add("Income from Agriculture");
        items.add("Income from Pension");
        items.add("Gift");
        items.add("Sale of property");
        items.add("Others");

        // spin_item styles the closed spinner, while the dropdown rows use the platform's simple
        // item layout.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(CreateSrActivity.this, R.layout.spin_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activityCreateSrBinding.spinnerSourceOfFund.setAdapter(adapter);
        // Sets the placeholder before the item listener is attached, so sourceOfFund is never null
        // when step 4 reads it.
        sourceOfFund = items.get(0).toString();
        activityCreateSrBinding.spinnerSourceOfFund.setOnItemSelectedListener(new SourceOfFundSpinnerListener(this, items));

        activityCreateSrBinding.spinnerSourceOfFund.getBackground().setColorFilter(getResources().getColor(R.color.tpt_btn_active_color), PorterDuff.Mode.SRC_ATOP);


        // Without the extra, or with it empty, nothing is parsed and the activity finishes with
        // P006.
        if (getIntent().hasExtra("TransactionDetails") && !getIntent().getStringExtra("TransactionDetails").equals("")) {
            try {
                // customerDetails, transferInfo, beneInfo and remittanceInfo are each read with
                // getString and parsed again, so each may come as a nested object or as a
                // JSON-encoded string.
                JSONObject object = new JSONObject(getIntent().getStringExtra("TransactionDetails"));
                // panNo is required first, since it is shown with the customer details once the
                // metadata is decrypted.
                if (object.has("panNo") && !object.getString("panNo").equals("")) {
                    panNo = object.getString("panNo");
                    if (object.has("customerDetails") && !object.getString("customerDetails").equals("")) {
                        JSONObject customerDetailsObject = new JSONObject(object.getString("customerDetails"));
                        // Both the decrypt reference and the encrypted metadata must be non-empty;
                        // the reference goes to the server and the metadata is stored for later
                        // decryption.
                        if (customerDetailsObject.has("decReferenceNumber") && !customerDetailsObject.getString("decReferenceNumber").equals("") &&
                                customerDetailsObject.has("yppMetadata") && !customerDetailsObject.getString("yppMetadata").equals("")) {
                            decReferenceNumber = customerDetailsObject.getString("decReferenceNumber");
                            yppMetadata = customerDetailsObject.getString("yppMetadata");
                            // The key request starts here, before transferInfo, beneInfo and
                            // remittanceInfo are checked.
                            requestSymmetricKey(decReferenceNumber);
                            if (object.has("transferInfo") && !object.getString("transferInfo").equals("")) {
                                JSONObject transferInfoObject = new JSONObject(object.getString("transferInfo"));
                                // inrDebitAmt and inrCharges also have to pass isdouble, because
                                // populateTransactionDetails calls Double.parseDouble on them;
                                // fcyDebitAmt only has to be non-empty since it is shown only as
                                // text.
                                if (transferInfoObject.has("acctCurrency") && !transferInfoObject.getString("acctCurrency").equals("") &&
                                        transferInfoObject.has("inrDebitAmt") && !transferInfoObject.getString("inrDebitAmt").equals("") && ConstantMethods.isdouble(transferInfoObject.getString("inrDebitAmt")) &&
                                        transferInfoObject.has("inrCharges") && !transferInfoObject.getString("inrCharges").equals("") && ConstantMethods.isdouble(transferInfoObject.getString("inrCharges")) &&
                                        transferInfoObject.has("fcyDebitAmt") && !transferInfoObject.getString("fcyDebitAmt").equals("") &&
                                        transferInfoObject.has("transCurrency") && !transferInfoObject.getString("transCurrency").equals("")) {
                                    acctCurrency = transferInfoObject.getString("acctCurrency");
                                    inrDebitAmt = transferInfoObject.getString("inrDebitAmt");
                                    inrCharges = transferInfoObject.getString("inrCharges");
                                    fcyDebitAmt = transferInfoObject.getString("fcyDebitAmt");
                                    transCurrency = transferInfoObject.getString("transCurrency");
                                    if (object.has("beneInfo") && !object.getString("beneInfo").equals("")) {
                                        JSONObject beneInfoObject = new JSONObject(object.getString("beneInfo"));
                                        // All seven beneficiary values must be non-empty; the
                                        // country goes into benecountry, apart from the customer's
                                        // country.
                                        if (beneInfoObject.has("name") && !beneInfoObject.getString("name").equals("") && beneInfoObject.has("address") && !beneInfoObject.getString("address").equals("") &&
                                                beneInfoObject.has("bankName") && !beneInfoObject.getString("bankName").equals("") && beneInfoObject.has("bankAddress") && !beneInfoObject.getString("bankAddress").equals("") &&
                                                beneInfoObject.has("acctNo") && !beneInfoObject.getString("acctNo").equals("") && beneInfoObject.has("country") && !beneInfoObject.getString("country").equals("") &&
                                                beneInfoObject.has("swiftCode") && !beneInfoObject.getString("swiftCode").equals("")) {
                                            name = beneInfoObject.getString("name");
                                            address = beneInfoObject.getString("address");
                                            bankName = beneInfoObject.getString("bankName");
                                            bankAddress = beneInfoObject.getString("bankAddress");
                                            acctNo = beneInfoObject.getString("acctNo");
                                            benecountry = beneInfoObject.getString("country");
                                            swiftCode = beneInfoObject.getString("swiftCode");
                                            if (object.has("remittanceInfo") && !object.getString("remittanceInfo").equals("")) {
                                                JSONObject remittanceInfoObject = new JSONObject(object.getString("remittanceInfo"));
                                                // The purpose code, description and service country
                                                // are all required; remittanceInfo's country is
                                                // stored as remittanceCountry.
                                                if (remittanceInfoObject.has("remittancecode") && !remittanceInfoObject.getString("remittancecode").equals("") &&
                                                        remittanceInfoObject.has("remittancedesc") && !remittanceInfoObject.getString("remittancedesc").equals("") &&
                                                        remittanceInfoObject.has("country") && !remittanceInfoObject.getString("country").equals("")) {
                                                    remittancecode = remittanceInfoObject.getString("remittancecode");
                                                    remittancedesc = remittanceInfoObject.getString("remittancedesc");
                                                    remittanceCountry = remittanceInfoObject.getString("country");
                                                    // Runs only after every section has been checked, so
                                                    // each value it shows or parses has been set.
                                                    populateTransactionDetails();
                                                } else
                                                    finishWithError("Invalid transaction details", "DB034");
                                            } else
                                                finishWithError("Invalid transaction details", "DB034");
                                        } else
                                            finishWithError("Invalid transaction details", "DB034");
                                    } else
                                        finishWithError("Invalid transaction details", "DB034");
                                } else
                                    finishWithError("Invalid transaction details", "DB034");
                            } else
                                finishWithError("Invalid transaction details", "DB034");
                        } else
                            finishWithError("Invalid transaction details", "DB034");
                    } else
                        finishWithError("Invalid transaction details", "DB034");
                } else
                    finishWithError("Invalid transaction details", "DB034");
            } catch (JSONException e) {
                // Malformed JSON anywhere in the chain is reported with the same DB034 code as a
                // missing field.
                finishWithError("Invalid transaction details", "DB034");
                throw new RuntimeException(e);
            }
        } else
            finishWithError("Parameter Missing", "P006");
    }

    /**
     * Completion hook for the terms sheet: allows clicks again, then ticks and enables the box
     * that selectedCheckboxId names, with "6" meaning the select-all box. An unknown id only
     * restores toAllowClick.
     */
    @Override
    public void getCheckBoxDoneCall() {
        toAllowClick = true;
        if (selectedCheckboxId.equals("1")) {
            activityCreateSrBinding.checkbox1.setChecked(true);
            activityCreateSrBinding.checkbox1.setEnabled(true);
        } else if (selectedCheckboxId.equals("2")) {
            activityCreateSrBinding.checkbox2.setChecked(true);
            activityCreateSrBinding.checkbox2.setEnabled(true);
        } else if (selectedCheckboxId.equals("3")) {
            activityCreateSrBinding.checkbox3.setChecked(true);
            activityCreateSrBinding.checkbox3.setEnabled(true);
        } else if (selectedCheckboxId.equals("4")) {
            activityCreateSrBinding.checkbox4.setChecked(true);
            activityCreateSrBinding.checkbox4.setEnabled(true);
        } else if (selectedCheckboxId.equals("5")) {
            activityCreateSrBinding.checkbox5.setChecked(true);
            activityCreateSrBinding.checkbox5.setEnabled(true);
        } else if (selectedCheckboxId.equals("6")) {
            activityCreateSrBinding.checkboxAll.setChecked(true);
            activityCreateSrBinding.checkboxAll.setEnabled(true);
        }
    }

    /**
     * The framework back handling is not called: in the A2 panel, back returns to the steps panel
     * instead of closing the screen.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // From the A2 panel, back restores the layout onCreate set up and hides the back icon, so
        // the screen stays open.
        if (activityCreateSrBinding.lnrA2View.getVisibility() == View.VISIBLE) {
            activityCreateSrBinding.lnrSteps.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrA2View.setVisibility(View.GONE);
            activityCreateSrBinding.btnOk.setVisibility(View.GONE);
            activityCreateSrBinding.btnNext.setVisibility(View.VISIBLE);
            activityCreateSrBinding.lnrNo.setVisibility(View.VISIBLE);
            activityCreateSrBinding.txtheader.setText("Confirm Remittance");
            activityCreateSrBinding.imgback.setVisibility(View.GONE);
        } else {
            // Leaving from the steps panel counts as the customer abandoning authentication
            // (DB035); the listener is told only if one is registered, and the activity finishes
            // either way.
            if (ConstantMethods.bottomCancelCallBack != null)
                ConstantMethods.bottomCancelCallBack.getBottomCallBack("error", "Authentication not completed by customer", "DB035");
            finish();
        }
    }

    /**
     * "Success" returns the "result" extra with RESULT_OK; "Fail" finishes without calling
     * setResult. For any code, including ones other than these two, the original arguments are
     * then passed on to ConstantMethods.authenticationCallBack.
     */
    @Override
    public void getLRSCallBack(String ResultCode, Intent ResultData, String CallType) {
        if (ResultCode.equals("Success")) {
            String result = ResultData.getStringExtra("result");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("result", result);
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
        if (ResultCode.equals("Fail")) {
            // These are the same extra keys that finishWithError writes.
            String errorResult = ResultData.getStringExtra("error_msg");
            String errorStatusCode = ResultData.getStringExtra("status_code");
            finish();
        }

        // Runs after finish(), which only schedules the close, so the authentication callback gets
        // every result exactly as it came in.
        ConstantMethods.authenticationCallBack.getAuthenticationCallBack(ResultCode, ResultData, CallType);
    }

    /**
     * Ignores the type, message and code and only marks that no bottom sheet is open.
     */
    @Override
    public void getBottomCallBack(String type, String errorMsg, String statusCode) {
        isBottomSheetShowing = false;
    }

    /**
     * Copies the checked transfer, beneficiary and purpose values into both panels. Most values
     * appear twice, once in the plain view and once in its A2 counterpart.
     */
    public final void populateTransactionDetails() {
        activityCreateSrBinding.txtAcCurrency.setText(acctCurrency);
        activityCreateSrBinding.txtAcCurrencyA2.setText(acctCurrency);

        activityCreateSrBinding.txtAmountINR.setText(inrDebitAmt);
        activityCreateSrBinding.txtAmountINRA2.setText(inrDebitAmt);

        activityCreateSrBinding.txtCharges.setText(inrCharges);
        activityCreateSrBinding.txtChargesA2.setText(inrCharges);

        double taxCharge = Double.parseDouble(inrCharges);
        // The total is the debit plus the charges, for example "1000" and "25.5" give 1025.5;
        // string concatenation of a double always keeps a decimal, so "1000" plus "0" shows as
        // "1000.0".
        double amountDebited = Double.parseDouble(inrDebitAmt) + taxCharge;

        activityCreateSrBinding.txtAmountDebited.setText(amountDebited + "");
        activityCreateSrBinding.txtAmountDebitedA2.setText(amountDebited + "");

        activityCreateSrBinding.txtFCY.setText(transCurrency);
        activityCreateSrBinding.txtFCYA2.setText(transCurrency);

        activityCreateSrBinding.txtFYC.setText(fcyDebitAmt);
        activityCreateSrBinding.txtFYCA2.setText(fcyDebitAmt);

        activityCreateSrBinding.txtbeneficaryName.setText(name);
        activityCreateSrBinding.txtbeneficaryNameA2.setText(name);

        activityCreateSrBinding.txtbeneAddress.setText(address);
        activityCreateSrBinding.txtbeneAddressA2.setText(address);

        activityCreateSrBinding.txtBankName.setText(bankName);
        activityCreateSrBinding.txtBankNameA2.setText(bankName);

        activityCreateSrBinding.txtBankAddress.setText(bankAddress);
        activityCreateSrBinding.txtBankAddressA2.setText(bankAddress);

        activityCreateSrBinding.txtbeneNumber.setText(acctNo);
        activityCreateSrBinding.txtbeneNumberA2.setText(acctNo);

        activityCreateSrBinding.txtCountry.setText(benecountry);
        activityCreateSrBinding.txtCountryA2.setText(benecountry);

        activityCreateSrBinding.txtSwiftCode.setText(swiftCode);
        activityCreateSrBinding.txtSwiftCodeA2.setText(swiftCode);

        // Code and description are joined with a hyphen, for example "C1" and "Study" become
        // "C1-Study"; this and the service country appear only in the first panel.
        activityCreateSrBinding.txtPurposeAndDescription.setText(remittancecode + "-" + remittancedesc);
        activityCreateSrBinding.txtCountryService.setText(remittanceCountry);
    }

    /**
     * Shows the loader, encrypts a request holding the customer id, partner reference, mobile
     * number, purpose and decrypt reference, and posts it through ApiClient with a
     * CreateSrResponseCallback wrapping this activity.
     */
    public final void requestSymmetricKey(String decReferenceNumber) {
        progressLoader.showProgress(activityContext, "", false, R.raw.clockwithborders_tpt);
        JsonObject jsonObject = new JsonObject();
        JsonObject jsonObjectEncrypt = new JsonObject();
        jsonObject.addProperty("customerId", getIntent().getStringExtra("customerId"));
        jsonObject.addProperty("partnerReferenceNumber", getIntent().getStringExtra("PartnerReferenceNumber"));
        jsonObject.addProperty("mobileNumber", getIntent().getStringExtra("mobileNumber"));
        jsonObject.addProperty("purpose", getIntent().getStringExtra("authenticationPurpose"));
        jsonObject.addProperty("decryptRefNumber", decReferenceNumber);
        try {
            new ConstantMethods();
            // A new 16-byte IV is drawn for each request and sent with the ciphertext so that the
            // server can decrypt it.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            // The key is the "encryptionkey" intent extra; an empty result from aesNewEncrypt is
            // treated as a bad key and finishes with DB011 before any network call.
            String encryptedBody = ConstantMethods.aesNewEncrypt(jsonObject.toString(), getIntent().getStringExtra("encryptionkey"), iv);
            if (!encryptedBody.equals("")) {
                // Both branches give standard Base64 without line breaks: java.util.Base64 from
                // API 26 and android.util.Base64 with NO_WRAP below it.
                jsonObjectEncrypt.addProperty("iv", Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(iv) : android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP));
                // The envelope carries the IV, the caller's "key" extra, a fixed service name and
                // the encrypted body; the plaintext fields are never sent.
                jsonObjectEncrypt.addProperty("key", getIntent().getStringExtra("key"));
                jsonObjectEncrypt.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                jsonObjectEncrypt.addProperty("body", encryptedBody);
                Call<GetAadhaarConsentModule> jsonObjectCall = ApiClient.getClient(activityContext).create(ApiServices.class).getdeciphersymmetrickey(jsonObjectEncrypt);
                ApiClient.hitServer(activityContext, jsonObjectCall, new CreateSrResponseCallback(CreateSrActivity.this));
            } else {
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
            }
        } catch (Exception e) {
            // Any failure while encrypting or building the call finishes with DB011, carrying the
            // exception message, and hides the loader shown above.
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }
    }

    /**
     * Returns a RESULT_CANCELED intent with status_code and error_msg extras, tells
     * ConstantMethods.authenticationCallBack "Fail" and finishes. The isFinishing check means only
     * the first error in a chain is reported, so a second DB034 after one already reported is
     * dropped.
     */
    public final void finishWithError(String errorMessage, String errorCode) {
        if (!(CreateSrActivity.this).isFinishing()) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("status_code", errorCode);
            returnIntent.putExtra("error_msg", errorMessage);
            returnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            setResult(Activity.RESULT_CANCELED, returnIntent);
            // The listener gets the same intent that was set as the result, with the literal text
            // "callType" as its call type.
            ConstantMethods.authenticationCallBack.getAuthenticationCallBack("Fail", returnIntent, "callType");
            finish();
        }
    }
}
