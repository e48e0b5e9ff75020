/*
 * Shows a payment card's number, holder name, expiry and CVV in a non-cancellable bottom sheet
 * whose windows block screenshots, in a horizontal or vertical card layout chosen by the
 * isVertical argument. onCreateView checks the arguments in a fixed order and, once they all pass,
 * calls requestCardDetails. That method encrypts a request with a fresh random IV and sends it
 * through ApiClient with a ConsentResponseCallBack. The static populateCardDetails and
 * revealCardDetails take the sheet as a parameter, decrypt data with a key and IV given by the
 * caller, and write into the sheet's shared view and card fields, so onCreateView must have run
 * first. Every failure goes through showError, which reports to the host callback and dismisses
 * the sheet.
 */
package com.melvebex.Fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonObject;
import com.melvebex.listeners.ConsentResponseCallBack;
import com.melvebex.listeners.CardDetailsCountdownTimer;
import com.melvebex.listeners.CardNumberCopyListener;
import com.melvebex.listeners.CopyCardNumberClickListener;
import com.melvebex.listeners.CloseButtonClickListener;
import com.melvebex.listeners.CardVisibilityToggleListener;
import com.melvebex.listeners.CardDetailsToggleListener;
import com.melvebex.listeners.ColorFilterCallback;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.interfaces.AuthenticationCallBack;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@SuppressLint("StaticFieldLeak")
public class BottomViewcardDetails extends BottomSheetDialogFragment{

    /**
     * Fragment arguments, captured in onCreateView; requestCardDetails and populateCardDetails
     * read them again later, so neither may run before onCreateView.
     */
    public Bundle bundle;
    /**
     * Set only by the two-argument constructor; the no-argument constructor leaves it null.
     */
    public final AuthenticationCallBack authenticationCallBack;
    public boolean isEnabled = true;
    public CountDownTimer timer;
    /**
     * Decryption reference taken from the encryptionDetails JSON in onCreateView and sent as
     * decryptRefNumber in the first request.
     */
    public String decRefNumber="";
    public TextView txtcardnumber,txtName,cvvText,txtvalidtill,validTillLabel,cvvLabel,txttimer,verticaltxtload;
    public TextView verticaltxtcardnumber,verticaltxtName,verticaltxtlabelcvv,verticaltxtlabelvalidtill,verticaltxtvalidtill,verticalCvvText,verticalimgcopy;
    public ImageView imgcopy,img_eye,verticalimg_eye;
    /**
     * Filled by populateCardDetails; cardNumber is later masked by revealCardDetails, and
     * encryptedCvv keeps the CVV encrypted while the screen shows asterisks in its place.
     */
    public String cardNumber, expiryDate,encryptedCvv = "";
    public ProgressBar progressBar,verticalProgressBar;
    public ShapeableImageView imgcardview,verticalimgcardview;
    public LottieAnimationView animationView;
    public RelativeLayout rlt_vertical_card,rlt_card;
    /**
     * Android recreates fragments through a no-argument constructor; this one passes nulls, so a
     * recreated sheet has no callback.
     */
    public BottomViewcardDetails() {
        this(null, null);
    }

    public BottomViewcardDetails(Context context, AuthenticationCallBack authenticationCallBack) {
        this.authenticationCallBack = authenticationCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why the transparent sheet theme
        // is applied in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system recreates has lost its callback, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /**
     * True only when the host window lacked FLAG_SECURE before onCreateView set it, so
     * onDestroyView removes the flag only in that case and a host that already used the flag keeps
     * it.
     */
    @SuppressLint({"InflateParams", "UseCompatLoadingForDrawables"})
    @Nullable
    private boolean secureFlagAddedBySheet;

    @Override
    public void onDestroyView() {
        if (secureFlagAddedBySheet) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //Block screenshots of the card details
        secureFlagAddedBySheet = (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
        // The flag is set on both the activity window and the dialog's own window, because the
        // bottom sheet dialog draws in a separate window that the activity's flag does not cover.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View v = inflater.inflate(R.layout.bottom_view_card_details, container, false);
        // Back presses and outside taps cannot close the sheet; it has to be closed from code, as
        // showError does.
        setCancelable(false);
        animationView = v.findViewById(R.id.animationView);
        txtcardnumber = v.findViewById(R.id.txtcardnumber);
        validTillLabel = v.findViewById(R.id.txtlabelvalidtill);
        txtvalidtill = v.findViewById(R.id.txtvalidtill);
        cvvLabel = v.findViewById(R.id.txtlabelcvv);
        verticaltxtload = v.findViewById(R.id.verticaltxtload);
        cvvText = v.findViewById(R.id.txtcvv);
        txtName = v.findViewById(R.id.txtName);
        imgcopy = v.findViewById(R.id.imgcopy);
        ImageView img_cross = v.findViewById(R.id.img_cross);
        img_eye = v.findViewById(R.id.img_eye);
        imgcardview = v.findViewById(R.id.imgcardview);
        verticalimgcardview = v.findViewById(R.id.verticalimgcardview);
        progressBar = v.findViewById(R.id.ProgressBar);
        verticalProgressBar = v.findViewById(R.id.verticalProgressBar);
        txttimer = v.findViewById(R.id.txttimer);
        animationView.setAnimation(R.raw.bs_cvv_load);

        verticaltxtcardnumber = v.findViewById(R.id.verticaltxtcardnumber);
        verticaltxtName = v.findViewById(R.id.verticaltxtName);
        verticaltxtlabelcvv = v.findViewById(R.id.verticaltxtlabelcvv);
        verticaltxtlabelvalidtill = v.findViewById(R.id.verticaltxtlabelvalidtill);
        verticaltxtvalidtill = v.findViewById(R.id.verticaltxtvalidtill);
        verticalCvvText = v.findViewById(R.id.verticaltxtcvv);
        verticalimgcopy = v.findViewById(R.id.verticalimgcopy);
        verticalimg_eye = v.findViewById(R.id.verticalimg_eye);

        rlt_vertical_card = v.findViewById(R.id.rlt_vertical_card);
        rlt_card = v.findViewById(R.id.rlt_card);

        bundle = getArguments();

        // The vertical layout is used only when isVertical is the string "true"; a missing key or
        // any other value shows the horizontal card and hides the vertical one.
        if (!bundle.containsKey("isVertical") || !bundle.getString("isVertical").equals("true")){
            rlt_card.setVisibility(View.VISIBLE);
            rlt_vertical_card.setVisibility(View.GONE);
        }else {
            rlt_vertical_card.setVisibility(View.VISIBLE);
            rlt_card.setVisibility(View.GONE);
        }


        // The countdown starts before any argument check, so it also runs when validation fails;
        // onDestroy cancels it.
        timer = new CardDetailsCountdownTimer(BottomViewcardDetails.this).start();



        String formattedString = "1233456735249874".replaceAll("....(?!$)", "$0    ");

       imgcopy.setOnClickListener(new CardNumberCopyListener(BottomViewcardDetails.this));
       verticalimgcopy.setOnClickListener(new CopyCardNumberClickListener(BottomViewcardDetails.this));
       img_cross.setOnClickListener(new CloseButtonClickListener(BottomViewcardDetails.this));
        System.out.println(formattedString);
        img_eye.setOnClickListener(new CardVisibilityToggleListener(BottomViewcardDetails.this));
        verticalimg_eye.setOnClickListener(new CardDetailsToggleListener(BottomViewcardDetails.this));
        // Unchecked exceptions below end in the outer catch and are reported with an empty status
        // code. For example, Color.parseColor throws IllegalArgumentException for a textColor such
        // as "blue1".
        try {
            ConstantMethods constantMethods = new ConstantMethods();

            // Checks run in order and only the first failure is reported, because showError
            // dismisses the sheet. The key must be non-blank and exactly 10 characters untrimmed.
            // A 7-character mobile number passes the null and empty tests and fails with DB005,
            // and so does an 11-character one.
            if (bundle.getString("key") == null || bundle.getString("key").trim().equals("")) {
                showError("Please Provide partner key", "P006");
            }else if(bundle.getString("key").length() != 10){
                showError("Invalid Partner Key", "P001");
            }  else if (bundle.getString("PartnerReferenceNumber") == null || bundle.getString("PartnerReferenceNumber").equals("")) {
                showError("Please Provide partner reference number", "P006");
            } else if (!ConstantMethods.isPRNAlphaNumeric(bundle.getString("PartnerReferenceNumber"))){
                showError("Invalid Partner Reference Number", "DB021");
            } else if (bundle.getString("mobileNumber") == null) {
                showError("Please pass mobile number", "P006");
            } else if (bundle.getString("mobileNumber").equals("")) {
                showError("Please Provide mobile number", "P006");
            } else if (bundle.getString("mobileNumber").length() < 8 || bundle.getString("mobileNumber").length() > 10) {
                showError("Please Provide correct mobile number", "DB005");
            } else if (bundle.getString("encryptionkey") == null || bundle.getString("encryptionkey").equals("")) {
                showError("Please Provide encryption key", "P006");
            } else if (bundle.getString("customerId") == null) {
                showError("Please Pass Customer Id", "P006");
            } else if (bundle.getString("customerId").equals("")) {
                showError("Please Provide Customer Id", "P006");
            } else {

                // The device check runs only after all identity arguments pass; a true result from
                // checkRootMethod3 stops the flow with DB010.
                if (ConstantMethods.checkRootMethod3(getContext())) {
                    showError("Device not supported", "DB010");
                } else if (!bundle.containsKey("textColor") || bundle.getString("textColor") == null || bundle.getString("textColor").equals("")) {
                    showError("Parameter Missing", "P006");
                } else if (bundle.containsKey("encryptionDetails")) {
                    if (bundle.getString("encryptionDetails") != null && !bundle.getString("encryptionDetails").equals("")){
                        try {
                            // cardImage must be an int argument that isResource accepts, and the
                            // encryptionDetails JSON must hold non-empty decRefNumber and
                            // yppMetadata; a malformed JSON string lands in the JSONException
                            // catch with DB033.
                            if (bundle.containsKey("cardImage")){
                                if (ConstantMethods.isResource(getContext(),bundle.getInt("cardImage"))){
                                    JSONObject encryption_jsonObject = new JSONObject(bundle.getString("encryptionDetails"));
                                    if (encryption_jsonObject.has("decRefNumber") && encryption_jsonObject.has("yppMetadata")){
                                        if (encryption_jsonObject.getString("decRefNumber").equals("") || encryption_jsonObject.getString("yppMetadata").equals("")){
                                            showError("Invalid Encryption json", "DB033");
                                        }else {
                                            decRefNumber = encryption_jsonObject.getString("decRefNumber");
                                            // The one textColor value tints both progress bars,
                                            // the vertical loading text and, through a KeyPath
                                            // that matches every layer, the Lottie animation's
                                            // color filter.
                                            int originalColor = Color.parseColor(bundle.getString("textColor"));
                                            imgcardview.setImageDrawable(ContextCompat.getDrawable(getContext(), bundle.getInt("cardImage")));
                                            verticalimgcardview.setImageDrawable(ContextCompat.getDrawable(getContext(), bundle.getInt("cardImage")));
                                            progressBar.setIndeterminateTintList(ColorStateList.valueOf(originalColor));
                                            verticalProgressBar.setIndeterminateTintList(ColorStateList.valueOf(originalColor));
                                            verticaltxtload.setTextColor(Color.parseColor(bundle.getString("textColor")));
                                            animationView.addValueCallback(
                                                    new KeyPath("**"),
                                                    LottieProperty.COLOR_FILTER,
                                                    new ColorFilterCallback(originalColor)
                                            );
                                            // Only this branch sends a request; the first call
                                            // passes isCvv as false, and that flag is handed to
                                            // the response callback.
                                            requestCardDetails(decRefNumber, false);
                                        }
                                    }else {
                                        showError("Invalid Encryption json", "DB033");
                                    }

                                }else {
                                    showError("Please Provide valid Card Image", "P006");
                                }
                            }else {
                                showError("Please Provide Card Image", "P006");
                            }
                        } catch (JSONException e) {
                            showError("Invalid Encryption Details", "DB033");
                        }
                    }else {
                        showError("Invalid Encryption Details", "DB033");
                    }
                } else {
                    showError("Please Provide Encryption Details", "P006");
                }

            }
        } catch (Exception e) {
            showError("Unknown Error - " + e.getMessage(), "");
        }
        return v;
    }

    /**
     * Builds the inner request from the arguments plus refNumber and isCvv and encrypts it with
     * the partner encryption key and a fresh IV. It then wraps the ciphertext with the Base64 IV,
     * the partner key and the service name, and sends it through ApiClient.hitServer. The purpose
     * value is sent as given, since onCreateView does not check it.
     */
    public final void requestCardDetails(String refNumber, boolean isCvv) {
        JsonObject finalrequestbody = new JsonObject();
        JsonObject mainrequest = new JsonObject();
        finalrequestbody.addProperty("customerId",bundle.getString("customerId"));
        finalrequestbody.addProperty("partnerReferenceNumber", bundle.getString("PartnerReferenceNumber"));
        finalrequestbody.addProperty("mobileNumber", bundle.getString("mobileNumber"));
        finalrequestbody.addProperty("purpose", bundle.getString("purpose"));
        finalrequestbody.addProperty("decryptRefNumber", refNumber);
        finalrequestbody.addProperty("isCvv", isCvv);
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new 16-byte random IV is drawn for every call, so two requests with the same body
            // encrypt differently; the IV travels beside the ciphertext as iv.
            byte[] nonceByte = new byte[16];//128 bit randomize
            SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
            sr.nextBytes(nonceByte);
            String encrypted_data = ConstantMethods.aesNewEncrypt(finalrequestbody.toString(), bundle.getString("encryptionkey"), nonceByte);
            // An empty result from aesNewEncrypt is reported as an invalid encryption key with
            // DB011, and nothing is sent.
            if (encrypted_data.equals("")){
                showError("Unknown Error - invalid encryption key passed", "DB011");
            } else {
                String encodedNonce;
                // java.util.Base64 exists only from API 26; older devices use android.util.Base64
                // with NO_WRAP, so no line breaks enter the iv and the output matches the standard
                // encoder.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encodedNonce = Base64.getEncoder().encodeToString(nonceByte);
                } else {
                    encodedNonce = android.util.Base64.encodeToString(nonceByte, android.util.Base64.NO_WRAP);
                }
                mainrequest.addProperty("iv", encodedNonce);
                mainrequest.addProperty("key", bundle.getString("key"));
                mainrequest.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                mainrequest.addProperty("body", encrypted_data);
                ApiServices apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call call = apiServices.viewCard(mainrequest);
                ApiClient.hitServer(getContext(), call, new ConsentResponseCallBack(BottomViewcardDetails.this, isCvv));
            }
        } catch (Exception e) {
            showError("Unknown Error - " + e.getMessage(), "DB011");
            // The progress bars are hidden here as well, after showError has already asked the
            // sheet to dismiss.
            progressBar.setVisibility(View.GONE);
            verticalProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Decrypts the yppMetadata held in encryptionDetails with the Base64 key and iv the caller
     * passes. The result must hold non-empty cardNumber, cardName, expiryDate and encrypted_cvv,
     * or DB011 is reported. On success it fills both layouts, stores the CVV still encrypted and
     * shows *** in its place.
     */
    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    public static void populateCardDetails(BottomViewcardDetails bottomViewcardDetails, String key, String iv,String status) {
        try {
            JSONObject encryption_jsonObject = new JSONObject(bottomViewcardDetails.bundle.getString("encryptionDetails"));
            String decrypted_string = ConstantMethods.decryptGcmMetadata(encryption_jsonObject.getString("yppMetadata"), android.util.Base64.decode(key, android.util.Base64.DEFAULT), android.util.Base64.decode(iv, android.util.Base64.DEFAULT));
            JSONObject jsonObject = new JSONObject(decrypted_string);
            if (jsonObject.has("cardNumber") && !jsonObject.getString("cardNumber").equals("") && jsonObject.has("cardName") && !jsonObject.getString("cardName").equals("") && jsonObject.has("expiryDate") && !jsonObject.getString("expiryDate").equals("") && jsonObject.has("encrypted_cvv") && !jsonObject.getString("encrypted_cvv").equals("")){
                // With status FETCH_DEBIT_CARD_DETAILS the number is kept whole; for any other
                // status the first three characters are dropped, so a 19-character value becomes
                // 16.
                if (status.equals("FETCH_DEBIT_CARD_DETAILS")){
                   bottomViewcardDetails.cardNumber = jsonObject.getString("cardNumber");
                }else {
                    bottomViewcardDetails.cardNumber = jsonObject.getString("cardNumber").substring(3);
                }
                jsonObject.getString("cardName");
                bottomViewcardDetails.expiryDate = jsonObject.getString("expiryDate");
                // Inserts two spaces after every full group of four characters except the group
                // that ends the string, so 1111222233334444 becomes 1111  2222  3333  4444. A
                // 15-character number keeps its last three characters as a trailing group.
                String formattedString = bottomViewcardDetails.cardNumber .replaceAll("....(?!$)", "$0  ");
                bottomViewcardDetails.txtcardnumber.setText(formattedString);
                bottomViewcardDetails.verticaltxtcardnumber.setText(formattedString);
                bottomViewcardDetails.txtName.setText(jsonObject.getString("cardName"));
                bottomViewcardDetails.verticaltxtName.setText(jsonObject.getString("cardName"));
                bottomViewcardDetails.txtvalidtill.setText(bottomViewcardDetails.expiryDate);
                bottomViewcardDetails.verticaltxtvalidtill.setText(bottomViewcardDetails.expiryDate);
                bottomViewcardDetails.encryptedCvv = jsonObject.getString("encrypted_cvv");
                bottomViewcardDetails.cvvText.setText("***");
                bottomViewcardDetails.verticalCvvText.setText("***");
            }else {
                bottomViewcardDetails.showError( "Invalid EncryptionDetails","DB011");
            }
        } catch (JSONException e) {
            bottomViewcardDetails.showError( "Unknown Error - "+e.getMessage() ,"DB011");
        } catch (Exception e) {
            bottomViewcardDetails.showError( "Unknown Error - "+e.getMessage() ,"DB011");
        }
    }

    /**
     * Decrypts encryptedCode with the caller's Base64 key and iv and shows it as the CVV. It also
     * hides the copy icons, switches both eye icons to the visibility-off image and replaces the
     * expiry with XX/XX. It reads cardNumber, so populateCardDetails must have set it first;
     * otherwise the masking throws and is reported as DB011.
     */
    public static void revealCardDetails(BottomViewcardDetails bottomViewcardDetails,String key, String iv,String encryptedCode) {
        try{
            bottomViewcardDetails.imgcopy.setVisibility(View.GONE);
            // The horizontal copy icon is removed from the layout with GONE, while the vertical
            // one uses INVISIBLE and keeps its space.
            bottomViewcardDetails.verticalimgcopy.setVisibility(View.INVISIBLE);
            bottomViewcardDetails.img_eye.setImageResource(R.drawable.ic_visibility_off_tpt);
            bottomViewcardDetails.verticalimg_eye.setImageResource(R.drawable.ic_visibility_off_tpt);
            String decryptedCvv = ConstantMethods.decryptGcmMetadata(
                    encryptedCode,
                    android.util.Base64.decode(key, android.util.Base64.DEFAULT),
                    android.util.Base64.decode(iv, android.util.Base64.DEFAULT)
            );
            bottomViewcardDetails.cvvText.setText(decryptedCvv);
            bottomViewcardDetails.verticalCvvText.setText(decryptedCvv);
            // mask all but the last four digits
            String numericString = bottomViewcardDetails.cardNumber .replaceAll(".(?=.{4})", "X");
            // For 1111222233334444 the masked string is XXXXXXXXXXXX4444; the horizontal card
            // shows it in groups of four separated by three spaces, and the vertical card by one
            // space.
            String formattedString = numericString.replaceAll("....(?!$)", "$0   ");
            bottomViewcardDetails.txtcardnumber.setText(formattedString);
            bottomViewcardDetails.verticaltxtcardnumber.setText(numericString.replaceAll("....(?!$)", "$0 "));
            bottomViewcardDetails.txtvalidtill.setText("XX/XX");
            bottomViewcardDetails.verticaltxtvalidtill.setText("XX/XX");
        }catch (JSONException e) {
            bottomViewcardDetails.showError( "Unknown Error - "+e.getMessage() ,"DB011");
        } catch (Exception e) {
            bottomViewcardDetails.showError( "Unknown Error - "+e.getMessage() ,"DB011");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer outlives the view, so it is cancelled here; the null check covers a sheet
        // destroyed before onCreateView created the timer, such as one dismissed in onCreate.
        if (timer != null) {
            timer.cancel();
        }
    }


    /**
     * Hides the loading animation and text, then hands status_code and error_msg to the host in an
     * Intent with result Fail and source BottomViewCard before dismissing. Code that follows the
     * call in the caller still runs.
     */
    public final void showError(String message, String status_code) {
        animationView.setVisibility(View.GONE);
        verticaltxtload.setVisibility(View.GONE);
        Intent i = new Intent();
        i.putExtra("status_code", status_code);
        i.putExtra("error_msg", message);
        authenticationCallBack.getAuthenticationCallBack("Fail", i, "BottomViewCard");
        this.dismiss();

    }

    /**
     * context must be an Activity, since it is cast both for its inflater and for the
     * toast_layout_root parent; the toast is short and sits at the bottom with a 40-pixel vertical
     * offset.
     */
    public static void showToast(String message, Context context) {
        LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        View layout = layoutInflater.inflate(
                R.layout.toast_layout,
                ((Activity) context).findViewById(R.id.toast_layout_root)
        );

        TextView toastMessage = layout.findViewById(R.id.text);
        toastMessage.setText(message);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
