package com.melvebex.Fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.listeners.AuthenticationErrorHandler;
import com.melvebex.listeners.AuthenticationResponseCallback;
import com.melvebex.listeners.HideOnAnimationEnd;
import com.melvebex.listeners.MessageConcat;
import com.melvebex.listeners.ShowViewAnimationRunnable;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

@SuppressWarnings("CanBeFinal")
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public static int requestCode;
    public String purpose = "";
    public EditText pinDigit1;
    public EditText pinDigit2;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public EditText pinDigit5;
    public EditText pinDigit6;
    public EditText cardDigit1;
    public EditText cardDigit2;
    public EditText cardDigit3;
    public EditText cardDigit4;
    public EditText editBox11;
    public EditText editBox12;
    public EditText editBox13;
    public EditText editBox14;
    public TextView digitLabel11;
    public TextView digitLabel12;
    public TextView digitLabel13;
    public TextView digitLabel14;
    public String title = "Authentication";
    public CreateSrActivity activity;
    public String customerId = "";
    public String accountNumber2 = "";
    public String beneficiaryName = "";
    public String confirmPinValue = "";
    public String cardNumber2 = "";
    public String accountKey = "";
    public String accountKey2 = "";
    public String expiryDate = "";
    public LinearLayout contentLayout;
    public LinearLayout buttonLayout;
    public LinearLayout keypadLayout;
    public ImageView closeIcon;
    public RecyclerView detailsRecycler;
    public TextView enter6DigitText;
    public final SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    public final SDKCustomLoader accountLoader = SDKCustomLoader.getInstance();
    public final int maxInputLength = 45;
    public final int pinLength = 14;
    public LinearLayout actionContainer;
    public LinearLayout footerLayout;
    public Bundle arguments;
    public SlideToActView slideToAct;
    public AuthenticationCallBack authenticationCallback;
    public BottomCancelCallBack cancelCallback;
    public TextView digitLabel1;
    public TextView digitLabel2;
    public TextView digitLabel3;
    public TextView digitLabel4;
    public TextView digitLabel5;
    public TextView atmPrimaryStatus;
    public TextView atmDomSingleTxnLimitText;
    public TextView atmIntFlagText;
    public TextView atmIntTxnText;
    public TextView digitLabel10;
    public String cardNumber;
    public boolean isProcessing = false;
    public TextView errorTextView;
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout headerLayout;
    public RelativeLayout contentLayout2;
    public EditText[] editBoxes;
    @SuppressWarnings("FieldCanBeLocal")
    public LRSCallback lrsCallback;
    public boolean isDataLoaded;
    public String accountNumber;
    public LinearLayout cardControlsLayout;
    public LinearLayout keyRowLayout2;
    public LinearLayout atmLayout;
    public LinearLayout ecomLayout;
    public LinearLayout contactlessLayout;
    public LinearLayout dpSectionLayout;
    public View posSectionDivider;
    public View atmSectionDivider;
    public View ecomSectionDivider;
    public View contactlessSectionDivider;
    public View dpSectionDivider;
    public TextView dialogTitle;
    public TextView balanceText;
    public TextView amountLabel;
    public TextView budgetFlagText;
    public TextView contactlessPrimaryStatus;
    public TextView contactlessDomSingleTxnLimitText;
    public TextView contactIntFlagText;
    public TextView contactIntTxnText;
    public TextView infoText1;
    public TextView beneficiaryNameText;
    public TextView titleText;
    public TextView atmDomLimitText;
    public TextView atmIntLimitText;
    public TextView domesticPosLimitText;
    public TextView ecomIntLimitText;
    public TextView contactlessDomLimitText;
    public TextView contactlessIntLimitText;
    public TextView cardNumberText;
    public String partnerAccountNumber = "";


    /**
     * Also stores the callback in a static field on ConstantMethods, so each new instance replaces
     * the callback set by the previous one.
     */
    public BottomSheetAuthentication(Context activity, AuthenticationCallBack callback) {
        authenticationCallback = callback;
        ConstantMethods.authenticationCallBack = callback;
    }

    public BottomSheetAuthentication(Context activity, AuthenticationCallBack callback, BottomCancelCallBack cancelCallback2) {
        authenticationCallback = callback;
        cancelCallback = cancelCallback2;
        ConstantMethods.authenticationCallBack = callback;
        ConstantMethods.bottomCancelCallBack = cancelCallback2;
    }

    /**
     * Unlike the other constructors, this one leaves the static callbacks in ConstantMethods
     * unchanged.
     */
    public BottomSheetAuthentication(Context activity, LRSCallback callback, BottomCancelCallBack cancelCallback2, boolean isDataLoadedForLRS) {
        lrsCallback = callback;
        isDataLoaded = isDataLoadedForLRS;
        cancelCallback = cancelCallback2;
    }

    /**
     * Builds the PIN block by XORing a PIN field with a card field, one hex digit at a time. For
     * PIN 1234 the PIN field is "041234ffffffffff" (16 chars), and a 16-digit card gives "0000"
     * plus 12 card digits (16 chars), so the result has 16 lowercase hex digits. Because the PIN
     * is an int, a PIN written with leading zeros such as 0123 is encoded as 123 with length 3. A
     * negative PIN puts '-' into the field, and parsing that as hex throws.
     */
    public static String getDebitCardPinBlock(int pin, String cardNumber) {
        String result = "";
        // PIN field: "0", PIN length, PIN digits, padded with 'f'
        String pinField = "0" + String.valueOf(pin).length() + pin;
        // The 14 is counted against the PIN digits only, so a 4-digit PIN gets 10 'f' characters.
        // A PIN longer than 14 digits gets no padding.
        int paddingLength = 14 - String.valueOf(pin).length();
        String padding = new String(new char[Math.max(0, paddingLength)]).replace('\0', 'f');
        String paddedPinField = pinField + padding;
        // Card field: "0000" followed by digits 4 to 15 of the card number
        String cardField = MessageConcat.concat("0000", cardNumber.substring(Math.min(3, cardNumber.length()), Math.min(15, cardNumber.length())));
        // Both strings are reversed so the XOR pairs digits from their right ends. If the lengths
        // differ, the extra leading characters of the longer string are dropped.
        char[] pinChars = new StringBuilder(paddedPinField).reverse().toString().toCharArray();
        char[] cardChars = new StringBuilder(cardField).reverse().toString().toCharArray();
        for (int i = 0; i < pinChars.length && i < cardChars.length; i++) {
            // Each digit is parsed as hex, so an 'f' pad XOR digit d gives 15 - d. Any non-hex
            // character throws NumberFormatException.
            String xoredHex = Integer.toHexString(Integer.parseInt(String.valueOf(pinChars[i]), 16)
                    ^ Integer.parseInt(String.valueOf(cardChars[i]), 16));
            // Each result is prepended, which undoes the reversal so the output keeps the original
            // left-to-right order.
            result = xoredHex + result;
        }
        return result;
    }

    @SuppressWarnings("ExtractMethodRecommender")
    public static void shakeAndVibrate(BottomSheetAuthentication context) {

        float[] floats = {0, 25, -25, 25, -25, 15, -15, 6, -6, 0};
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(context.enter6DigitText, "translationX", floats).setDuration(500);
        objectAnimator.start();
        // Get the Vibrator service
        Vibrator vibrator = (Vibrator) context.getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Vibrate for 500 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a VibrationEffect using the VibrationEffect.createOneShot() factory method
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            // Older API levels
            vibrator.vibrate(500);
        }
    }

    /**
     * Shows three identical rows built from withdrawalMode, reasonCode and partnerAccountNumber.
     * The recycler stays hidden when validation fails.
     */
    public static void populateFdDetails(BottomSheetAuthentication context) {

        try {

            JSONObject transactionDetails = new JSONObject(context.arguments.getString("TransactionDetails"));

            // has() is checked first so the getString calls that follow do not throw for a missing
            // key. Empty values are rejected with DB034.
            if (!transactionDetails.has("withdrawalMode") || transactionDetails.getString("withdrawalMode") == null || transactionDetails.getString("withdrawalMode").equals("")
                    || !transactionDetails.has("reasonCode") || transactionDetails.getString("reasonCode") == null || transactionDetails.getString("reasonCode").equals("")) {
                context.sendFailure("Invalid transaction details", "DB034");
                return;
            }
            // A missing or empty customerId is also rejected with DB034 before anything is shown.
            if (!context.arguments.containsKey("customerId") || context.arguments.getString("customerId") == null || context.arguments.getString("customerId").equals("")) {
                context.sendFailure("Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> partnerDetailDataList = new ArrayList<>();
            context.detailsRecycler.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 3; i++) {
                PartnerDetailsModule mData = new PartnerDetailsModule();
                mData.setWithdrawalMode(transactionDetails.getString("withdrawalMode"));
                mData.setReasonCode(transactionDetails.getString("reasonCode"));
                mData.setAccountNumber(context.partnerAccountNumber);
                partnerDetailDataList.add(mData);
            }
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailDataList, context.getContext(), "CLOSE_FD");
            context.detailsRecycler.setLayoutManager(new LinearLayoutManager(context.getContext(), RecyclerView.VERTICAL, false));
            context.detailsRecycler.setAdapter(adapter);

        } catch (Exception e) {
            // Errors from parsing TransactionDetails or building the rows are reported here as
            // DB034.
            AuthenticationErrorHandler.reportError(context, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Same checks as populateFdDetails, but builds four rows and tags the adapter "CLOSE_RD".
     */
    public static void populateRdDetails(BottomSheetAuthentication context) {
        try {

            JSONObject transactionDetails = new JSONObject(context.arguments.getString("TransactionDetails"));
            if (!transactionDetails.has("withdrawalMode") || transactionDetails.getString("withdrawalMode") == null || transactionDetails.getString("withdrawalMode").equals("")
                    || !transactionDetails.has("reasonCode") || transactionDetails.getString("reasonCode") == null || transactionDetails.getString("reasonCode").equals("")) {
                context.sendFailure("Invalid transaction details", "DB034");
                return;
            }

            if (!context.arguments.containsKey("customerId") || context.arguments.getString("customerId") == null || context.arguments.getString("customerId").equals("")) {
                context.sendFailure("Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> partnerDetailDataList = new ArrayList<>();
            context.detailsRecycler.setVisibility(View.VISIBLE);
            for (int i = 1; i <= 4; i++) {
                PartnerDetailsModule mData = new PartnerDetailsModule();
                mData.setWithdrawalMode(transactionDetails.getString("withdrawalMode"));
                mData.setReasonCode(transactionDetails.getString("reasonCode"));
                mData.setAccountNumber(context.partnerAccountNumber);
                partnerDetailDataList.add(mData);
            }
            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailDataList, context.getContext(), "CLOSE_RD");
            context.detailsRecycler.setLayoutManager(new LinearLayoutManager(context.getContext(), RecyclerView.VERTICAL, false));
            context.detailsRecycler.setAdapter(adapter);

        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(context, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Sends a two-level request. The inner payload is encrypted with a new random 16-byte IV, and
     * the outer envelope carries that IV in Base64 next to the encrypted body. The IV sent must be
     * the same bytes used to encrypt, or the body cannot be decrypted.
     */
    public static void fetchHashKey(BottomSheetAuthentication context) {
        JsonObject mainPayload1 = new JsonObject();
        JsonObject mainPayload = new JsonObject();

        mainPayload.addProperty("customerId", context.arguments.getString("customerId"));
        mainPayload.addProperty("purpose", context.purpose);
        mainPayload.addProperty("partnerReferenceNumber", context.arguments.getString("PartnerReferenceNumber"));
        mainPayload.addProperty("accountKey", context.arguments.getString("accountKey"));

        try {
            byte[] ivAsBytes;
            ConstantMethods cl = new ConstantMethods();
            ivAsBytes = new byte[16];
            SecureRandom r = SecureRandom.getInstance("SHA1PRNG");
            r.nextBytes(ivAsBytes);

            @SuppressWarnings("deprecation") String encryptedBody = ConstantMethods.aesNewEncrypt(mainPayload.toString(), context.arguments.getString("encryptionkey"), ivAsBytes);
            // An empty result from aesNewEncrypt is taken as a bad encryption key, so the request
            // stops before any network call.
            if (encryptedBody.equals("")) {
                context.sendFailure("Unknown Error - invalid encryption key passed", "DB011");
                return;
            }

            String ivString;
            // java.util.Base64 needs API 26. The android.util NO_WRAP form gives the same
            // single-line string on older devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ivString = Base64.getEncoder().encodeToString(ivAsBytes);
            } else {
                //noinspection deprecation
                ivString = android.util.Base64.encodeToString(ivAsBytes, android.util.Base64.NO_WRAP);
            }

            mainPayload1.addProperty("iv", ivString);
            mainPayload1.addProperty("key", context.arguments.getString("key"));
            mainPayload1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            mainPayload1.addProperty("body", encryptedBody);


            @SuppressWarnings("deprecation") Call<JsonObject> call = ApiClient.getClient(context.getContext()).create(ApiServices.class).gethashkey(mainPayload1);
            ApiClient.hitServer(context.getContext(), call, new AuthenticationResponseCallback(context));

        } catch (Exception ignored) {
        }
    }

    /**
     * Decrypts "yppMetadata" from TransactionDetails using the Base64-decoded encryptedData and
     * ivCrypt. cardNumber changes only when the result contains "setPinRefNumber". Otherwise it
     * keeps its earlier value.
     */
    public static void decryptMetadataResponse(BottomSheetAuthentication context, String encryptedData, String ivCrypt) {
        try {
            JSONObject transactionDetails = new JSONObject(context.arguments.getString("TransactionDetails"));
            String decryptedString = ConstantMethods.decryptGcmMetadata(transactionDetails.getString("yppMetadata"), android.util.Base64.decode(encryptedData, android.util.Base64.NO_WRAP), android.util.Base64.decode(ivCrypt, android.util.Base64.NO_WRAP));
            JSONObject object = new JSONObject(decryptedString);
            if (object.has("setPinRefNumber")) {
                context.cardNumber = object.getString("setPinRefNumber");
            }


        } catch (JSONException e) {
            e.getMessage();
            // Parse failures and other errors both end as DB011, with the exception message
            // appended.
            context.sendFailure("Unknown Error - " + e.getMessage(), "DB011");
        } catch (Exception e) {
            e.getMessage();
            context.sendFailure("Unknown Error - " + e.getMessage(), "DB011");
        }
    }


    /**
     * Accepts upper and lower case hex digits. Any other character throws
     * IllegalArgumentException.
     */
    public static int hexCharToInt(char c) {
        if (c >= '0' && c <= '9') {
            return (c - '0');
        }
        if (c >= 'A' && c <= 'F') {
            return (c - 'A' + 10);
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a' + 10);
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The output length follows hexString1. hexString2 must be at least that long or charAt
     * throws, and any extra characters in it are ignored. Example: "a5" XOR "5a" gives "ff".
     */
    public static String xorHexStrings(String hexString1, String hexString2) {

        int length = hexString1.length();
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            int xoredInt = hexCharToInt(hexString1.charAt(i)) ^ hexCharToInt(hexString2.charAt(i));

            if (xoredInt < 0 || xoredInt > 15) {
                throw new IllegalArgumentException();
            }

            // Convert the result to hexadecimal format
            result[i] = "0123456789ABCDEF".charAt(xoredInt);
        }

        String resNew = new String(result);
        // The table builds uppercase digits, so this step is what makes the result lowercase.
        resNew = resNew.toLowerCase();

        return resNew;
    }

    public static boolean isValidAmount(String amount) {
        try {
            // String.matches needs the whole string to match either branch. Up to 9 integer digits
            // are allowed, with 1 or 2 decimals if there is a point. So "123456789.12" and ".5"
            // pass, and "1.234" fails. An empty string also matches.
            boolean matches = amount.matches("^\\d{0,9}|\\d{0,9}\\.\\d{1,2}$");
            if (matches) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            // A null amount lands here and is reported as invalid.
            return false;
        }
    }

    /**
     * view1 slides out to the left over 300 ms. view2 starts sliding in from the right after 250
     * ms and lasts 200 ms, so the two overlap for 50 ms and view2 settles at 450 ms.
     */
    public static void slideViews(View view1, View view2) {
        // Create an animation for moving view1 to the left
        TranslateAnimation view1Animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        view1Animation.setDuration(300);
        view1Animation.setInterpolator(new AccelerateInterpolator());
        view1.startAnimation(view1Animation);

        // Create an animation for moving view2 in from the right
        TranslateAnimation view2Animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        view2Animation.setDuration(200);
        view2Animation.setInterpolator(new AccelerateInterpolator());

        // Hand view2 and its animation over after a short delay
        new Handler(Looper.getMainLooper()).postDelayed(new ShowViewAnimationRunnable(view2, view2Animation), 250);

        // Listen for the end of view1's animation
        view1Animation.setAnimationListener(new HideOnAnimationEnd(view1));
    }

    /**
     * Allows at most 17 characters and no decimal point. The remaining check is left to
     * ConstantMethods.isNumeric.
     */
    public static boolean isValidNumeric(String str) {
        return str.length() <= 17 && !str.contains(".") && ConstantMethods.isNumeric(str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is created, or the theme is not applied.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
    }
}
