/*
 * Presents a non-cancellable bottom sheet that checks a partner's request bundle, shows the
 * transaction about to be authorised, and collects a six-digit MPIN on a custom keypad, plus a new
 * four-digit card PIN for the two PIN-generation purposes. onCreateView binds the views, then
 * validateInputs checks the bundle and calls dispatchPurpose, which picks a purpose-specific
 * validator that fills the details list or the card-control panels. The keyboard callbacks unlock
 * the slide control and, once six session values are all non-empty, call submitAuthentication;
 * otherwise they call requestHashKey. submitAuthentication builds a PIN block and a SHA-512
 * metadata hash and hands an encrypted result to the stored callback. Failures go through
 * sendFailure, which reports a status code and dismisses the sheet.
 */
package com.melvebex.Fragment;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.listeners.AccountNumberCallback;
import com.melvebex.listeners.AuthBackspaceKeyListener;
import com.melvebex.listeners.AuthBackspaceKeyListenerAlt;
import com.melvebex.listeners.AuthResponseCallback;
import com.melvebex.listeners.AuthTouchBlocker;
import com.melvebex.listeners.AuthenticationBackspaceListener;
import com.melvebex.listeners.AuthenticationCancelListener;
import com.melvebex.listeners.AuthenticationClickListener;
import com.melvebex.listeners.AuthenticationDoneEditorListener;
import com.melvebex.listeners.AuthenticationEditorActionListener;
import com.melvebex.listeners.AuthenticationSubmitEditorActionListener;
import com.melvebex.listeners.AuthenticationEditorActionListener3;
import com.melvebex.listeners.AuthenticationEditorSimpleListener;
import com.melvebex.listeners.AuthenticationErrorHandler;
import com.melvebex.listeners.AuthenticationFirstBoxKeyListener;
import com.melvebex.listeners.AuthenticationResponseCallback;
import com.melvebex.listeners.AuthenticationSecondBoxKeyListener;
import com.melvebex.listeners.AuthenticationSubmitListener;
import com.melvebex.listeners.AuthenticationTask;
import com.melvebex.listeners.AuthenticationTextHelper;
import com.melvebex.listeners.BottomSheetAuthenticationCallback;
import com.melvebex.listeners.ContinueClickListener;
import com.melvebex.listeners.HideOnAnimationEnd;
import com.melvebex.listeners.IgnoreFocusChangeListener;
import com.melvebex.listeners.MessageConcat;
import com.melvebex.listeners.PinSlideCompleteListener;
import com.melvebex.listeners.PinTextUtils;
import com.melvebex.listeners.AuthenticationResendTimerClickListener;
import com.melvebex.listeners.ShowViewAnimationRunnable;
import com.melvebex.listeners.TextInputHelper;
import com.melvebex.Adapter.BottomPartnerDetailsAdapter;
import com.melvebex.Adapter.PartnerDetailsAdapter;
import com.melvebex.CreateSrActivity;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.Modules.PartnerDetailsModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationMpinCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;
import com.melvebex.interfaces.LRSCallback;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements three listener interfaces so other parts of the flow can call back into this sheet.
 * The keyboard view is given this sheet through setInItListner, which is how getkeyboardCallBack
 * and getDonekeyboardCallBack can be reached, and getAuthenticationMpin offers the same
 * submit-or-fetch step from the MPIN side. Most state sits in public fields, and the helper
 * listener classes wired up in onCreateView are each constructed with this fragment.
 */
@SuppressWarnings("CanBeFinal")
public class BottomSheetAuthentication extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner, AuthenticationMpinCallBack {

    public static int requestCode;
    /**
     * Stays "" until dispatchPurpose reaches the switch with a non-empty value. Sent as-is in the
     * hash key request, and stays empty unless set before requestHashKey runs.
     */
    public String purpose = "";
    /**
     * pinDigit1 to pinDigit6 are the six MPIN boxes. getDonekeyboardCallBack joins them untrimmed
     * to test the length, and submitAuthentication joins them trimmed to build the PIN hash. Only
     * pinDigit1 starts enabled, and it supplies the InputConnection handed to the keyboard view.
     */
    public EditText pinDigit1;
    public EditText pinDigit2;
    public EditText pinDigit3;
    public EditText pinDigit4;
    public EditText pinDigit5;
    public EditText pinDigit6;
    /**
     * cardDigit1 to cardDigit4 hold the new card PIN for GENERATE_DEBIT_CARD_PIN and
     * GENERATE_CC_PIN. submitAuthentication joins them untrimmed into newCardPin, while
     * getkeyboardCallBack joins them trimmed to compare them with editBox11 to editBox14.
     */
    public EditText cardDigit1;
    public EditText cardDigit2;
    public EditText cardDigit3;
    public EditText cardDigit4;
    /**
     * editBox11 to editBox14 are the confirmation group. getkeyboardCallBack compares their
     * trimmed text with cardDigit1 to cardDigit4, so for PIN generation the slide control unlocks
     * only when both four-box groups hold the same string.
     */
    public EditText editBox11;
    public EditText editBox12;
    public EditText editBox13;
    public EditText editBox14;
    /**
     * digitLabel11 to digitLabel14 are bound to txtDomEcomFlag, txtDomEcomTxn, txtEcomIntFlag and
     * txtEcomIntTxn of the card-controls panel. applyProductStatus("ecom", ...) sets the flag
     * texts and hides limits, and showCardControls writes the two limit texts.
     */
    public TextView digitLabel11;
    public TextView digitLabel12;
    public TextView digitLabel13;
    public TextView digitLabel14;
    /**
     * Starts as "Authentication". dispatchPurpose overwrites it with the purpose name for the two
     * PIN-generation purposes. onCreateView passes it to the keyboard view only after
     * validateInputs has run, so the keyboard view receives the overwritten value.
     */
    public String title = "Authentication";
    /**
     * Set only in the CREATE_LRS branch of onCreateView, by casting the host activity.
     * submitAuthentication reads the remittance fields from it (PAN, currencies, amounts, names,
     * addresses, codes, source of fund) when building the CREATE_LRS metadata string and the
     * source_of_fund property.
     */
    public CreateSrActivity activity;
    /**
     * Session value kept apart from the bundle's customerId. submitAuthentication sends it as
     * ypp_request_number, puts it first in the inner string that becomes the PIN block, and places
     * it in every metadata string. While it is empty, the keyboard callbacks call requestHashKey
     * instead of submitting.
     */
    public String customerId = "";
    /**
     * Passed with the entered MPIN and the literal 500 to PinEncryption.getMpinHash, whose result
     * is part of the PIN block's inner string. It must be non-empty before the keyboard callbacks
     * will submit.
     */
    public String accountNumber2 = "";
    /**
     * Read by submitAuthentication only as the last argument to
     * ConstantMethods.generateEncryptedRequestBody when the final payload is wrapped. Like the
     * other five session values, it must be non-empty before the keyboard callbacks submit.
     */
    public String beneficiaryName = "";
    /**
     * One of the six values the keyboard callbacks require before submitting. submitAuthentication
     * parses it with the yyyy-MM-dd'T'HH:mm:ss pattern, so a value of any other shape ends the
     * flow with DB011.
     */
    public String confirmPinValue = "";
    /**
     * Passed to ConstantMethods.encryptnewPinBlock as its second argument for every purpose except
     * CC_TXN_EMI_CONVERSION, which builds its PIN block through encryptMpin instead.
     */
    public String cardNumber2 = "";
    /**
     * Session field, not the bundle value. Wherever the bundle's account key goes into a request
     * payload or a metadata string, it is read through arguments.getString("accountKey") instead
     * of this field.
     */
    public String accountKey = "";
    /**
     * Read only by encryptMpin, which turns it into an RSA public key through AadharAuthGenrator
     * for the CC_TXN_EMI_CONVERSION PIN block.
     */
    public String accountKey2 = "";
    /**
     * Parsed by encryptMpin with the yyyy-MM-dd'T'HH:mm:ss format that submitAuthentication passes
     * in. If it is not after the current second, encryptMpin reports DB038 and returns an empty
     * string.
     */
    public String expiryDate = "";
    public LinearLayout contentLayout;
    public LinearLayout buttonLayout;
    public LinearLayout keypadLayout;
    public ImageView closeIcon;
    /**
     * Shared by the purpose validators. Each one builds PartnerDetailsModule rows and attaches an
     * adapter with a mode string such as "DebitCard", "BENE" or "REQUEST_FD".
     * populateTransactionLimits hides it in favour of actionContainer.
     */
    public RecyclerView detailsRecycler;
    /**
     * The label that shakeAndVibrate moves sideways.
     */
    public TextView enter6DigitText;
    /**
     * Shown by requestHashKey and requestSymmetricKey while they build and send a request. Those
     * methods hide it themselves only on their failure paths; the request path leaves it showing.
     * accountLoader below plays the same role for requestAccountNumber.
     */
    public final SDKCustomLoader progressLoader = SDKCustomLoader.getInstance();
    public final SDKCustomLoader accountLoader = SDKCustomLoader.getInstance();
    public final int maxInputLength = 45;
    public final int pinLength = 14;
    /**
     * The card-limits panel that populateTransactionLimits makes visible once the flags and card
     * number have passed their checks.
     */
    public LinearLayout actionContainer;
    public LinearLayout footerLayout;
    /**
     * Read by every check in this class. It must be set before dispatchPurpose,
     * hasTransactionDetails or isMpinMode is called, since none of them test it for null.
     * Must hold TransactionDetails as a JSON object string, plus customerId and accountKey, before
     * any setup method runs. Read for every purpose, so it must be set before submitting. Every
     * purpose except CREATE_LRS also needs "TransactionDetails". populateTransactionLimits and
     * showCardDetails also read "customerId" from it.
     */
    public Bundle arguments;
    /**
     * Starts locked in the disabled colour. getkeyboardCallBack unlocks it once every box is
     * filled, and for PIN generation only when the two card PIN groups match. Slide completion
     * goes to PinSlideCompleteListener, and touches go through AuthTouchBlocker.
     */
    public SlideToActView slideToAct;
    /**
     * Receives "Success" from submitAuthentication for every purpose but CREATE_LRS, and "Fail"
     * from sendFailure when isDataLoaded is false. It stays null when the no-argument or the LRS
     * constructor was used.
     */
    public AuthenticationCallBack authenticationCallback;
    /**
     * Stored by the three-argument and the LRS constructors. The three-argument constructor also
     * copies it into the static ConstantMethods.bottomCancelCallBack.
     */
    public BottomCancelCallBack cancelCallback;
    /**
     * digitLabel1 to digitLabel4 are bound to txtDomPosFlag, txtDomPosTxn, txtPosIntFlag and
     * txtPosIntTxn. applyProductStatus("pos", ...) colours the two flags and may hide the two
     * limits, and showCardControls writes the limit texts.
     */
    public TextView digitLabel1;
    public TextView digitLabel2;
    public TextView digitLabel3;
    public TextView digitLabel4;
    /**
     * digitLabel5 is the status text of the dp section, bound to txtDomUpiFlag. showCardControls
     * sets it from dpRestrictInd, and digitLabel10 below shows that section's spend limit.
     */
    public TextView digitLabel5;
    /**
     * The ATM flag and limit texts, bound to txtDomAtmFlag, txtDomAtmTxn, txtAtmIntFlag and
     * txtAtmIntTxn. They are updated by applyProductStatus("atm", ...) and by the ATM limit steps
     * of showCardControls.
     */
    public TextView atmPrimaryStatus;
    public TextView atmDomSingleTxnLimitText;
    public TextView atmIntFlagText;
    public TextView atmIntTxnText;
    /**
     * Shows dpSinglSpendLmt. It is hidden when dpRestrictInd is "1", and its text is still written
     * afterwards while it stays hidden.
     */
    public TextView digitLabel10;
    public String cardNumber;
    /**
     * Set to true whenever getkeyboardCallBack unlocks the slide control and to false whenever it
     * relocks it, so it mirrors the lock state.
     */
    public boolean isProcessing = false;
    /**
     * Bound to txtinternationalFlag. populateTransactionLimits writes Y or N into it from
     * InternationalFlag.
     */
    public TextView errorTextView;
    /**
     * Custom keypad bound in onCreateView. It writes through pinDigit1's InputConnection and
     * receives this sheet as its listener and the editBoxes array.
     */
    public BottomSheetKeyboardView keyboardView;
    public RelativeLayout headerLayout;
    public RelativeLayout contentLayout2;
    /**
     * Fourteen boxes in the order MPIN, new card PIN, confirmation. It is handed, with title and
     * the footer and keypad layouts, to the keyboard view.
     */
    public EditText[] editBoxes;
    /**
     * Set only by the LRS constructor. sendFailure uses it when isDataLoaded is true, and
     * submitAuthentication uses it for a CREATE_LRS success.
     */
    @SuppressWarnings("FieldCanBeLocal")
    public LRSCallback lrsCallback;
    /**
     * Set only by the LRS constructor. It decides whether onCreateView skips validateInputs for
     * CREATE_LRS and which callback sendFailure reports to.
     */
    public boolean isDataLoaded;
    public String accountNumber;
    /**
     * The credit-card controls panel that showCardControls makes visible. keyRowLayout2,
     * atmLayout, ecomLayout, contactlessLayout and dpSectionLayout are its five sections, and each
     * is shown with its divider only when its section has data.
     */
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
    /**
     * Bound to txtconfirm6digitpinerror. It is made VISIBLE when the new and confirmation card PIN
     * groups differ or the six-character second group is short, and made INVISIBLE when not all
     * boxes are filled.
     */
    public TextView dialogTitle;
    /**
     * balanceText is bound to txtEcomDomLimit and amountLabel to txtPosIntLimit.
     * populateTransactionLimits writes EcomDomLimit and PosIntLimit into them with the rupee sign.
     */
    public TextView balanceText;
    public TextView amountLabel;
    /**
     * Shows Y or N from BudgetFlag in populateTransactionLimits.
     */
    public TextView budgetFlagText;
    /**
     * The contactless flag and limit texts, bound to txtDomContactFlag, txtDomContactTxn,
     * txtContactIntFlag and txtContactIntTxn, and driven by applyProductStatus("contactless", ...)
     * and showCardControls.
     */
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
    /**
     * Copied into every row built by populateFdDetails and populateRdDetails. It starts as an
     * empty string.
     */
    public String partnerAccountNumber = "";
    /**
     * Inserted by submitAuthentication into most metadata strings. Its position differs by
     * purpose: after deviceToken for beneficiary, nominee and standing-instruction purposes, and
     * after accountKey for most debit-card and deposit purposes.
     */
    public String pendingMessage;
    public String extraValue;
    public String mobileNumber = "";
    public LinearLayout mpinButton, pwdButton;
    public LinearLayout detailsLayout;
    public String accNo = "";
    public EditText mpin0, mpin1, mpin2, mpin3;
    public EditText inputField;
    public String alias = "";
    public EditText mpinDigit1, mpinDigit2, mpinDigit3, mpinDigit4, mpinDigit5, mpinDigit6;
    public EditText pin_digit_2;
    public EditText pin_digit_3;
    public EditText pin_digit_4;
    public EditText edit_box_13;
    public EditText card_digit_2;
    public TextView info_text;
    public boolean dataLoaded;
    public String hashKey;
    public String mPin = "";


    /**
     * Framework constructor used when Android recreates the fragment. A sheet built this way has
     * no callbacks.
     */
    public BottomSheetAuthentication() {
    }

    /**
     * Stores the callback on this instance and also in the static
     * ConstantMethods.authenticationCallBack, so code that reads the static field sees the
     * callback of the most recently constructed sheet.
     */
    public BottomSheetAuthentication(Context activity, AuthenticationCallBack callback) {
        authenticationCallback = callback;
        ConstantMethods.authenticationCallBack = callback;
    }

    /**
     * Same as the two-argument form, and also stores the cancel callback on the instance and in
     * the static ConstantMethods.bottomCancelCallBack.
     */
    public BottomSheetAuthentication(Context activity, AuthenticationCallBack callback, BottomCancelCallBack cancelCallback2) {
        authenticationCallback = callback;
        cancelCallback = cancelCallback2;
        ConstantMethods.authenticationCallBack = callback;
        ConstantMethods.bottomCancelCallBack = cancelCallback2;
    }

    /**
     * Constructor for the LRS flow. With isDataLoadedForLRS true, sendFailure reports to
     * lrsCallback, and for CREATE_LRS onCreateView skips bundle validation and runs
     * AuthenticationTask directly. Unlike the other callback constructors it writes no static
     * field and leaves authenticationCallback null.
     */
    public BottomSheetAuthentication(Context activity, LRSCallback callback, BottomCancelCallBack cancelCallback2, boolean isDataLoadedForLRS) {
        lrsCallback = callback;
        isDataLoaded = isDataLoadedForLRS;
        cancelCallback = cancelCallback2;
    }

    /**
     * Builds the PIN block by XORing a PIN field with a card field, one hex digit at a time. For
     * PIN 1234 the PIN field is "041234ffffffffff" (16 chars), and a 16-digit card gives "0000"
     * plus 12 card digits (16 chars), so the result has 16 lowercase hex digits. The PIN is a
     * String, so a PIN written with leading zeros such as 0123 keeps length 4. A non-hex
     * character in the PIN throws.
     */
    public static String getDebitCardPinBlock(String pin, String cardNumber) {
        String result = "";
        // PIN field: "0", PIN length, PIN digits, padded with 'f'
        String pinField = "0" + String.valueOf(pin).length() + pin;
        // Padding brings the field to 16 characters: two header characters, the PIN, and 14 minus
        // the PIN length. For a PIN longer than 14, Math.max keeps the pad empty and the field
        // grows past 16.
        int paddingLength = 14 - String.valueOf(pin).length();
        String padding = new String(new char[Math.max(0, paddingLength)]).replace('\0', 'f');
        String paddedPinField = pinField + padding;
        // Card field: "0000" followed by digits 4 to 15 of the card number
        String cardField = MessageConcat.concat("0000", cardNumber.substring(Math.min(3, cardNumber.length()), Math.min(15, cardNumber.length())));
        // Both fields are reversed and walked from index 0, so digits pair from their right-hand
        // ends. The shorter field sets the result length. For a 10-digit card, the card field is
        // "0000" plus seven digits (11 characters), so only the rightmost 11 characters of the PIN
        // field are used.
        char[] pinChars = new StringBuilder(paddedPinField).reverse().toString().toCharArray();
        char[] cardChars = new StringBuilder(cardField).reverse().toString().toCharArray();
        for (int i = 0; i < pinChars.length && i < cardChars.length; i++) {
            // Each pair is parsed as one hex digit and XORed. The result is 0 to 15, so
            // toHexString gives one lowercase character, and prepending it undoes the reversal.
            // PIN field 'f' against card digit '7' gives 15 XOR 7 = 8, written as "8".
            String xoredHex = Integer.toHexString(Integer.parseInt(String.valueOf(pinChars[i]), 16)
                    ^ Integer.parseInt(String.valueOf(cardChars[i]), 16));
            result = xoredHex + result;
        }
        return result;
    }

    /**
     * Signals a bad entry in two ways: a 500 ms sideways shake of enter6DigitText through
     * translationX keyframes, and a 500 ms vibration. createOneShot is used from API 26, and the
     * older vibrate(long) call below that.
     */
    @SuppressWarnings("ExtractMethodRecommender")
    public static void shakeAndVibrate(BottomSheetAuthentication context) {

        // ObjectAnimator spreads the ten keyframes evenly over the duration. The label swings 25
        // px each side, then 15 and 6, and ends at 0, so the motion dies down and the label
        // returns to rest.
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
     * Validates CLOSE_FD input: TransactionDetails needs non-empty withdrawalMode and reasonCode,
     * and the bundle needs a non-empty customerId. It then fills detailsRecycler with three rows
     * in "CLOSE_FD" mode. Each row copies partnerAccountNumber as it stands when the method runs.
     * Any exception, including a JSON parse failure, goes to AuthenticationErrorHandler with
     * DB034.
     */
    public static void populateFdDetails(BottomSheetAuthentication context) {

        try {

            JSONObject transactionDetails = new JSONObject(context.arguments.getString("TransactionDetails"));

            // Each has() test comes before its getString, and || stops at the first true test, so
            // a missing key fails here instead of throwing. For a present key, getString returns a
            // string, so the empty-string tests are what catch blank values.
            if (!transactionDetails.has("withdrawalMode") || transactionDetails.getString("withdrawalMode") == null || transactionDetails.getString("withdrawalMode").equals("")
                    || !transactionDetails.has("reasonCode") || transactionDetails.getString("reasonCode") == null || transactionDetails.getString("reasonCode").equals("")) {
                context.sendFailure("Invalid transaction details", "DB034");
                return;
            }
            // customerId is checked in the bundle, not in TransactionDetails. A missing key, a
            // null value and an empty string all report DB034.
            if (!context.arguments.containsKey("customerId") || context.arguments.getString("customerId") == null || context.arguments.getString("customerId").equals("")) {
                context.sendFailure("Invalid transaction details", "DB034");
                return;
            }

            ArrayList<PartnerDetailsModule> partnerDetailDataList = new ArrayList<>();
            context.detailsRecycler.setVisibility(View.VISIBLE);
            // The three rows carry identical values. How they are laid out is left to
            // PartnerDetailsAdapter with the "CLOSE_FD" mode string.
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
            AuthenticationErrorHandler.reportError(context, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Same checks as populateFdDetails, but it builds four rows and uses the "CLOSE_RD" adapter
     * mode.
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
     * Static variant of requestHashKey. It sends the same encrypted consent payload but shows no
     * loader and routes the response to AuthenticationResponseCallback. If anything in the try
     * block throws, the method ends without reporting anything.
     */
    public static void fetchHashKey(BottomSheetAuthentication context) {
        JsonObject mainPayload1 = new JsonObject();
        JsonObject mainPayload = new JsonObject();

        // The inner payload carries the bundle customerId, the purpose field, the partner
        // reference number and the bundle accountKey. purpose holds whatever dispatchPurpose or
        // onCreateView last stored.
        mainPayload.addProperty("customerId", context.arguments.getString("customerId"));
        mainPayload.addProperty("purpose", context.purpose);
        mainPayload.addProperty("partnerReferenceNumber", context.arguments.getString("PartnerReferenceNumber"));
        mainPayload.addProperty("accountKey", context.arguments.getString("accountKey"));

        try {
            byte[] ivAsBytes;
            ConstantMethods cl = new ConstantMethods();
            // A fresh 16-byte IV is drawn for each request and sent beside the ciphertext, so the
            // same payload encrypts to a different body every time.
            ivAsBytes = new byte[16];
            SecureRandom r = SecureRandom.getInstance("SHA1PRNG");
            r.nextBytes(ivAsBytes);

            // An empty result from aesNewEncrypt is treated as an unusable encryption key and
            // reported as DB011 before any network call.
            @SuppressWarnings("deprecation") String encryptedBody = ConstantMethods.aesNewEncrypt(mainPayload.toString(), context.arguments.getString("encryptionkey"), ivAsBytes);
            if (encryptedBody.equals("")) {
                context.sendFailure("Unknown Error - invalid encryption key passed", "DB011");
                return;
            }

            String ivString;
            // java.util.Base64 exists only from API 26. Older devices use android.util.Base64 with
            // NO_WRAP, which gives the same standard encoding without line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ivString = Base64.getEncoder().encodeToString(ivAsBytes);
            } else {
                //noinspection deprecation
                ivString = android.util.Base64.encodeToString(ivAsBytes, android.util.Base64.NO_WRAP);
            }

            // The envelope carries the IV, the partner key and the fixed service name
            // TPT_BANKING_SERVICES_CONSENT in clear, and the encrypted payload under body.
            mainPayload1.addProperty("iv", ivString);
            mainPayload1.addProperty("key", context.arguments.getString("key"));
            mainPayload1.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            mainPayload1.addProperty("body", encryptedBody);


            @SuppressWarnings("deprecation") Call<GetAadhaarConsentModule> call = ApiClient.getClient(context.getContext()).create(ApiServices.class).gethashkey(mainPayload1);
            ApiClient.hitServer(context.getContext(), call, new AuthenticationResponseCallback(context));

        } catch (Exception ignored) {
        }
    }

    /**
     * Decrypts yppMetadata from TransactionDetails by passing it, with base64-decoded
     * encryptedData and ivCrypt, to ConstantMethods.decryptGcmMetadata. It then stores
     * setPinRefNumber from the decrypted JSON in cardNumber. That cardNumber is what
     * submitAuthentication passes to getDebitCardPinBlock or generateCreditCardPinBlock. If the
     * decrypted object has no setPinRefNumber, cardNumber keeps its old value.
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
            // Both catch branches report DB011 with the exception message, whether the failure is
            // JSON parsing or decryption.
            e.getMessage();
            context.sendFailure("Unknown Error - " + e.getMessage(), "DB011");
        } catch (Exception e) {
            e.getMessage();
            context.sendFailure("Unknown Error - " + e.getMessage(), "DB011");
        }
    }


    /**
     * Maps one hex digit of either case to 0 to 15: '7' gives 7, and both 'B' and 'b' give 11. Any
     * other character throws IllegalArgumentException. On the credit-card PIN path,
     * submitAuthentication's catch turns that into DB011.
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
     * XORs two hex strings digit by digit over the first string's length, so the second must be at
     * least as long or charAt throws. The result is lowercase: "04" against "1f" gives 0^1=1 and
     * 4^15=11, that is "1b".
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
        // The lookup table is uppercase, so the result is lowercased to match the lowercase output
        // of getDebitCardPinBlock.
        resNew = resNew.toLowerCase();

        return resNew;
    }

    /**
     * Accepts up to nine digits, optionally followed by a point and one or two decimals.
     * String.matches must cover the whole input with one of the two alternatives. "1500", "1500.5"
     * and ".75" pass; "1234567890", "12.345" and "1,500" fail. The empty string passes, so callers
     * test for empty first. A null input throws inside the try and returns false.
     */
    public static boolean isValidAmount(String amount) {
        try {
            boolean matches = amount.matches("^\\d{0,9}|\\d{0,9}\\.\\d{1,2}$");
            if (matches) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Swaps two views sideways. view1 slides one full parent width to the left over 300 ms and is
     * given to HideOnAnimationEnd. view2 gets a 200 ms slide in from the right, which is handed to
     * ShowViewAnimationRunnable 250 ms later on the main looper. getDonekeyboardCallBack uses it
     * to move from footerLayout to keypadLayout.
     */
    public static void slideViews(View view1, View view2) {
        // Create an animation for moving view1 to the left
        TranslateAnimation view1Animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        // RELATIVE_TO_PARENT with -1.0 moves the view left by exactly its parent's width, so it
        // ends fully outside the parent whatever the screen size.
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
     * Check used by showCardControls before it parses a limit: at most 17 characters, no decimal
     * point, and numeric according to ConstantMethods.isNumeric. Seventeen digits can be above
     * 2147483647, and for such a value the following Integer.parseInt throws, which
     * showCardControls' catch reports as DB034.
     */
    public static boolean isValidNumeric(String str) {
        return str.length() <= 17 && !str.contains(".") && ConstantMethods.isNumeric(str);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom bottom-sheet theme must be set here, before the dialog is created from it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system recreates has lost its callbacks, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * True when the activity window did not have FLAG_SECURE before onCreateView set it.
     * onDestroyView then removes the flag only if this sheet added it, and leaves a flag the host
     * set itself.
     */
    private boolean secureFlagAddedBySheet;

    /**
     * Removes FLAG_SECURE from the host window only when this sheet added it, before the view
     * hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        if (secureFlagAddedBySheet) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        super.onDestroyView();
    }

    /**
     * Protects the windows from capture, inflates and binds the layout, runs validation and
     * purpose setup, then wires the keypad and listeners. Validation runs before keyboardView is
     * configured, so title already holds any purpose-specific value when it is handed over.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The flag state is read before setFlags changes it. Read afterwards, it would always show
        // the flag as set.
        secureFlagAddedBySheet = (getActivity().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0;
        // FLAG_SECURE on the activity window and on the dialog window keeps screenshots and screen
        // recordings from showing the PIN boxes; the dialog draws in its own window, so it needs
        // the flag separately.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        if (getDialog() != null) {
            getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        View view = inflater.inflate(R.layout.bottom_sheet_authentication, container, false);
        // Back presses and outside touches cannot close the sheet. It closes through dismiss calls
        // such as those in sendFailure and submitAuthentication.
        setCancelable(false);

        infoText1 = view.findViewById(R.id.txttxnType);
        beneficiaryNameText = view.findViewById(R.id.txtbeneficaryName);
        TextView headerText = view.findViewById(R.id.txtHeaderText);
        TextView accountNumberText = view.findViewById(R.id.txtaccountNumber);
        TextView ifscNumberText = view.findViewById(R.id.txtIFSCNumber);
        titleText = view.findViewById(R.id.txtHeaderTittle);
        cardNumberText = view.findViewById(R.id.txtcardnumber);
        TextView acnoText = view.findViewById(R.id.txtacno);
        TextView ifscText = view.findViewById(R.id.txtifsc);
        closeIcon = view.findViewById(R.id.imgvector);
        LinearLayout transactionTypeLayout = view.findViewById(R.id.lnrtransaction_type);
        LinearLayout viewDetailsLayout = view.findViewById(R.id.lnrviewdetailstext);

        headerLayout = view.findViewById(R.id.rlttopmpin);
        contentLayout2 = view.findViewById(R.id.rltDummy);
        contentLayout = view.findViewById(R.id.lnrNo);
        buttonLayout = view.findViewById(R.id.btnProcced);

        pinDigit1 = view.findViewById(R.id.edit_box1);
        pinDigit2 = view.findViewById(R.id.edit_box2);
        pinDigit3 = view.findViewById(R.id.edit_box3);
        pinDigit4 = view.findViewById(R.id.edit_box4);
        pinDigit5 = view.findViewById(R.id.edit_box5);
        pinDigit6 = view.findViewById(R.id.edit_box6);

        cardDigit1 = view.findViewById(R.id.edit_box7);
        cardDigit2 = view.findViewById(R.id.edit_box8);
        cardDigit3 = view.findViewById(R.id.edit_box9);
        cardDigit4 = view.findViewById(R.id.edit_box10);

        editBox11 = view.findViewById(R.id.edit_box11);
        editBox12 = view.findViewById(R.id.edit_box12);
        editBox13 = view.findViewById(R.id.edit_box13);
        editBox14 = view.findViewById(R.id.edit_box14);

        detailsRecycler = view.findViewById(R.id.rcydetails);

        enter6DigitText = view.findViewById(R.id.txtenter6digit);
        TextView cancelText = view.findViewById(R.id.txtcancel);
        TextView showText = view.findViewById(R.id.txtshow);
        keypadLayout = view.findViewById(R.id.lnrpin);
        footerLayout = view.findViewById(R.id.lnrmpin);

        slideToAct = view.findViewById(R.id.example);
        errorTextView = view.findViewById(R.id.txtinternationalFlag);
        budgetFlagText = view.findViewById(R.id.txtBudgetFlag);
        atmDomLimitText = view.findViewById(R.id.txtATMDomLimit);
        atmIntLimitText = view.findViewById(R.id.txtATMIntLimit);
        domesticPosLimitText = view.findViewById(R.id.txtPosDomLimit);
        amountLabel = view.findViewById(R.id.txtPosIntLimit);
        balanceText = view.findViewById(R.id.txtEcomDomLimit);
        ecomIntLimitText = view.findViewById(R.id.txtEcomIntLimit);
        contactlessDomLimitText = view.findViewById(R.id.txtContactlessDomLimit);
        contactlessIntLimitText = view.findViewById(R.id.txtContactlessIntLimit);
        ImageView crossIcon = view.findViewById(R.id.img_cross);
        actionContainer = view.findViewById(R.id.lnrsetdebitcarddetails);
        LinearLayout showLayout = view.findViewById(R.id.lnrshow);
        dialogTitle = view.findViewById(R.id.txtconfirm6digitpinerror);

        cardControlsLayout = view.findViewById(R.id.lnr_set_cc_view);
        keyRowLayout2 = view.findViewById(R.id.lnrpos);

        atmLayout = view.findViewById(R.id.lnrAtm);
        ecomLayout = view.findViewById(R.id.lnrecom);
        contactlessLayout = view.findViewById(R.id.lnrcontactless);
        dpSectionLayout = view.findViewById(R.id.lnrupi);

        posSectionDivider = view.findViewById(R.id.viewpos);
        atmSectionDivider = view.findViewById(R.id.viewAtm);
        ecomSectionDivider = view.findViewById(R.id.viewecom);
        contactlessSectionDivider = view.findViewById(R.id.viewcontact);
        dpSectionDivider = view.findViewById(R.id.viewupi);

        digitLabel1 = view.findViewById(R.id.txtDomPosFlag);
        digitLabel2 = view.findViewById(R.id.txtDomPosTxn);
        digitLabel3 = view.findViewById(R.id.txtPosIntFlag);
        digitLabel4 = view.findViewById(R.id.txtPosIntTxn);
        digitLabel5 = view.findViewById(R.id.txtDomUpiFlag);
        digitLabel10 = view.findViewById(R.id.txtDomUpi);

        atmPrimaryStatus = view.findViewById(R.id.txtDomAtmFlag);
        atmDomSingleTxnLimitText = view.findViewById(R.id.txtDomAtmTxn);
        atmIntFlagText = view.findViewById(R.id.txtAtmIntFlag);
        atmIntTxnText = view.findViewById(R.id.txtAtmIntTxn);

        digitLabel11 = view.findViewById(R.id.txtDomEcomFlag);
        digitLabel12 = view.findViewById(R.id.txtDomEcomTxn);
        digitLabel13 = view.findViewById(R.id.txtEcomIntFlag);
        digitLabel14 = view.findViewById(R.id.txtEcomIntTxn);

        contactlessPrimaryStatus = view.findViewById(R.id.txtDomContactFlag);
        contactlessDomSingleTxnLimitText = view.findViewById(R.id.txtDomContactTxn);
        contactIntFlagText = view.findViewById(R.id.txtContactIntFlag);
        contactIntTxnText = view.findViewById(R.id.txtContactIntTxn);
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());

        // Captured before the purpose logic below, so validateInputs, dispatchPurpose and the
        // validators it calls can read the bundle through this field.
        arguments = getArguments();

        slideToAct.setDuplicateParentStateEnabled(true);
        // Locked with the disabled outer colour at the start; getkeyboardCallBack unlocks it once
        // every box is filled.
        slideToAct.setLocked(true);
        slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        crossIcon.setOnClickListener(new AuthenticationCancelListener(this));

        slideToAct.setOnSlideCompleteListener(new PinSlideCompleteListener(this));
        slideToAct.setOnTouchListener(new AuthTouchBlocker(this));

        // The MPIN boxes after the first, cardDigit2 to cardDigit4, editBox11 and editBox12 start
        // disabled, which leaves pinDigit1 as the first box to take input.
        pinDigit2.setEnabled(false);
        pinDigit3.setEnabled(false);
        pinDigit4.setEnabled(false);
        pinDigit5.setEnabled(false);
        pinDigit6.setEnabled(false);

        cardDigit2.setEnabled(false);
        cardDigit3.setEnabled(false);
        cardDigit4.setEnabled(false);

        editBox11.setEnabled(false);
        editBox12.setEnabled(false);

        // Hides the text cursor in the first twelve boxes, since the custom keyboard view fills
        // them.
        TextView[] allEditTextsArr = {pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6, cardDigit1, cardDigit2, cardDigit3, cardDigit4, editBox11, editBox12};

        for (TextView editText : allEditTextsArr) {
            editText.setCursorVisible(false);
        }

        // Purpose routing. CREATE_LRS with data already loaded skips bundle validation: purpose is
        // set directly, the host is cast to CreateSrActivity, and AuthenticationTask runs.
        // CREATE_LRS without loaded data goes through validateInputs, whose dispatchPurpose opens
        // CreateSrActivity and dismisses. Any other purpose is validated and then
        // AuthenticationTask runs. An exception, such as equals on a missing
        // authenticationPurpose, takes the path used for other purposes.
        try {
            String purposeString = arguments.getString("authenticationPurpose");
            if (purposeString.equals("CREATE_LRS")) {

                if (isDataLoaded) {
                    purpose = arguments.getString("authenticationPurpose");
                    // If the host is a different activity, this cast throws ClassCastException,
                    // and the catch below falls back to validateInputs and AuthenticationTask.
                    activity = ((CreateSrActivity) getActivity());
                    AuthenticationTask task = new AuthenticationTask(this);
                    String[] stringsArr = new String[]{null, null, null};
                    task.execute(stringsArr);
                    // The title is cleared for the LRS flow.
                    titleText.setText("");
                } else {
                    validateInputs();
                }
            } else {
                validateInputs();
                AuthenticationTask task = new AuthenticationTask(this);
                String[] stringsArr = new String[]{null, null, null};
                task.execute(stringsArr);
            }
        } catch (Exception e) {
            validateInputs();

            AuthenticationTask task = new AuthenticationTask(this);
            String[] stringsArr = new String[]{null, null, null};
            task.execute(stringsArr);

        }

        // Built after validation. Its fourteen-box order is the order the keyboard view receives.
        editBoxes = new EditText[]{pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6, cardDigit1, cardDigit2, cardDigit3, cardDigit4, editBox11, editBox12, editBox13, editBox14};

        pinDigit1.setOnFocusChangeListener(new IgnoreFocusChangeListener());

        pinDigit2.setOnKeyListener(new AuthBackspaceKeyListener(this));

        pinDigit3.setOnKeyListener(new AuthBackspaceKeyListenerAlt(this));

        pinDigit4.setOnKeyListener(new AuthenticationFirstBoxKeyListener(this));

        pinDigit5.setOnKeyListener(new AuthenticationSecondBoxKeyListener(this));

        pinDigit6.setOnKeyListener(new AuthenticationBackspaceListener(this));

        keyboardView = view.findViewById(R.id.keyboard);
        // pinDigit1 is the box whose InputConnection the keyboard view writes through.
        pinDigit1.setTextIsSelectable(true);
        // The InputConnection comes from pinDigit1 with a blank EditorInfo.
        InputConnection ic = pinDigit1.onCreateInputConnection(new EditorInfo());
        keyboardView.setInputConnection(ic);
        keyboardView.setInItListner(this);
        // The keyboard view receives the boxes, the title, the footer and keypad layouts, and this
        // sheet.
        keyboardView.setBottomSheetAuthenticationEditTextArray(editBoxes, title, footerLayout, keypadLayout, this);

        // Stops the system soft keyboard from opening when pinDigit1 gains focus, so the custom
        // keyboard view stays the source of input.
        pinDigit1.setShowSoftInputOnFocus(false);
        showLayout.setOnClickListener(new AuthenticationResendTimerClickListener(this));
        pinDigit6.setOnEditorActionListener(new AuthenticationSubmitEditorActionListener(this));

        pinDigit1.setOnEditorActionListener(new AuthenticationDoneEditorListener(this));

        // This setOnEditorActionListener gets triggered when you press done key or enter key  in keyboard
        pinDigit2.setOnEditorActionListener(new AuthenticationEditorSimpleListener(this));

        pinDigit3.setOnEditorActionListener(new AuthenticationEditorActionListener3(this));

        pinDigit4.setOnEditorActionListener(new AuthenticationSubmitListener(this));

        pinDigit5.setOnEditorActionListener(new AuthenticationEditorActionListener(this));

        // The continue button and the content area get their own click listeners, each constructed
        // with this fragment.
        buttonLayout.setOnClickListener(new ContinueClickListener(this));

        contentLayout.setOnClickListener(new AuthenticationClickListener(this));
        return view;
    }

    /**
     * Converts each byte to two uppercase hex digits, high nibble first. A 64-byte SHA-512 digest
     * becomes 128 characters.
     */
    public String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // & 0xFF turns Java's signed byte into 0 to 255, so byte -1 becomes "FF" instead of a
            // negative table index.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    /**
     * Done-key handler. It requires six MPIN characters and shows a toast otherwise. For the two
     * PIN-generation purposes it either slides from footerLayout to keypadLayout when the footer
     * is visible, or checks that cardDigit1 to cardDigit4 plus editBox11 and editBox12 hold six
     * characters. It then submits when all six session values are present, and requests the hash
     * key otherwise.
     */
    @Override
    public void getDonekeyboardCallBack() {
        // PinTextUtils.appendText adds each box's text in order, and the last box is appended
        // directly. Six boxes of one character each give length 6.
        StringBuilder mpinBuilder = PinTextUtils.appendText(pinDigit1, new StringBuilder());
        mpinBuilder = PinTextUtils.appendText(pinDigit2, mpinBuilder);
        mpinBuilder = PinTextUtils.appendText(pinDigit3, mpinBuilder);
        mpinBuilder = PinTextUtils.appendText(pinDigit4, mpinBuilder);
        String mpin = PinTextUtils.appendText(pinDigit5, mpinBuilder).append(pinDigit6.getText().toString()).toString();
        // Only the length is checked here; a shorter string means at least one box is empty.
        if (mpin.length() == 6) {
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                // dispatchPurpose hides footerLayout for these purposes, so the visible-footer
                // branch runs only when something has shown it again since.
                if (footerLayout.getVisibility() == View.VISIBLE) {
                    slideViews(footerLayout, keypadLayout);
                } else {
                    StringBuilder pinBuilder = PinTextUtils.appendText(cardDigit1, new StringBuilder());
                    pinBuilder = PinTextUtils.appendText(cardDigit2, pinBuilder);
                    pinBuilder = PinTextUtils.appendText(cardDigit3, pinBuilder);
                    pinBuilder = PinTextUtils.appendText(cardDigit4, pinBuilder);
                    String mpin1 = PinTextUtils.appendText(editBox11, pinBuilder).append(editBox12.getText().toString()).toString();

                    // If the second group is short, the mismatch label is shown and nothing is
                    // submitted.
                    if (mpin1.length() == 6) {
                        // All six session values must be non-empty to submit; submitAuthentication
                        // reads them as expiry timestamps, hash input, request number and
                        // encryption parameters. If any is empty, requestHashKey is called
                        // instead.
                        if (!customerId.equals("") && !beneficiaryName.equals("") && !confirmPinValue.equals("") && !accountNumber2.equals("") && !cardNumber2.equals("") && !accountKey.equals("")) {
                            submitAuthentication();
                        } else {
                            requestHashKey();
                        }
                    } else {
                        dialogTitle.setVisibility(View.VISIBLE);
                    }
                }
            } else if (!customerId.equals("") && !beneficiaryName.equals("") && !confirmPinValue.equals("") && !accountNumber2.equals("") && !cardNumber2.equals("") && !accountKey.equals("")) {
                submitAuthentication();
            } else {
                requestHashKey();
            }
        } else {
            // An incomplete MPIN shows a short toast and leaves the entered boxes as they are.
            Toast.makeText(getContext(), getString(R.string.Please_Enter_6_Digit_PIN_tpt), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fill-state handler. When every box is filled, it unlocks the slide control in the active
     * colour and sets isProcessing. For GENERATE_DEBIT_CARD_PIN and GENERATE_CC_PIN the new PIN
     * must also equal the confirmation, or the mismatch label shows and the control stays locked.
     * When any box is empty, it hides the label, clears isProcessing and relocks the control in
     * the disabled colour.
     */
    @Override
    public void getkeyboardCallBack(boolean isAllFileld) {
        if (isAllFileld) {
            // Both four-box groups are joined with trimmed text and compared as strings.
            if (purpose.equals("GENERATE_DEBIT_CARD_PIN") || purpose.equals("GENERATE_CC_PIN")) {
                StringBuilder firstBuilder = TextInputHelper.appendTrimmedText(cardDigit1, new StringBuilder());
                firstBuilder = TextInputHelper.appendTrimmedText(cardDigit2, firstBuilder);
                String pinMpin1 = TextInputHelper.appendTrimmedText(cardDigit3, firstBuilder).append(cardDigit4.getText().toString().trim()).toString();
                StringBuilder secondBuilder = TextInputHelper.appendTrimmedText(editBox11, new StringBuilder());
                secondBuilder = TextInputHelper.appendTrimmedText(editBox12, secondBuilder);
                String pinMpin2 = TextInputHelper.appendTrimmedText(editBox13, secondBuilder).append(editBox14.getText().toString().trim()).toString();
                // Plain string equality: "1234" against "1243" shows dialogTitle and leaves the
                // slide locked; equal strings unlock it.
                if (pinMpin1.equals(pinMpin2)) {
                    // Unlocking sets both the outer and the icon colour to the active colour, so
                    // the control's look matches its state.
                    slideToAct.setLocked(false);
                    slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                    isProcessing = true;
                } else {
                    dialogTitle.setVisibility(View.VISIBLE);
                }
            } else {
                slideToAct.setLocked(false);
                slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                isProcessing = true;
            }
        } else {
            // INVISIBLE keeps the label's space, so the layout does not shift as boxes are cleared
            // and filled again.
            dialogTitle.setVisibility(View.INVISIBLE);
            isProcessing = false;
            slideToAct.setLocked(true);
            slideToAct.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            slideToAct.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }

    /**
     * MPIN callback. It makes the same submit-or-fetch choice as the done key;
     * submitAuthentication reads the PIN itself from the boxes.
     */
    @Override
    public void getAuthenticationMpin(String mpin) {
        if (!customerId.equals("") && !beneficiaryName.equals("") && !confirmPinValue.equals("") && !accountNumber2.equals("") && !cardNumber2.equals("") && !accountKey.equals("")) {
            submitAuthentication();
        } else {
            requestHashKey();
        }
    }

    /**
     * Builds the credit-card PIN block: "0", the PIN length and the PIN, padded with 'F' to 16
     * characters, then XORed digit by digit with cardNumber. PIN "1234" gives "041234FFFFFFFFFF".
     * cardNumber must have at least 16 hex digits or xorHexStrings throws, which
     * submitAuthentication reports as DB011. Unlike getDebitCardPinBlock, it uses cardNumber as
     * given and builds no card field from it.
     */
    public String generateCreditCardPinBlock(String pin, String cardNumber) throws Exception {
        // PIN field: "0", PIN length, PIN, padded with 'F' to 16 characters
        String mPinColminus = String.format("%s%d%s", "0", pin.length(), pin);
        // Padding uses uppercase 'F'; hexCharToInt accepts either case, and the XOR result comes
        // back lowercase.
        while (mPinColminus.length() != 16) {
            mPinColminus = mPinColminus.concat("F");
        }
        // xorHexStrings walks the padded field's length, so the first 16 hex characters of
        // cardNumber are used.
        return xorHexStrings(mPinColminus, cardNumber);
    }

    /**
     * Returns true only for a non-null dd-MM-yyyy string that names a real calendar day. The regex
     * fixes the shape: day 01 to 31, month 01 to 12, four-digit year. The strict parse then
     * rejects days that month lacks.
     */
    public Boolean checkDateFormat(String date) {
        // The day alternatives cover 01 to 09, 10 to 19, 20 to 29 and 30 to 31; "00" and "32" fail
        // here.
        String pattern = "^(1[0-9]|0[1-9]|3[0-1]|2[0-9])-(0[1-9]|1[0-2])-[0-9]{4}$";
        if (date != null) {
            if (date.matches(pattern)) {
                DateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                // Non-lenient parsing rejects dates the regex allows: 31-04 with any year, and
                // 29-02 in a year that is not a leap year, match the pattern but throw
                // ParseException and return false.
                format.setLenient(false);
                try {
                    format.parse(date);
                    return true;
                } catch (ParseException ex) {
                    return false;
                }
            }
            return false;
        }
        return false;
    }

    /*
     * Bottom sheet that sets itself up from the arguments bundle according to authenticationPurpose.
     * Every failure is reported through sendFailure as a message and code pair: P006 for a missing or
     * empty parameter, DB032 for an unknown purpose, DB033 for a mode other than MPIN, and DB034 for
     * invalid transaction details.
     */
    // Sets up the sheet for the requested authentication purpose, reporting a failure for missing or unknown purposes.
    public final void dispatchPurpose() {
        // A missing key reports P006, and so does a present but null or empty value. The purpose
        // is stored in the field before the switch, so requestHashKey and submitAuthentication see
        // it even if the chosen case then fails validation.
        if (arguments.containsKey("authenticationPurpose")) {
            if (arguments.getString("authenticationPurpose") == null || arguments.getString("authenticationPurpose").equals("")) {
                sendFailure("Parameter Missing", "P006");
            } else {
                purpose = arguments.getString("authenticationPurpose");
                switch (purpose) {
                    // The three beneficiary purposes differ only in their title string. Each shows
                    // the beneficiary info text, hides closeIcon and the beneficiary name line,
                    // and runs showBeneficiaryDetails only when setTextAndCheck returns true.
                    case "ADD_BENE":
                        infoText1.setText(getString(R.string.Beneficiary_Details_tpt));
                        closeIcon.setVisibility(View.GONE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Add_Beneficiary_tpt,
                                titleText)) {
                            showBeneficiaryDetails();
                        }
                        break;

                    case "MODIFY_BENE":
                        infoText1.setText(getString(R.string.Beneficiary_Details_tpt));
                        closeIcon.setVisibility(View.GONE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Modify_Beneficiary_tpt, titleText)) {
                            showBeneficiaryDetails();
                        }
                        break;

                    case "DEL_BENE":
                        infoText1.setText(getString(R.string.Beneficiary_Details_tpt));
                        closeIcon.setVisibility(View.GONE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Delete_Beneficiary_tpt, titleText)) {
                            showBeneficiaryDetails();
                        }
                        break;

                    // The three nominee purposes work the same way with the nominee info text and
                    // validateNomineeDetails.
                    case "ADD_NOMINEE":
                        infoText1.setText(getString(R.string.Nominee_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.ADD_NOMINEE_tpt,
                                titleText)) {
                            validateNomineeDetails();
                        }
                        break;

                    case "MODIFY_NOMINEE":
                        infoText1.setText(getString(R.string.Nominee_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Modify_Nominee_tpt,
                                titleText)) {
                            validateNomineeDetails();
                        }
                        break;

                    case "DEL_NOMINEE":
                        infoText1.setText(getString(R.string.Nominee_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Delete_Nominee_tpt,
                                titleText)) {
                            validateNomineeDetails();
                        }
                        break;

                    // Validated inline instead of through showBeneficiaryDetails. It also accepts
                    // FT besides NEFT, IMPS and RTGS, and checks transferAmount and
                    // transferRemarks.
                    case "BENE_FUND_TRANSFER":
                        infoText1.setText(getString(R.string.Fund_Transfer_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fund_Transfer_tpt,
                                titleText)) {
                            try {
                                // A JSON parse failure of TransactionDetails falls to the
                                // JSONException catch below and reports DB034.
                                JSONObject validate = new JSONObject(arguments.getString("TransactionDetails"));

                                // All seven keys must exist before any getString runs, because
                                // getString throws for a missing key.
                                if ((validate.has("beneficiaryId") && validate.has("beneficiaryTransferMode") && validate.has("beneficiaryName")
                                        && validate.has("beneficiaryAccountNo") && validate.has("beneficiaryIfsc") && validate.has("transferAmount")
                                        && validate.has("transferRemarks"))) {
                                    if ((validate.getString("beneficiaryId") != null && !validate.getString("beneficiaryId").equals("")) &&
                                            validate.getString("beneficiaryTransferMode") != null && !validate.getString("beneficiaryTransferMode").equals("") &&
                                            validate.getString("beneficiaryName") != null && !validate.getString("beneficiaryName").equals("") &&
                                            validate.getString("beneficiaryAccountNo") != null && !validate.getString("beneficiaryAccountNo").equals("") &&
                                            validate.getString("transferAmount") != null && !validate.getString("transferAmount").equals("") &&
                                            validate.getString("transferRemarks") != null && !validate.getString("transferRemarks").equals("") &&
                                            validate.getString("beneficiaryIfsc") != null && !validate.getString("beneficiaryIfsc").equals("")) {
                                        // The mode check is exact and case-sensitive, so "neft" or
                                        // "Neft" report DB034.
                                        if (!(validate.getString("beneficiaryTransferMode").equals("NEFT") || validate.getString("beneficiaryTransferMode").equals("IMPS")
                                                || validate.getString("beneficiaryTransferMode").equals("RTGS")
                                                || validate.getString("beneficiaryTransferMode").equals("FT"))) {
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!(validate.getString("beneficiaryName").length() <= 35) ||
                                                !((validate.getString("beneficiaryIfsc").length() == 11)) ||
                                                !(validate.getString("beneficiaryAccountNo").length() <= 34)) {
                                            // Reached when the name is longer than 35 characters,
                                            // the IFSC is not exactly 11 characters, or the
                                            // account number is longer than 34 characters.
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!(ConstantMethods.isAlphaNumeric(validate.getString("beneficiaryName")) && ConstantMethods.isPRNAlphaNumeric(validate.getString("beneficiaryAccountNo"))
                                                && ConstantMethods.isPRNAlphaNumeric(validate.getString("beneficiaryIfsc")) && ConstantMethods.isRemarkAlphaNumeric(validate.getString("transferRemarks")))
                                                || !(validate.getString("transferRemarks").length() <= 120)) {
                                            // Reached when any of the four character-class checks
                                            // fails or the remarks are longer than 120 characters.
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!ConstantMethods.isAlpha(validate.getString("beneficiaryIfsc").substring(0, 4))) {
                                            // The first four IFSC characters must be letters.
                                            // substring(0, 4) cannot throw here because the length
                                            // is already known to be 11.
                                            sendFailure("Invalid transaction details", "DB034");

                                        } else if (!isValidAmount(validate.getString("transferAmount"))) {
                                            // transferAmount must fit isValidAmount: "2500.75"
                                            // passes, "2500.755" and "25,000" fail.
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else if (!(Float.valueOf(validate.getString("transferAmount")) > 0.0F)) {
                                            // Zero passes the format check, so "0" and "0.00" are
                                            // rejected here by requiring a value above 0.
                                            sendFailure("Invalid transaction details", "DB034");
                                        } else {
                                            ArrayList<PartnerDetailsModule> partnerDetailsList = new ArrayList<>();
                                            detailsRecycler.setVisibility(View.VISIBLE);
                                            // With exactly the seven required keys,
                                            // validate.length() is 7 and three rows are added.
                                            // Every row carries the same name, amount and mode,
                                            // and the "FUND_TRANSC" mode tells
                                            // BottomPartnerDetailsAdapter how to present them.
                                            for (int i = 0; i < validate.length()-4; i++) {
                                                PartnerDetailsModule list = new PartnerDetailsModule();
                                                list.setBeneficiaryName(validate.getString("beneficiaryName"));
                                                list.setTransferAmount(validate.getString("transferAmount"));
                                                list.setBeneficiaryTransferMode(validate.getString("beneficiaryTransferMode"));
                                                partnerDetailsList.add(list);
                                            }
                                            HashMap<String, String> responseMap = new HashMap<>();
                                            responseMap.put("Bene Name", validate.getString("beneficiaryName"));
                                            responseMap.put("Bene Account No", validate.getString("beneficiaryAccountNo"));
                                            responseMap.put("Bene IFSC", validate.getString("beneficiaryIfsc"));
                                            responseMap.put("Transfer Mode", validate.getString("beneficiaryTransferMode"));
                                            // Create and attach the adapter
                                            BottomPartnerDetailsAdapter partnerDetailsDataAdapter = new BottomPartnerDetailsAdapter(partnerDetailsList, getContext(), "FUND_TRANSC");
                                            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                            detailsRecycler.setAdapter(partnerDetailsDataAdapter);
                                        }
                                    } else {
                                        sendFailure("Invalid transaction details", "DB034");
                                    }
                                } else {
                                    sendFailure("Invalid transaction details", "DB034");
                                }
                            } catch (JSONException e) {
                                sendFailure("Invalid transaction details", "DB034");
                                Log.e("JsonException : ", e.getMessage());
                            }
                        }
                        break;

                    // Shows the keypad at once and stores the purpose in title. onCreateView
                    // passes title to the keyboard view after this.
                    case "GENERATE_DEBIT_CARD_PIN":
                        footerLayout.setVisibility(View.GONE);
                        keypadLayout.setVisibility(View.VISIBLE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        title = "GENERATE_DEBIT_CARD_PIN";
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Generate_Debit_Card_Pin_tpt, titleText)
                        ) {
                            showDebitCardSetPin();
                        }
                        break;

                    // Same setup for credit cards. It uses the same title string resource as the
                    // debit case and validates through showCreditCardSetPin.
                    case "GENERATE_CC_PIN":
                        footerLayout.setVisibility(View.GONE);
                        keypadLayout.setVisibility(View.VISIBLE);
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        title = "GENERATE_CC_PIN";
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Generate_Debit_Card_Pin_tpt, titleText)
                        ) {
                            showCreditCardSetPin();
                        }
                        break;

                    // The purposes that call hasTransactionDetails first require a non-empty
                    // TransactionDetails string and report P006 otherwise. The named method then
                    // checks the fields and sets the title itself.
                    case "HOTLIST_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showHotlistDebitCard();
                        }
                        break;

                    case "UNBLOCK_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Unblock_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showUnblockDebitCard();
                        }
                        break;

                    case "BLOCK_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Block_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showBlockDebitCard();
                        }
                        break;

                    // The title here is a fixed literal rather than a string resource, and the
                    // limit checks run in populateTransactionLimits.
                    case "SET_DEBIT_CARD_LIMITS":
                        infoText1.setText(getString(R.string.Card_Budgets_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        titleText.setText("Set Card Limits");
                        if (hasTransactionDetails()) {
                            populateTransactionLimits();
                        }
                        break;

                    case "REISSUE_DEBIT_CARD":
                        infoText1.setText(getString(R.string.Reissue_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showReissueDebitCardDetails();
                        }
                        break;

                    // No info text is set for this purpose; showCardDetails supplies the title and
                    // the masked card text.
                    case "FETCH_DEBIT_CARD_DETAILS":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fetch_Debit_Card_Details_tpt,
                                titleText)) {
                            showCardDetails();
                        }
                        break;

                    // Checked inline: cclast4Digits must be four numeric characters, and one row
                    // is built for the "cclast4Digits" adapter mode.
                    case "FETCH_CC_DETAILS":
                        infoText1.setText(getString(R.string.Fetch_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fetch_Credit_Card_Details_tpt,
                                titleText)) {
                            try {
                                JSONObject obj = new JSONObject(arguments.getString("TransactionDetails"));
                                if (obj.has("cclast4Digits")) {
                                    if (obj.getString("cclast4Digits") != null && !obj.getString("cclast4Digits").equals("") &&
                                            obj.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(obj.getString("cclast4Digits"))) {
                                        ArrayList<PartnerDetailsModule> partnerDetailsList = new ArrayList<>();
                                        PartnerDetailsModule list1 = new PartnerDetailsModule();
                                        list1.setCclast4Digits(obj.getString("cclast4Digits"));
                                        partnerDetailsList.add(list1);
                                        // Create and attach the adapter
                                        PartnerDetailsAdapter partnerDetailsDataAdapter = new PartnerDetailsAdapter(partnerDetailsList, getContext(),
                                                "cclast4Digits");
                                        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                                        detailsRecycler.setAdapter(partnerDetailsDataAdapter);
                                    } else {
                                        sendFailure("Invalid transaction details", "DB034");
                                    }
                                } else {
                                    sendFailure("Invalid transaction details", "DB034");
                                }
                            } catch (Exception e) {
                                AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
                            }
                        }
                        break;

                    // The title set here is replaced by showCardControls with the SET_CC text and
                    // the last four digits, when those are valid.
                    case "SET_CC_CONTROLS":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Fetch_Debit_Card_Details_tpt,
                                titleText)
                        ) {
                            showCardControls();
                        }
                        break;

                    // The three credit-card block and unblock purposes only show the title and the
                    // last four digits; their validators build no detail rows.
                    case "BLOCK_REPLACE_CC":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showBlockReplaceCreditCard();
                        }
                        break;

                    case "UNBLOCK_CC":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showUnblockCreditCard();
                        }
                        break;

                    case "BLOCK_CC":
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showBlockCreditCard();
                        }
                        break;

                    // REQUEST_FD and REQUEST_RD show their own info text and validate through
                    // showRequestFixedDeposit and setupRdRequest.
                    case "REQUEST_FD":
                        infoText1.setText(getString(R.string.REQUEST_FD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.REQUEST_FD_tpt,
                                titleText)) {
                            showRequestFixedDeposit();
                        }
                        break;

                    case "REQUEST_RD":
                        infoText1.setText(getString(R.string.REQUEST_RD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.REQUEST_RD_tpt,
                                titleText)
                        ) {
                            setupRdRequest();
                        }
                        break;

                    // Both closures start requestAccountNumber instead of validating locally. The
                    // static populateFdDetails and populateRdDetails hold the FD and RD row
                    // builders.
                    case "CLOSE_FD":
                        infoText1.setText(getString(R.string.Close_FD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Close_FD_tpt,
                                titleText)
                        ) {
                            requestAccountNumber();
                        }
                        break;

                    case "CLOSE_RD":
                        infoText1.setText(getString(R.string.Close_RD_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.Close_RD_tpt,
                                titleText)
                        ) {
                            requestAccountNumber();
                        }
                        break;
                    // Forwards nine bundle values as intent extras to CreateSrActivity and
                    // dismisses this sheet. It is reached through validateInputs, which
                    // onCreateView calls for CREATE_LRS when isDataLoaded is false.
                    case "CREATE_LRS":
                        titleText.setText("");
                        Intent intent3 = new Intent(getContext(), CreateSrActivity.class);
                        intent3.putExtra("TransactionDetails", arguments.getString("TransactionDetails"));
                        intent3.putExtra("customerId", arguments.getString("customerId"));
                        intent3.putExtra("PartnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
                        intent3.putExtra("accountKey", arguments.getString("accountKey"));
                        intent3.putExtra("mobileNumber", arguments.getString("mobileNumber"));
                        intent3.putExtra("authenticationPurpose", arguments.getString("authenticationPurpose"));
                        intent3.putExtra("encryptionkey", arguments.getString("encryptionkey"));
                        intent3.putExtra("deviceToken", arguments.getString("deviceToken"));
                        intent3.putExtra("key", arguments.getString("key"));
                        // The new activity is started before dismiss, while the fragment is still
                        // attached and can start it.
                        startActivity(intent3);
                        dismiss();

                         break;
                    case "HOTLIST_CC":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showHotlistCreditCard();
                        }
                        break;

                    // The three cheque purposes use one string resource for both the info text and
                    // the title, and then their own validator.
                    case "REQUEST_CHEQUE_BOOK":
                        infoText1.setText(getString(R.string.REQUEST_CHEQUE_BOOK));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.REQUEST_CHEQUE_BOOK,
                                titleText)
                        ) {
                            setupChequeBookRequest();
                        }
                        break;

                    case "STOP_CHEQUE":
                        infoText1.setText(getString(R.string.STOP_CHEQUE));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.STOP_CHEQUE,
                                titleText)
                        ) {
                            setupStopCheque();
                        }
                        break;

                    case "STOP_CHEQUE_SERIES":
                        infoText1.setText(getString(R.string.STOP_CHEQUE_SERIES));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.STOP_CHEQUE_SERIES,
                                titleText)
                        ) {
                            setupStopChequeSeries();
                        }
                        break;

                    // The EMI and standing-instruction purposes reuse the hotlist info text and
                    // differ only in title and validator.
                    case "CC_TXN_EMI_CONVERSION":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.convert_to_EMI,
                                titleText)
                        ) {
                            setupEmiConversion();
                        }
                        break;

                    case "ADD_STANDING_INSTRUCTIONS":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.add_Standing_Instructions,
                                titleText)
                        ) {
                            setupStandingInstructions();
                        }
                        break;

                    case "MODIFY_STANDING_INSTRUCTIONS":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.modify_SI,
                                titleText)
                        ) {
                            loadModifyInstructions();
                        }
                        break;

                    case "DELETE_STANDING_INSTRUCTIONS":
                        infoText1.setText(getString(R.string.Hotlist_Card_Details_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (AuthenticationTextHelper.setTextAndCheck(BottomSheetAuthentication.this, R.string.delete_SI,
                                titleText)
                        ) {
                            loadDeleteInstructions();
                        }
                        break;

                    // CC_ACTIVATION first requires a non-empty TransactionDetails string;
                    // showCardNumber then also checks the bundle identifiers and deviceToken.
                    case "CC_ACTIVATION":
                        infoText1.setText(getString(R.string.CC_ACTIVATION_tpt));
                        beneficiaryNameText.setVisibility(View.GONE);
                        closeIcon.setVisibility(View.GONE);
                        if (hasTransactionDetails()) {
                            showCardNumber();
                        }
                        break;

                    // Any other value reports DB032, including a differently cased name such as
                    // "add_bene".
                    default:
                        sendFailure("Invalid authentication purpose", "DB032");
                }
            }
        } else {
            sendFailure("Parameter Missing", "P006");
        }
    }

    /**
     * Returns true only for a present, non-null, non-empty TransactionDetails string, and reports
     * P006 otherwise. Callers skip their validator on false, so P006 is the only failure reported.
     */
    public final boolean hasTransactionDetails() {
        if (arguments.containsKey("TransactionDetails")) {
            if (arguments.getString("TransactionDetails") == null || arguments.getString("TransactionDetails").equals("")) {
                sendFailure("Parameter Missing", "P006");
                return false;
            } else {
                return true;
            }
        } else {
            sendFailure("Parameter Missing", "P006");
            return false;
        }
    }

    /**
     * Only the exact value "MPIN" passes. Values such as "mpin" or "OTP" report DB033, and a
     * missing or empty mode reports P006. validateInputs calls dispatchPurpose only when this
     * returns true.
     */
    public final boolean isMpinMode() {
        if (arguments.containsKey("authenticationMode")) {
            if (arguments.getString("authenticationMode") == null || arguments.getString("authenticationMode").equals("")) {
                sendFailure("Parameter Missing", "P006");
                return false;
            } else {
                if (arguments.getString("authenticationMode").equals("MPIN")) {
                    return true;
                } else {
                    sendFailure("Invalid authentication mode", "DB033");
                    return false;
                }
            }
        } else {
            sendFailure("Parameter Missing", "P006");
            return false;
        }
    }

  /**
   * Validates beneficiary add, modify or delete data and stops at the first failure with DB034. On
   * success the details list shows jsonObject.length() minus two identical rows, three with
   * exactly the five required keys, in "BENE" mode.
   */
  public final void showBeneficiaryDetails() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      // All five keys must exist before any getString, because getString throws for a missing key.
      if (!jsonObject.has("beneficiaryId") || !jsonObject.has("beneficiaryTransferMode") || !jsonObject.has("beneficiaryName") || !jsonObject.has("beneficiaryAccountNo") || !jsonObject.has("beneficiaryIfsc")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("beneficiaryId") == null || jsonObject.getString("beneficiaryId").equals("") || jsonObject.getString("beneficiaryTransferMode") == null || jsonObject.getString("beneficiaryTransferMode").equals("") || jsonObject.getString("beneficiaryName") == null || jsonObject.getString("beneficiaryName").equals("") || jsonObject.getString("beneficiaryAccountNo") == null || jsonObject.getString("beneficiaryAccountNo").equals("") || jsonObject.getString("beneficiaryIfsc") == null || jsonObject.getString("beneficiaryIfsc").equals("")) {
        // Reached when any of the five values is empty.
        sendFailure("Invalid transaction details", "DB034");
      } else if (!jsonObject.getString("beneficiaryTransferMode").equals("NEFT") && !jsonObject.getString("beneficiaryTransferMode").equals("IMPS") && !jsonObject.getString("beneficiaryTransferMode").equals("RTGS")) {
        // Only NEFT, IMPS and RTGS are accepted here, exactly as written; FT, which the
        // fund-transfer check allows, is rejected.
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("beneficiaryName").length() > 35 || jsonObject.getString("beneficiaryIfsc").length() != 11 || jsonObject.getString("beneficiaryAccountNo").length() > 34) {
        // Same length limits as the fund-transfer check: name at most 35, IFSC exactly 11, account
        // number at most 34 characters.
        sendFailure("Invalid transaction details", "DB034");
      } else if (!ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryName")) || !ConstantMethods.isPRNAlphaNumeric(jsonObject.getString("beneficiaryAccountNo"))) {
        // The name must pass isAlphaNumeric and the account number isPRNAlphaNumeric.
        sendFailure("Invalid transaction details", "DB034");
      } else if (!ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4))) {
        // substring(0, 4) is safe because the IFSC length was fixed at 11 on the previous step.
        sendFailure("Invalid transaction details", "DB034");
      } else {
        ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        detailsRecycler.setVisibility(View.VISIBLE);
        for (int i = 0; i < jsonObject.length() - 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
          partnerDetailsModule.setBeneficiaryAccountNo(jsonObject.getString("beneficiaryAccountNo"));
          partnerDetailsModule.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("Bene Name", jsonObject.getString("beneficiaryName"));
        data.put("Bene Account No", jsonObject.getString("beneficiaryAccountNo"));
        data.put("Bene IFSC", jsonObject.getString("beneficiaryIfsc"));
        data.put("Transfer Mode", jsonObject.getString("beneficiaryTransferMode"));
        BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(partnerDetailsModules, getContext(), "BENE");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (JSONException e) {
      sendFailure("Invalid transaction details", "DB034");
      Log.e("JsonException : ", e.getMessage());
    }
  }


  /**
   * Checks the three nominee fields and the name length, then handles the guardian. If both
   * guardian keys exist, both must be non-empty, the name at most 35 characters and alphanumeric,
   * and the relationship from the list. If either guardian key is absent, the guardian is ignored.
   * The remaining nominee checks run in showNomineeDetails.
   */
  public final void validateNomineeDetails() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      // nomineeName, nomineeRelationship and nomineeDob are required keys; the guardian keys are
      // optional.
      if (!jsonObject.has("nomineeName") || !jsonObject.has("nomineeRelationship") || !jsonObject.has("nomineeDob")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("nomineeName") == null || jsonObject.getString("nomineeName").equals("") || jsonObject.getString("nomineeRelationship") == null || jsonObject.getString("nomineeRelationship").equals("") || jsonObject.getString("nomineeDob") == null || jsonObject.getString("nomineeDob").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("nomineeName").length() > 35) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.has("guardianName") && jsonObject.has("guardianRelationship")) {
        // Guardian details are optional, but must be valid when present
        if (jsonObject.getString("guardianName") != null && !jsonObject.getString("guardianName").equals("") && jsonObject.getString("guardianRelationship") != null && !jsonObject.getString("guardianRelationship").equals("")) {
          // Guardian name rules match the nominee name: at most 35 characters and alphanumeric.
          if (jsonObject.getString("guardianName").length() > 35 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("guardianName"))) {
            sendFailure("Invalid transaction details", "DB034");
          } else {
            // Matching is exact and case-sensitive against nineteen uppercase labels, so "Mother"
            // or "mother" are rejected.
            final List<String> relationshipList = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER", "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW", "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW", "WIFE", "COUSIN", "GUARDIAN");
            if (!relationshipList.contains(jsonObject.getString("guardianRelationship"))) {
              sendFailure("Invalid transaction details", "DB034");
            } else {
              showNomineeDetails(jsonObject);
            }
          }
        } else {
          // Both guardian keys were present but at least one value was empty.
          sendFailure("Invalid transaction details", "DB034");
        }
      } else {
        // Without both guardian keys the guardian is not checked, and submitAuthentication also
        // leaves the guardian fields out of the metadata string in that case.
        showNomineeDetails(jsonObject);
      }
    } catch (JSONException e) {
      sendFailure("Invalid transaction details", "DB034");
      Log.e("JsonException : ", e.getMessage());
    }
  }

  /**
   * Finishes nominee validation: alphanumeric name, a relationship from the same nineteen labels,
   * and a nomineeDob accepted by checkDateFormat as dd-MM-yyyy. It declares JSONException so that
   * the caller's catch turns a JSON failure into DB034.
   */
  public final void showNomineeDetails(JSONObject jsonObject) throws JSONException {
    if (!ConstantMethods.isAlphaNumeric(jsonObject.getString("nomineeName"))) {
      sendFailure("Invalid transaction details", "DB034");
    } else {
      final List<String> relationshipList = Arrays.asList("MOTHER", "FATHER", "SISTER", "BROTHER", "DAUGHTER", "SON", "AUNT", "UNCLE", "GRANDMOTHER", "GRANDFATHER", "MOTHER-IN-LAW", "FATHER-IN-LAW", "SISTER-IN-LAW", "BROTHER-IN-LAW", "DAUGHTER-IN-LAW", "SON-IN-LAW", "WIFE", "COUSIN", "GUARDIAN");
      if (!relationshipList.contains(jsonObject.getString("nomineeRelationship"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (!checkDateFormat(jsonObject.getString("nomineeDob"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        detailsRecycler.setVisibility(View.VISIBLE);
        // The row count is the number of keys in the object minus three. Each row carries the
        // nominee name and relationship for the "NOMINEE" adapter mode.
        for (int i = 0; i < jsonObject.length() - 3; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setNomineeName(jsonObject.getString("nomineeName"));
          partnerDetailsModule.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        BottomPartnerDetailsAdapter partnerDetailsAdapter = new BottomPartnerDetailsAdapter(partnerDetailsModules, getContext(), "NOMINEE");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    }
  }

  /**
   * Validates debit-card PIN generation input, shows the card digits, and starts
   * requestSymmetricKey with decRefNumber and "FETCH_DC_SET_PIN_REF_NUMBER" before building two
   * "DebitCard" rows. decryptMetadataResponse is the method that sets cardNumber from yppMetadata,
   * and submitAuthentication needs that value for the card PIN block.
   */
  public final void showDebitCardSetPin() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      // cardNumber, yppMetadata and decRefNumber must all exist; yppMetadata and decRefNumber must
      // also be non-empty.
      if (!jsonObject.has("cardNumber") || !jsonObject.has("yppMetadata") || !jsonObject.has("decRefNumber")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("") || jsonObject.getString("yppMetadata").equals("") || jsonObject.getString("decRefNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        // The card value is the last four digits only: its trimmed length must be 4 and it must be
        // numeric. The bundle customerId must also be alphanumeric.
        if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
          sendFailure("Invalid transaction details", "DB034");
        } else {
          ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
          titleText.setText(getString(R.string.Generate_PIN_tpt));
          // Keeps at most the last six characters, then the regex replaces every character that
          // still has four after it with 'x'. "123456" would show as "xx3456"; because of the
          // four-digit rule above, the digits appear unmasked.
          String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
          // Mask every character except the last four
          cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
          // The key request is sent before the rows are built. Its response goes to
          // AuthResponseCallback, so the list is filled without waiting for it.
          requestSymmetricKey(jsonObject.getString("decRefNumber"), "FETCH_DC_SET_PIN_REF_NUMBER");
          for (int i = 0; i < 2; i++) {
            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
            partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
            partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
            partnerDetailsModules.add(partnerDetailsModule);
          }
          PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
          detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
          detailsRecycler.setAdapter(partnerDetailsAdapter);
        }
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Credit-card counterpart of showDebitCardSetPin. It checks cclast4Digits instead of cardNumber,
   * does not check customerId, sets no masked card text, and requests the key with
   * "FETCH_SET_PIN_REF_NUMBER". It builds two "CreditCard" rows.
   */
  public final void showCreditCardSetPin() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cclast4Digits") || !jsonObject.has("yppMetadata") || !jsonObject.has("decRefNumber")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cclast4Digits") == null || jsonObject.getString("yppMetadata") == null || jsonObject.getString("decRefNumber") == null || jsonObject.getString("cclast4Digits").equals("") || jsonObject.getString("yppMetadata").equals("") || jsonObject.getString("decRefNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        // Four numeric characters after trimming are required, for example "4321".
        if (jsonObject.getString("cclast4Digits").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
          sendFailure("Invalid transaction details", "DB034");
        } else {
          ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
          titleText.setText(getString(R.string.Generate_PIN_tpt));
          requestSymmetricKey(jsonObject.getString("decRefNumber"), "FETCH_SET_PIN_REF_NUMBER");
          for (int i = 0; i < 2; i++) {
            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
            partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
            partnerDetailsModule.setCardNumber(jsonObject.getString("cclast4Digits"));
            partnerDetailsModules.add(partnerDetailsModule);
          }
          PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "CreditCard");
          detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
          detailsRecycler.setAdapter(partnerDetailsAdapter);
        }
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Same card checks and bracketed display as the other debit-card screens, with the hotlist title
   * and two "DebitCard" rows.
   */
  public final void showHotlistDebitCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
        titleText.setText(getString(R.string.Hotlist_Debit_Card_tpt));
        cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
        for (int i = 0; i < 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
          partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Credit-card screens such as this one show "XX" before the last four digits, as in " (XX4321)",
   * and build no detail rows.
   */
  public final void showHotlistCreditCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      // isEmpty is tested after has(), so an absent key never reaches getString.
      if (!jsonObject.has("cclast4Digits") || jsonObject.getString("cclast4Digits").isEmpty()) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        titleText.setText(getString(R.string.Hotlist_Credit_Card_tpt));
        String cardNumber = "XX" + jsonObject.getString("cclast4Digits");
        cardNumberText.setText(" (" + cardNumber + ")");
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Same checks and display as showHotlistDebitCard, with the unblock title.
   */
  public final void showUnblockDebitCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
        titleText.setText(getString(R.string.Unblock_Debit_Cards_tpt));
        cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
        for (int i = 0; i < 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
          partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

  /**
   * Same checks and display as showHotlistDebitCard, with the block title.
   */
  public final void showBlockDebitCard() {
    try {
      JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
      if (!jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("")) {
        sendFailure("Invalid transaction details", "DB034");
      } else if (jsonObject.getString("cardNumber").trim().length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
        sendFailure("Invalid transaction details", "DB034");
      } else {
        ArrayList<PartnerDetailsModule> partnerDetailsModules = new ArrayList<>();
        String cardNumber = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
        titleText.setText(getString(R.string.Block_Debit_Card_tpt));
        cardNumberText.setText(" (" + cardNumber.replaceAll(".(?=.{4})", "x") + ")");
        for (int i = 0; i < 2; i++) {
          PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
          partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
          partnerDetailsModule.setCardNumber(jsonObject.getString("cardNumber"));
          partnerDetailsModules.add(partnerDetailsModule);
        }
        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModules, getContext(), "DebitCard");
        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        detailsRecycler.setAdapter(partnerDetailsAdapter);
      }
    } catch (Exception e) {
      AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
    }
  }

    /*
     * Bottom sheet whose render methods read the JSON string under "TransactionDetails" in
     * arguments.
     * Every validation failure is reported through sendFailure with the code "DB034".
     */
    public final void populateTransactionLimits() {
        JSONObject jLead = null;
        try {
            jLead = new JSONObject(arguments.getString("TransactionDetails"));
            // All eleven keys must exist, including limits that must be empty, so every later
            // getString finds a value.
            if(!(jLead.has("InternationalFlag")) || !(jLead.has("BudgetFlag")) || !(jLead.has("ATMDomLimit"))
                    ||!(jLead.has("ATMIntLimit")) || !(jLead.has("PosDomLimit")) || !(jLead.has("PosIntLimit"))
                    || !(jLead.has("EcomDomLimit")) || !(jLead.has("EcomIntLimit")) || !(jLead.has("ContactlessDomLimit"))
                    || !(jLead.has("ContactlessIntLimit")) || !(jLead.has("cardNumber"))){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            // The two flags and the card number must be non-empty; the limits are checked later,
            // depending on the flags.
            if(jLead.getString("InternationalFlag") == null || jLead.getString("InternationalFlag").equals("") || jLead.getString("BudgetFlag") == null || jLead.getString("BudgetFlag").equals("") || jLead.getString("cardNumber") == null || jLead.getString("cardNumber").equals("")){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            // The card number must be four numeric characters, and the bundle customerId must be
            // alphanumeric.
            int length = jLead.getString("cardNumber").length();
            if (length != 4 || !ConstantMethods.isNumeric(jLead.getString("cardNumber")) || !ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            // The flags must be exactly "Yes" or "No"; "yes" or "Y" report DB034.
            if(!((jLead.getString("InternationalFlag").equals("Yes")) || (jLead.getString("InternationalFlag").equals("No"))) || !((jLead.getString("BudgetFlag").equals("Yes") || (jLead.getString("BudgetFlag").equals("No")))) ){
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            // From here the limit panel replaces the details list on screen.
            actionContainer.setVisibility(View.VISIBLE);
            detailsRecycler.setVisibility(View.GONE);
            String budgetFlag = jLead.getString("BudgetFlag");
            // With BudgetFlag "Yes", all four domestic limits must be non-empty and accepted by
            // isValidAmount, and each is shown after the rupee sign and a space, for example for
            // "25000". With "No", the flag text reads N and each domestic limit is expected to be
            // an empty string.
            if(budgetFlag.equals("Yes")) {
                if(jLead.getString("ATMDomLimit") == null || (jLead.getString("ATMDomLimit").equals("")) || (jLead.getString("PosDomLimit")) == null || jLead.getString("PosDomLimit").equals("") || (jLead.getString("EcomDomLimit")) == null || jLead.getString("EcomDomLimit").equals("") || (jLead.getString("ContactlessDomLimit")) == null || (jLead.getString("ContactlessDomLimit").equals(""))){
                    sendFailure("Invalid transaction details","DB034");
                }
                else if(!isValidAmount(jLead.getString("ATMDomLimit")) || !isValidAmount(jLead.getString("PosDomLimit")) || !isValidAmount(jLead.getString("EcomDomLimit")) || !isValidAmount(jLead.getString("ContactlessDomLimit"))){
                    sendFailure("Invalid transaction details","DB034");
                }
                else {
                    // budgetFlagText shows the flag shortened to Y.
                    budgetFlagText.setText("Y");
                    atmDomLimitText.setText("\u20b9 " + jLead.getString("ATMDomLimit"));
                    domesticPosLimitText.setText("\u20b9 " + jLead.getString("PosDomLimit"));
                    balanceText.setText("\u20b9 " + jLead.getString("EcomDomLimit"));
                    contactlessDomLimitText.setText("\u20b9 " + jLead.getString("ContactlessDomLimit"));
                }
            }
            else {
                budgetFlagText.setText("N");
                if (!jLead.getString("ATMDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("PosDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("EcomDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("ContactlessDomLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }

            }
            // The international flag works like the budget flag, with the four international
            // limits and errorTextView showing Y or N.
            String internationalFlag = jLead.getString("InternationalFlag");
            if(internationalFlag.equals("Yes")) {
                // The Y is written before the limits are checked, so it is on screen even if a
                // limit then fails.
                errorTextView.setText("Y");
                if(jLead.getString("ATMIntLimit") == null || (jLead.getString("ATMIntLimit").equals("")) || (jLead.getString("PosIntLimit")) == null || jLead.getString("PosIntLimit").equals("") || (jLead.getString("EcomIntLimit")) == null || jLead.getString("EcomIntLimit").equals("") || (jLead.getString("ContactlessIntLimit")) == null || (jLead.getString("ContactlessIntLimit").equals(""))){
                    sendFailure("Invalid transaction details","DB034");
                    return;
                }
                else {
                    if(!isValidAmount(jLead.getString("ATMIntLimit")) || !isValidAmount(jLead.getString("PosIntLimit")) || !isValidAmount(jLead.getString("EcomIntLimit")) || !isValidAmount(jLead.getString("ContactlessIntLimit"))){
                        sendFailure("Invalid transaction details","DB034");
                        return;
                    }
                    atmIntLimitText.setText("\u20b9 " + jLead.getString("ATMIntLimit"));
                    amountLabel.setText("\u20b9 " + jLead.getString("PosIntLimit"));
                    ecomIntLimitText.setText("\u20b9 " + jLead.getString("EcomIntLimit"));
                    contactlessIntLimitText.setText("\u20b9 " + jLead.getString("ContactlessIntLimit"));
                }
            }
            else {
                errorTextView.setText("N");
                if (!jLead.getString("ATMIntLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("PosIntLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("EcomIntLimit").equals("")){
                    sendFailure("Invalid transaction details","DB034");
                }
                if (!jLead.getString("ContactlessIntLimit").equals("")) {
                    sendFailure("Invalid transaction details","DB034");
                }

            }
        } catch (JSONException e) {
            sendFailure("Invalid transaction details","DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Validates the four-digit cardNumber and the bundle customerId for FETCH_DEBIT_CARD_DETAILS,
     * then sets the title, shows the digits in brackets and builds two "DebitCard" rows.
     */
    public final void showCardDetails() {
        JSONObject jLead = null;
        try {
            jLead = new JSONObject(arguments.getString("TransactionDetails"));
            // has() is tested first, so an absent key does not reach getString.
            if (!jLead.has("cardNumber") || jLead.getString("cardNumber").isEmpty()) {
                sendFailure("Invalid transaction details","DB034");
                return;
            }
            if (jLead.getString("cardNumber").length() != 4 || !ConstantMethods.isNumeric(jLead.getString("cardNumber"))){
                sendFailure("Invalid transaction details","DB034");
            } else if (!ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                sendFailure("Invalid transaction details","DB034");
            } else {

                ArrayList<PartnerDetailsModule> list = new ArrayList<>();
                String cardNo = jLead.getString("cardNumber");
                cardNo = cardNo.trim();
                // Only a card value of six or more characters is cut to its last six; with the
                // four-digit rule above the text passes unchanged.
                int digits = 6;
                if (cardNo.length() >= digits) {
                    cardNo = cardNo.substring(Math.max(cardNo.length() - digits, 0));
                }
                titleText.setText(getString(R.string.View_Card_Details_tpt));
                // Mask all but the last four characters
                cardNumberText.setText(" " + "(" + cardNo.replaceAll(".(?=.{4})", "x") + ")");
                for (int j = 0; j < 2; j++) {
                    PartnerDetailsModule partnerModel = new PartnerDetailsModule();
                    partnerModel.setCustomerId(arguments.getString("customerId"));
                    partnerModel.setCardNumber(jLead.getString("cardNumber"));
                    list.add(partnerModel);
                }
                //instantiate custom adapter
                PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(list, getContext(), "DebitCard");
                detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                detailsRecycler.setAdapter(partnerDetailsAdapter);
            }
        } catch (Exception e) {
            // Any exception, not only JSON errors, is routed to AuthenticationErrorHandler with this
            // fragment.
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Builds the credit-card controls panel from optional fields. Each of five sections (POS, ATM,
     * e-commerce, contactless and the dp group) is shown only when at least one of its fields is
     * present. If none is, DB034 is reported. Any exception goes to AuthenticationErrorHandler
     * with DB034.
     */
    public final void showCardControls() {

        JSONObject jLead = null;
        try {
            jLead = new JSONObject(arguments.getString("TransactionDetails"));

            // The panel is made visible before the fields are read.
            cardControlsLayout.setVisibility(View.VISIBLE);

            // Each counter acts as a flag. It is set to 1 when any field of its section is
            // present, and read at the end to decide which sections become visible.
            int posCount = 0, atmCount = 0, ecomCount = 0, contactlessCount = 0,dpCount =0;

            //Set Card No in Card Controls Screen
            if (!jLead.has("cclast4Digits") || jLead.getString("cclast4Digits").isEmpty()) {
                sendFailure("Invalid transaction details","DB034");
            } else if (jLead.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jLead.getString("cclast4Digits"))) {
                sendFailure("Invalid transaction details","DB034");
            } else {
                // The title combines the SET_CC string with "(xx" and the four digits.
                titleText.setText(getString(R.string.SET_CC_tpt) + "(xx" + jLead.getString("cclast4Digits") + ")");
            }

            // The restrict flag is applied before the limits. Code "1" hides both limit views, and
            // the limit text written below then stays hidden.
            if (jLead.has("posRestrictFlg") && !jLead.getString("posRestrictFlg").isEmpty()) {
                posCount = 1;
                applyProductStatus("pos", jLead.getString("posRestrictFlg"));
            }
            // Every limit follows one pattern. Absent or empty shows "No Change" in black. A
            // present value must pass isValidNumeric. A positive value is divided by 100 before
            // display, and "0" shows the Full_Credit_Limit_tpt text.
            if (!jLead.has("posDomSingleTxnLimit") || jLead.getString("posDomSingleTxnLimit").isEmpty()) {
                digitLabel2.setText("No Change");
                digitLabel2.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("posDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                }
                else if (Integer.parseInt(jLead.getString("posDomSingleTxnLimit")) > 0) {
                    // The value is parsed as an int for the sign test and again as a Double for
                    // display. Dividing by 100 moves two digits after the point: 12345 becomes
                    // 123.45, which is passed to ConstantMethods.currencyObjectWithoutDecimal.
                    Double posDomSingleTxnLimit = Double.valueOf(jLead.getString("posDomSingleTxnLimit"));
                    Double b = posDomSingleTxnLimit / 100;
                    digitLabel2.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(b));
                } else {
                    // A zero limit is shown as the full credit limit text, not as an amount.
                    digitLabel2.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                posCount = 1;
            }
            if (!jLead.has("posIntlSingleTxnLimit") || jLead.getString("posIntlSingleTxnLimit").isEmpty()) {
                digitLabel4.setText("No Change");
                digitLabel4.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("posIntlSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("posIntlSingleTxnLimit")) > 0) {
                    Double posIntlSingleTxnLimit = Double.valueOf(jLead.getString("posIntlSingleTxnLimit"));
                    posIntlSingleTxnLimit = posIntlSingleTxnLimit / 100;
                    digitLabel4.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(posIntlSingleTxnLimit));
                } else {
                    digitLabel4.setText(getString(R.string.Full_Credit_Limit_tpt));

                }
                posCount = 1;
            }
            // ATM follows the POS pattern with the "atm" restrict flag and atmDomSingleTxnLimit
            // and atmIntlSingleTxnLimit.
            if (jLead.has("atmRestrictFlg") && !jLead.getString("atmRestrictFlg").isEmpty()) {
                applyProductStatus("atm", jLead.getString("atmRestrictFlg"));
                atmCount = 1;
            }
            if (!jLead.has("atmDomSingleTxnLimit") || jLead.getString("atmDomSingleTxnLimit").isEmpty()) {
                atmDomSingleTxnLimitText.setText("No Change");
                atmDomSingleTxnLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else {
                if (!isValidNumeric(jLead.getString("atmDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("atmDomSingleTxnLimit")) > 0) {
                    Double atmDomSingleTxnLimit = Double.valueOf(jLead.getString("atmDomSingleTxnLimit"));
                    atmDomSingleTxnLimit = atmDomSingleTxnLimit / 100;
                    atmDomSingleTxnLimitText.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(atmDomSingleTxnLimit));
                } else {
                    atmDomSingleTxnLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                atmCount = 1;
            }
            if (!jLead.has("atmIntlSingleTxnLimit") || jLead.getString("atmIntlSingleTxnLimit").isEmpty()) {
                atmIntTxnText.setText("No Change");
                atmIntTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("atmIntlSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("atmIntlSingleTxnLimit")) > 0) {
                    Double atmIntlSingleTxnLimit = Double.valueOf(jLead.getString("atmIntlSingleTxnLimit"));
                    atmIntlSingleTxnLimit = atmIntlSingleTxnLimit / 100;
                    atmIntTxnText.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(atmIntlSingleTxnLimit));
                } else {
                    atmIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                atmCount = 1;
            }
            // The e-commerce and contactless sections follow the same pattern with their own flag
            // and limit keys.
            if (jLead.has("ecomRestrictFlg") && !jLead.getString("ecomRestrictFlg").isEmpty()) {
                applyProductStatus("ecom", jLead.getString("ecomRestrictFlg"));
                ecomCount = 1;
            }

            if (!jLead.has("ecomDomSingleTxnLimit") || jLead.getString("ecomDomSingleTxnLimit").isEmpty()) {
                digitLabel12.setText("No Change");
                digitLabel12.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("ecomDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("ecomDomSingleTxnLimit")) > 0) {
                    Double ecomDomSingleTxnLimit = Double.valueOf(jLead.getString("ecomDomSingleTxnLimit"));
                    ecomDomSingleTxnLimit = ecomDomSingleTxnLimit / 100;
                    digitLabel12.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(ecomDomSingleTxnLimit));

                } else {
                    digitLabel12.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                ecomCount = 1;
            }
            // This step is written as one if-else chain but has the same outcomes as the others:
            // "No Change", DB034, a scaled amount, or the full credit limit text.
            if (!jLead.has("ecomIntlSingleTxnLimit") || jLead.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                digitLabel14.setText("No Change");
                digitLabel14.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else if (!isValidNumeric(jLead.getString("ecomIntlSingleTxnLimit"))) {
                sendFailure("Invalid transaction details","DB034");
            } else if (Integer.parseInt(jLead.getString("ecomIntlSingleTxnLimit")) > 0) {
                Double ecomIntlSingleTxnLimit = Double.valueOf(jLead.getString("ecomIntlSingleTxnLimit"));
                ecomIntlSingleTxnLimit = ecomIntlSingleTxnLimit / 100;
                digitLabel14.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(ecomIntlSingleTxnLimit));
                ecomCount = 1;

            } else {
                digitLabel14.setText(getString(R.string.Full_Credit_Limit_tpt));
                ecomCount = 1;

            }
            if (jLead.has("contactlessRestrictFlg") && !jLead.getString("contactlessRestrictFlg").isEmpty()) {
                applyProductStatus("contactless", jLead.getString("contactlessRestrictFlg"));
                contactlessCount = 1;
            }
            if (!jLead.has("contactlessDomSingleTxnLimit") || jLead.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                contactlessDomSingleTxnLimitText.setText("No Change");
                contactlessDomSingleTxnLimitText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else {
                if (!isValidNumeric(jLead.getString("contactlessDomSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("contactlessDomSingleTxnLimit")) > 0) {
                    Double contactlessDomSingleTxnLimit = Double.valueOf(jLead.getString("contactlessDomSingleTxnLimit"));
                    contactlessDomSingleTxnLimit = contactlessDomSingleTxnLimit / 100;
                    contactlessDomSingleTxnLimitText.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(contactlessDomSingleTxnLimit));
                } else {
                    contactlessDomSingleTxnLimitText.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                contactlessCount = 1;
            }
            if (!jLead.has("contactlessIntlSingleTxnLimit") || jLead.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                contactIntTxnText.setText("No Change");
                contactIntTxnText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));

            } else {
                if (!isValidNumeric(jLead.getString("contactlessIntlSingleTxnLimit"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Integer.parseInt(jLead.getString("contactlessIntlSingleTxnLimit")) > 0) {
                    Double contactlessIntlSingleTxnLimit = Double.valueOf(jLead.getString("contactlessIntlSingleTxnLimit"));
                    contactlessIntlSingleTxnLimit = contactlessIntlSingleTxnLimit / 100;
                    contactIntTxnText.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(contactlessIntlSingleTxnLimit));
                } else {
                    contactIntTxnText.setText(getString(R.string.Full_Credit_Limit_tpt));

                }
                contactlessCount = 1;
            }
            // dpRestrictInd must be numeric; a non-numeric value reports DB034 and does not mark
            // the dp section.
            if (jLead.has("dpRestrictInd") && !jLead.getString("dpRestrictInd").isEmpty()) {
                if(!ConstantMethods.isNumeric(jLead.getString("dpRestrictInd"))){
                    sendFailure("Invalid transaction details","DB034");
                }
                else {
                    // The bold face is loaded only when the dp flag is numeric.
                    Typeface myTypeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
                    // "0" shows Enabled in bold, and "1" shows Disabled and hides the spend limit.
                    // Any other number leaves digitLabel5 unchanged but still counts the section.
                    if (jLead.getString("dpRestrictInd").equals("0")) {
                        digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                        digitLabel5.setText("Enabled");
                        digitLabel5.setTypeface(myTypeface);
                    } else if (jLead.getString("dpRestrictInd").equals("1")) {
                        digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                        digitLabel5.setText("Disabled");
                        digitLabel10.setVisibility(View.GONE);
                    }
                    dpCount = 1;
                }
            }

            if (!jLead.has("dpSinglSpendLmt") || jLead.getString("dpSinglSpendLmt").isEmpty()) {
                digitLabel10.setText("No Change");
                digitLabel10.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_black));
            } else {
                if (!isValidNumeric(jLead.getString("dpSinglSpendLmt"))) {
                    sendFailure("Invalid transaction details","DB034");
                } else if (Double.parseDouble(jLead.getString("dpSinglSpendLmt")) > 0) {
                    // This limit passes the positive test through Double.parseDouble, so values
                    // beyond the int range do not throw here, unlike the other limits.
                    Double dpSingleSpendLimit = Double.valueOf(jLead.getString("dpSinglSpendLmt"));
                    dpSingleSpendLimit = dpSingleSpendLimit / 100;
                    digitLabel10.setText("\u20b9 " + ConstantMethods.currencyObjectWithoutDecimal(dpSingleSpendLimit));
                } else {
                    digitLabel10.setText(getString(R.string.Full_Credit_Limit_tpt));
                }
                dpCount = 1;
            }
            // Only sections with data are made visible, each together with its divider.
            if (posCount != 0) {
                keyRowLayout2.setVisibility(View.VISIBLE);
                posSectionDivider.setVisibility(View.VISIBLE);
            }
            if (atmCount != 0) {
                atmLayout.setVisibility(View.VISIBLE);
                atmSectionDivider.setVisibility(View.VISIBLE);

            }
            if (ecomCount != 0) {
                ecomLayout.setVisibility(View.VISIBLE);
                ecomSectionDivider.setVisibility(View.VISIBLE);
            }
            if (contactlessCount != 0) {
                contactlessLayout.setVisibility(View.VISIBLE);
                contactlessSectionDivider.setVisibility(View.VISIBLE);
            }
            if (dpCount != 0) {
                dpSectionLayout.setVisibility(View.VISIBLE);
                dpSectionDivider.setVisibility(View.VISIBLE);
            }
            // A payload in which none of the five sections has any field is rejected.
            if (posCount == 0 && atmCount == 0 && ecomCount == 0 && contactlessCount == 0 && dpCount == 0) {
                sendFailure("Invalid transaction details","DB034");
            }
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Turns a restrict code into the two status labels of one section. 0 marks both enabled in the
     * active colour and bold. 1 marks both disabled and hides both limit views. 2 disables the
     * first and enables the second, hiding the first limit, and 3 does the reverse. Other codes
     * change nothing. For "upi" there is one label, enabled for 0 and 3 and disabled with its
     * limit hidden for 1 and 2.
     */
    public final void applyProductStatus(String cardCondition, String productStatus) {
        // The bold face comes from the app's assets on every call; a missing font file throws, and
        // showCardControls reports that as DB034.
        Typeface face = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");

        //POS
        if (cardCondition.equals("pos")) {
            // For "pos", digitLabel1 pairs with the digitLabel2 limit and digitLabel3 with the
            // digitLabel4 limit; disabling one label hides its own limit view.
            if (productStatus.equals("0")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel1.setText("Enabled");
                digitLabel3.setText("Enabled");
                digitLabel1.setTypeface(face);
                digitLabel3.setTypeface(face);
            } else if (productStatus.equals("1")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel1.setText("Disabled");
                digitLabel3.setText("Disabled");
                digitLabel2.setVisibility(View.GONE);
                digitLabel4.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                // Code 2: the first label shows Disabled in the inactive colour and its limit is
                // hidden, while the second shows Enabled in bold.
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel1.setText("Disabled");
                digitLabel3.setText("Enabled");
                digitLabel3.setTypeface(face);
                digitLabel2.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                digitLabel1.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel3.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel1.setText("Enabled");
                digitLabel3.setText("Disabled");
                digitLabel1.setTypeface(face);
                digitLabel4.setVisibility(View.GONE);
            }
        }

        //ATM
        if (cardCondition.equals("atm")) {
            // The ATM labels follow the same four codes, with atmDomSingleTxnLimitText and
            // atmIntTxnText as the two limits.
            if (productStatus.equals("0")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmPrimaryStatus.setText("Enabled");
                atmIntFlagText.setText("Enabled");
                atmPrimaryStatus.setTypeface(face);
                atmIntFlagText.setTypeface(face);
            } else if (productStatus.equals("1")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmPrimaryStatus.setText("Disabled");
                atmIntFlagText.setText("Disabled");
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
                atmIntTxnText.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmPrimaryStatus.setText("Disabled");
                atmIntFlagText.setText("Enabled");
                atmIntFlagText.setTypeface(face);
                atmDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                atmPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                atmIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                atmPrimaryStatus.setText("Enabled");
                atmIntFlagText.setText("Disabled");
                atmPrimaryStatus.setTypeface(face);
                atmIntTxnText.setVisibility(View.GONE);
            }
        }

        //ECOMMERCE
        if (cardCondition.equals("ecom")) {
            if (productStatus.equals("0")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel11.setText("Enabled");
                digitLabel13.setText("Enabled");
                digitLabel11.setTypeface(face);
                digitLabel13.setTypeface(face);
            } else if (productStatus.equals("1")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel11.setText("Disabled");
                digitLabel13.setText("Disabled");
                digitLabel12.setVisibility(View.GONE);
                digitLabel14.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel11.setText("Disabled");
                digitLabel13.setText("Enabled");
                digitLabel13.setTypeface(face);
                digitLabel12.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                digitLabel11.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel13.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel11.setText("Enabled");
                digitLabel13.setText("Disabled");
                digitLabel11.setTypeface(face);
                digitLabel14.setVisibility(View.GONE);
            }
        }

        //CONTACTLESS
        if (cardCondition.equals("contactless")) {
            if (productStatus.equals("0")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactlessPrimaryStatus.setText("Enabled");
                contactIntFlagText.setText("Enabled");
                contactlessPrimaryStatus.setTypeface(face);
                contactIntFlagText.setTypeface(face);
            } else if (productStatus.equals("1")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactlessPrimaryStatus.setText("Disabled");
                contactIntFlagText.setText("Disabled");
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
                contactIntTxnText.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactlessPrimaryStatus.setText("Disabled");
                contactIntFlagText.setText("Enabled");
                contactIntFlagText.setTypeface(face);
                contactlessDomSingleTxnLimitText.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                contactlessPrimaryStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                contactIntFlagText.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                contactlessPrimaryStatus.setText("Enabled");
                contactIntFlagText.setText("Disabled");
                contactlessPrimaryStatus.setTypeface(face);
                contactIntTxnText.setVisibility(View.GONE);
            }
        }

        //UPI
        if (cardCondition.equals("upi")) {
            // The "upi" branch drives the single digitLabel5 and its digitLabel10 limit.
            if (productStatus.equals("0")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel5.setText("Enabled");
                digitLabel5.setTypeface(face);
            } else if (productStatus.equals("1")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel5.setText("Disabled");
                digitLabel10.setVisibility(View.GONE);
            } else if (productStatus.equals("2")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_inactive));
                digitLabel5.setText("Disabled");
                digitLabel10.setVisibility(View.GONE);
            } else if (productStatus.equals("3")) {
                digitLabel5.setTextColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
                digitLabel5.setText("Enabled");
                digitLabel5.setTypeface(face);
            }
        }
    }


    /**
     * Requires cardProductCode, cardType and reasonCode in TransactionDetails, the bundle
     * customerId and accountKey, and a four-digit numeric cardNumber. The rows number
     * jsonObject.length() plus two, six with exactly the four required keys, in
     * "REISSUE_DEBIT_CARD" mode.
     */
    public final void showReissueDebitCardDetails() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // All three reissue keys must exist before their values are read; cardNumber's
            // presence is checked on the next step.
            if (jsonObject.has("cardProductCode") && jsonObject.has("cardType") && jsonObject.has("reasonCode")) {
                if (jsonObject.getString("cardProductCode") == null || jsonObject.getString("cardProductCode").equals("") ||
                        jsonObject.getString("cardType") == null || jsonObject.getString("cardType").equals("") ||
                        jsonObject.getString("reasonCode") == null || jsonObject.getString("reasonCode").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                } else if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                        !jsonObject.has("cardNumber") || jsonObject.getString("cardNumber") == null || jsonObject.getString("cardNumber").equals("") ||
                        !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                } else {
                    // The length test here is on the untrimmed value, so " 1234" fails.
                    if (jsonObject.getString("cardNumber").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cardNumber")) &&
                            ConstantMethods.isAlphaNumeric(arguments.getString("customerId"))) {
                        ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<PartnerDetailsModule>();
                        // Same last-six masking as the other debit screens; four digits are shown
                        // as they are.
                        String lastDigits = jsonObject.getString("cardNumber").trim().substring(Math.max(jsonObject.getString("cardNumber").trim().length() - 6, 0));
                        titleText.setText(getString(R.string.Reissue_Debit_Card_tpt));
                        cardNumberText.setText(" (" + lastDigits.replaceAll(".(?=.{4})", "x") + ")");
                        for (int i = 0; i < jsonObject.length() + 2; i++) {
                            PartnerDetailsModule module = new PartnerDetailsModule();
                            module.setCustomerId(arguments.getString("customerId"));
                            module.setCardNumber(jsonObject.getString("cardNumber"));
                            module.setCardProductCode(jsonObject.getString("cardProductCode"));
                            module.setCardType(jsonObject.getString("cardType"));
                            module.setReasonCode(jsonObject.getString("reasonCode"));
                            partnerDetailsModuleArrayList.add(module);
                        }
                        PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "REISSUE_DEBIT_CARD");
                        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        detailsRecycler.setAdapter(partnerDetailsAdapter);
                    } else {
                        sendFailure("Invalid transaction details", "DB034");
                    }
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (JSONException e) {
            sendFailure("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }


    /**
     * Shows the unblock title and "XX" plus the last four digits. Exceptions here go straight to
     * sendFailure with DB034, not through AuthenticationErrorHandler.
     */
    public final void showUnblockCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    titleText.setText(getString(R.string.UnBlock_CC_tpt));
                    String fourDigits = "XX" + jsonObject.getString("cclast4Digits");
                    cardNumberText.setText(" (" + fourDigits + ")");
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            sendFailure("Invalid transaction details", "DB034");
        }
    }

    /**
     * Same checks and display as showUnblockCreditCard, with the block-and-replace title.
     */
    public final void showBlockReplaceCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    titleText.setText(R.string.block_replace_cc_tpt);
                    String fourDigits = "XX" + jsonObject.getString("cclast4Digits");
                    cardNumberText.setText(" (" + fourDigits + ")");
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            String message = "Invalid transaction details";
            String error = "DB034";
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, message, error, e, "JsonException : ");
        }
    }

    /**
     * Same checks and display as showUnblockCreditCard, with the block title.
     */
    public final void showBlockCreditCard() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                if (jsonObject.getString("cclast4Digits").length() == 4 && ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    titleText.setText(getString(R.string.Block_Credit_Card_tpt));
                    String fourDigits = "XX" + jsonObject.getString("cclast4Digits");
                    cardNumberText.setText(" (" + fourDigits + ")");
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            String message = "Invalid transaction details";
            String error = "DB034";
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, message, error, e, "JsonException : ");
        }
    }

    /**
     * Requires eight keys. The five core values and the bundle customerId and accountKey must be
     * non-empty, and each failure there reports DB034 and returns. Then the nominee rules apply:
     * addNomineeFlg must be "Yes" or "No", "No" needs all three nominee fields empty, and "Yes"
     * needs all three filled and a strict dd-MM-yyyy nomineeDob.
     */
    public final void showRequestFixedDeposit() {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // The nominee keys must exist even when addNomineeFlg is "No", because the rows and
            // the metadata read them.
            if (!jsonObject.has("depositAmt") || !jsonObject.has("productCode") || !jsonObject.has("tenorInMonths") ||
                    !jsonObject.has("tenorInDays") || !jsonObject.has("addNomineeFlg") ||
                    !jsonObject.has("nomineeName") || !jsonObject.has("nomineeRelationship") || !jsonObject.has("nomineeDob")) {
                sendFailure("Invalid transaction details", "DB034");
                return;
            } else if (jsonObject.getString("depositAmt") == null || jsonObject.getString("depositAmt").equals("") ||
                    jsonObject.getString("productCode") == null || jsonObject.getString("productCode").equals("") ||
                    jsonObject.getString("tenorInMonths") == null || jsonObject.getString("tenorInMonths").equals("") ||
                    jsonObject.getString("tenorInDays") == null || jsonObject.getString("tenorInDays").equals("") ||
                    jsonObject.getString("addNomineeFlg") == null || jsonObject.getString("addNomineeFlg").equals("")) {
                sendFailure("Invalid transaction details", "DB034");
                return;
            } else if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") ||
                    !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null ||
                    arguments.getString("accountKey").equals("")) {
                sendFailure("Invalid transaction details", "DB034");
                return;
            }
            // Nominee checks report failures but the details list is still shown
            if (!jsonObject.getString("addNomineeFlg").equals("Yes") && !jsonObject.getString("addNomineeFlg").equals("No")) {
                sendFailure("Invalid transaction details", "DB034");
            } else if (jsonObject.getString("addNomineeFlg").equals("No")) {
                // With "No", an empty nominee name, relationship and date pass silently; any
                // filled one reports DB034.
                if (jsonObject.getString("nomineeName").equals("") && jsonObject.getString("nomineeRelationship").equals("") &&
                        jsonObject.getString("nomineeDob").equals("")) {
                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }
            } else if (jsonObject.getString("nomineeName").equals("") ||
                    jsonObject.getString("nomineeRelationship").equals("") ||
                    jsonObject.getString("nomineeDob").equals("")) {
                sendFailure("Invalid transaction details", "DB034");
            } else {
                SimpleDateFormat sdf = null;
                // Strict parsing rejects impossible dates such as 30-02 in any year; a
                // ParseException and a null date both report DB034.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sdf = new SimpleDateFormat("dd-MM-yyyy");
                    sdf.setLenient(false);
                }
                Date date = null;
                try {
                    date = sdf.parse(jsonObject.getString("nomineeDob"));
                } catch (ParseException e) {
                    sendFailure("Invalid transaction details", "DB034");
                    e.getMessage();
                }
                if (date == null) {
                    sendFailure("Invalid transaction details", "DB034");
                }
            }
        } catch (JSONException e) {
            sendFailure("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
            return;
        }
        try {
            detailsRecycler.setVisibility(View.VISIBLE);
            ArrayList<PartnerDetailsModule> nomineeModulesList = new ArrayList<PartnerDetailsModule>();
            // One row per key in the object, eight with exactly the required keys. guardianName
            // and relationToNominee are copied only when present and non-empty.
            for (int i = 0; i < jsonObject.length(); i++) {
                PartnerDetailsModule detailsModule = new PartnerDetailsModule();
                detailsModule.setDepositAmt(jsonObject.getString("depositAmt"));
                detailsModule.setProductCode(jsonObject.getString("productCode"));
                detailsModule.setTenorInMonths(jsonObject.getString("tenorInMonths"));
                detailsModule.setTenorInDays(jsonObject.getString("tenorInDays"));
                detailsModule.setAddNomineeFlg(jsonObject.getString("addNomineeFlg"));
                detailsModule.setNomineeName(jsonObject.getString("nomineeName"));
                detailsModule.setNomineeDob(jsonObject.getString("nomineeDob"));
                detailsModule.setNomineeRelationship(jsonObject.getString("nomineeRelationship"));
                if (jsonObject.has("guardianName")){
                    if(!jsonObject.getString("guardianName").equals("")) {
                        detailsModule.setGuardianName(jsonObject.getString("guardianName"));
                    }
                }
                if (jsonObject.has("relationToNominee")){
                    if(!jsonObject.getString("relationToNominee").equals("")) {
                        detailsModule.setRelationToNominee(jsonObject.getString("relationToNominee"));
                    }
                }
                nomineeModulesList.add(detailsModule);
            }
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(nomineeModulesList, getContext(), "REQUEST_FD");
            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            detailsRecycler.setAdapter(partnerDetailsAdapter);
        } catch (JSONException e) {
            sendFailure("Invalid transaction details", "DB034");
            Log.e("JsonException : ", e.getMessage());
        }
    }

    /**
     * Same shape as showRequestFixedDeposit, with installmentAmt in place of depositAmt and no
     * tenorInDays, but every nominee failure returns before the list is built.
     */
    public final void setupRdRequest() {

        try {

            JSONObject object = new JSONObject(arguments.getString("TransactionDetails"));
            DateFormat dateFormat = null;
            Date date = null;

            // guardianName and relationToNominee are optional; the seven listed keys are required.
            if (object.has("installmentAmt") && object.has("productCode") && object.has("tenorInMonths") &&
                    object.has("addNomineeFlg") && object.has("nomineeName") && object.has("nomineeRelationship") && object.has("nomineeDob")) {

                if (object.getString("installmentAmt") != null && !object.getString("installmentAmt").equals("")
                        && object.getString("productCode") != null && !object.getString("productCode").equals("")
                        && object.getString("tenorInMonths") != null && !object.getString("tenorInMonths").equals("")
                        && object.getString("addNomineeFlg") != null && !object.getString("addNomineeFlg").equals("")) {

                    // The bundle customerId and accountKey must both be non-empty, or DB034 is
                    // reported.
                    if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                            && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                        // The nominee's date of birth is only parsed when a nominee is added with all details
                        boolean nomineeDobRequired = false;

                        // addNomineeFlg decides the nominee rule: "No" forbids any nominee value,
                        // "Yes" needs all three and then a valid date, and anything else, such as
                        // "Y", reports DB034.
                        if (object.getString("addNomineeFlg").equals("Yes") || object.getString("addNomineeFlg").equals("No")) {

                            if (object.getString("addNomineeFlg").equals("No")) {

                                if (!object.getString("nomineeName").equals("") || !object.getString("nomineeRelationship").equals("")
                                        || !object.getString("nomineeDob").equals("")) {

                                    sendFailure("Invalid transaction details", "DB034");
                                    return;
                                }


                            } else if (object.getString("addNomineeFlg").equals("Yes")) {

                                if (object.getString("nomineeName").equals("") || object.getString("nomineeRelationship").equals("")
                                        || object.getString("nomineeDob").equals("")) {

                                    sendFailure("Invalid transaction details", "DB034");
                                    return;
                                } else {
                                    nomineeDobRequired = true;
                                }

                            }

                        } else {

                            sendFailure("Invalid transaction details", "DB034");
                            return;
                        }

                        if (nomineeDobRequired) {

                            try {

                                // The date format is created only on API 24 and above.
                                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                                    dateFormat.setLenient(false);
                                }

                                // Non-lenient parsing rejects 31-04 in any year, although it has
                                // the right shape.
                                date = dateFormat.parse(object.getString("nomineeDob"));
                            } catch (ParseException e) {

                                sendFailure("Invalid transaction details", "DB034");
                                e.getMessage();
                                return;
                            }

                            if (date == null) {
                                sendFailure("Invalid transaction details", "DB034");
                                return;
                            }
                        }

                        // The details are listed once the nominee checks above have passed
                        ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                        detailsRecycler.setVisibility(View.VISIBLE);

                        // One identical row per key in the object, seven with exactly the required
                        // keys.
                        for (int i = 0; i < object.length(); i++) {

                            PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                            partnerDetailsModule.setInstallmentAmt(object.getString("installmentAmt"));
                            partnerDetailsModule.setProductCode(object.getString("productCode"));
                            partnerDetailsModule.setTenorInMonths(object.getString("tenorInMonths"));
                            partnerDetailsModule.setAddNomineeFlg(object.getString("addNomineeFlg"));
                            partnerDetailsModule.setNomineeName(object.getString("nomineeName"));
                            partnerDetailsModule.setNomineeDob(object.getString("nomineeDob"));
                            partnerDetailsModule.setNomineeRelationship(object.getString("nomineeRelationship"));

                            if (object.has("guardianName") && !object.getString("guardianName").equals("")) {
                                partnerDetailsModule.setGuardianName(object.getString("guardianName"));
                            }

                            if (object.has("relationToNominee") && !object.getString("relationToNominee").equals("")) {
                                partnerDetailsModule.setRelationToNominee(object.getString("relationToNominee"));
                            }

                            partnerDetailsModuleArrayList.add(partnerDetailsModule);
                        }

                        PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "REQUEST_RD");
                        detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        detailsRecycler.setAdapter(adapter);

                    } else {
                        sendFailure("Invalid transaction details", "DB034");
                    }

                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }

            } else {
                sendFailure("Invalid transaction details", "DB034");
            }

        } catch (JSONException e) {

            sendFailure("Invalid transaction details", "DB034");

            Log.e("JsonException : ", e.getMessage());
        }

    }

    /**
     * Accepts noofLeaves only as a whole number from 5 to 100 in steps of 5: "25" passes, while
     * "0", "12" and "105" fail. The bundle customerId and accountKey must also be non-empty. Three
     * rows are built for the "REQUEST_CHEQUE_BOOK" mode.
     */
    public final void setupChequeBookRequest() {

        JSONObject object;

        try {
            object = new JSONObject(arguments.getString("TransactionDetails"));
            // isNumeric runs before parseInt; a value that still fails to parse lands in the
            // NumberFormatException catch below.
            if (object.has("noofLeaves") && object.getString("noofLeaves") != null && !object.getString("noofLeaves").equals("") &&
                    ConstantMethods.isNumeric(object.getString("noofLeaves"))) {

                String input = object.getString("noofLeaves");

                try {
                    // Parse the input as a positive integer
                    int number = Integer.parseInt(input);
                    // number % 5 == 0 together with the 1-to-100 range leaves twenty valid counts,
                    // from 5 to 100.
                    if (number > 0 && number <= 100 && (number % 5 == 0)) {

                        if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                                && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                            ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                            detailsRecycler.setVisibility(View.VISIBLE);

                            for (int i = 0; i < 3; i++) {
                                PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                                partnerDetailsModule.setNoofLeaves(object.getString("noofLeaves"));
                                partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                                partnerDetailsModuleArrayList.add(partnerDetailsModule);
                            }

                            PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "REQUEST_CHEQUE_BOOK");
                            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            detailsRecycler.setAdapter(adapter);
                        } else {
                            sendFailure("Invalid transaction details", "DB034");
                        }

                    } else {
                        // The input is not positive, above 100 or not a multiple of 5
                        sendFailure("Invalid transaction details", "DB034");
                    }
                } catch (NumberFormatException e) {

                    // The raw value is logged before DB034 is reported.
                    Log.e("NumberCheck", "Invalid number format: " + input);

                    // The input is not a valid number
                    sendFailure("Invalid transaction details", "DB034");

                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * chequeNumber must be exactly six numeric characters and greater than zero, so "000123"
     * passes and "000000" fails. The bundle customerId and accountKey must be non-empty. Three
     * rows are built for the "STOP_CHEQUE" mode.
     */
    public final void setupStopCheque() {

        try {
            JSONObject object;

            object = new JSONObject(arguments.getString("TransactionDetails"));
            // parseInt is reached only after the numeric and length tests, so it parses at most
            // six digits.
            if (object.has("chequeNumber") && object.getString("chequeNumber") != null
                    && !object.getString("chequeNumber").equals("") && ConstantMethods.isNumeric(object.getString("chequeNumber"))
                    && object.getString("chequeNumber").length() == 6 && Integer.parseInt(object.getString("chequeNumber")) > 0) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                        && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 3; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setChequeNumber(object.getString("chequeNumber"));
                        partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "STOP_CHEQUE");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);

                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }

            } else {
                sendFailure("Invalid transaction details", "DB034");
            }

        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Both series bounds must be six numeric characters above zero, and the bundle identifiers
     * non-empty. Four rows carry the begin and end numbers for the "STOP_CHEQUE_SERIES" mode.
     */
    public final void setupStopChequeSeries() {

        try {
            JSONObject object;

            object = new JSONObject(arguments.getString("TransactionDetails"));
            if (object.has("chequeNumberBegin") && object.getString("chequeNumberBegin") != null && !object.getString("chequeNumberBegin").equals("") &&
                    ConstantMethods.isNumeric(object.getString("chequeNumberBegin"))
                    && object.getString("chequeNumberBegin").length() == 6
                    && object.has("chequeNumberEnd") && object.getString("chequeNumberEnd") != null && !object.getString("chequeNumberEnd").equals("")
                    && ConstantMethods.isNumeric(object.getString("chequeNumberEnd"))
                    && object.getString("chequeNumberEnd").length() == 6
                    && Integer.parseInt(object.getString("chequeNumberBegin")) > 0 && Integer.parseInt(object.getString("chequeNumberEnd")) > 0) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("")
                        && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 4; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setChequeNumberBegin(object.getString("chequeNumberBegin"));
                        partnerDetailsModule.setChequeNumberEnd(object.getString("chequeNumberEnd"));
                        partnerDetailsModule.setCustomerId(arguments.getString("customerId"));
                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "STOP_CHEQUE_SERIES");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);

                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }

            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }

    }

    /**
     * Requires seven non-empty EMI fields and the bundle identifiers. The three amount fields are
     * capped at 17 characters; all six amount, rate and fee fields must be decimals and
     * inputEppTerm numeric. Seven identical rows are built for the "CC_TXN_EMI_CONVERSION" mode.
     */
    public final void setupEmiConversion() {

        try {

            JSONObject object = new JSONObject(arguments.getString("TransactionDetails"));

            if (object.has("principalAmount") && !object.getString("principalAmount").isEmpty() && object.has("interestAmount") && !object.getString("interestAmount").isEmpty() &&
                    object.has("inputEppTerm") && !object.getString("inputEppTerm").isEmpty() && object.has("fixedAmtTerm") && !object.getString("fixedAmtTerm").isEmpty() &&
                    object.has("interestRate") && !object.getString("interestRate").isEmpty() && object.has("processingFees") && !object.getString("processingFees").isEmpty() &&
                    object.has("foreclosureFee") && !object.getString("foreclosureFee").isEmpty()) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("") && arguments.containsKey("accountKey")
                        && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    // interestRate, processingFees and foreclosureFee are checked only for decimal
                    // form, with no length cap.
                    if (object.getString("principalAmount").length() > 17 || object.getString("interestAmount").length() > 17 || object.getString("fixedAmtTerm").length() > 17
                            || !ConstantMethods.isDecimal(object.getString("principalAmount")) || !ConstantMethods.isDecimal(object.getString("interestAmount")) ||
                            !ConstantMethods.isDecimal(object.getString("fixedAmtTerm")) || !ConstantMethods.isDecimal(object.getString("interestRate")) ||
                            !ConstantMethods.isDecimal(object.getString("processingFees")) || !ConstantMethods.isDecimal(object.getString("foreclosureFee")) ||
                            !ConstantMethods.isNumeric(object.getString("inputEppTerm"))) {
                        sendFailure("Invalid transaction details", "DB034");
                        return;
                    }


                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 7; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setPrincipalAmount(object.getString("principalAmount"));
                        partnerDetailsModule.setInterestAmount(object.getString("interestAmount"));
                        partnerDetailsModule.setInputEppTerm(object.getString("inputEppTerm"));
                        partnerDetailsModule.setFixedAmtTerm(object.getString("fixedAmtTerm"));
                        partnerDetailsModule.setInterestRate(object.getString("interestRate"));
                        partnerDetailsModule.setProcessingFees(object.getString("processingFees"));
                        partnerDetailsModule.setForeclosureFee(object.getString("foreclosureFee"));

                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "CC_TXN_EMI_CONVERSION");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);


                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }

            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {

            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Requires eight non-empty instruction fields and the bundle identifiers. The IFSC must be 11
     * alphanumeric characters starting with four letters, such as ABCD0123456; creditAmount must
     * be a decimal; both dates must be valid dd-MM-yyyy by ConstantMethods.isValidDate;
     * frequencyCode must be a digit from 0 to 8. Five rows carry the code turned into a label.
     */
    public final void setupStandingInstructions() {

        try {
            JSONObject object = new JSONObject(arguments.getString("TransactionDetails"));

            if (object.has("beneficiaryId") && !object.getString("beneficiaryId").isEmpty() && object.has("beneficiaryName") && !object.getString("beneficiaryName").isEmpty()
                    && object.has("beneficiaryAccountKey") && !object.getString("beneficiaryAccountKey").isEmpty() && object.has("beneficiaryIfsc") && !object.getString("beneficiaryIfsc").isEmpty()
                    && object.has("creditAmount") && !object.getString("creditAmount").isEmpty() && object.has("frequencyCode") && !object.getString("frequencyCode").isEmpty()
                    && object.has("startDate") && !object.getString("startDate").isEmpty() && object.has("endDate") && !object.getString("endDate").isEmpty()) {

                if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("") && arguments.containsKey("accountKey")
                        && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("")) {

                    String DATE_FORMAT = "dd-MM-yyyy";
                    // substring(0, 4) is evaluated only after the length test, thanks to ||, so a
                    // short IFSC reports DB034 instead of throwing.
                    if (object.getString("beneficiaryIfsc").length() != 11 || !ConstantMethods.isAlphaNumeric(object.getString("beneficiaryIfsc")) ||
                            !ConstantMethods.isAlpha(object.getString("beneficiaryIfsc").substring(0, 4)) || !ConstantMethods.isDecimal(object.getString("creditAmount")) ||
                            !ConstantMethods.isValidDate(object.getString("startDate"), DATE_FORMAT) || !ConstantMethods.isValidDate(object.getString("endDate"), DATE_FORMAT) ||
                            !(Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(object.getString("frequencyCode")))) {

                        sendFailure("Invalid transaction details", "DB034");
                        return;
                    }

                    ArrayList<PartnerDetailsModule> partnerDetailsModuleArrayList = new ArrayList<>();
                    detailsRecycler.setVisibility(View.VISIBLE);

                    for (int i = 0; i < 5; i++) {
                        PartnerDetailsModule partnerDetailsModule = new PartnerDetailsModule();
                        partnerDetailsModule.setBeneficiaryId(object.getString("beneficiaryId"));
                        partnerDetailsModule.setBeneficiaryName(object.getString("beneficiaryName"));
                        partnerDetailsModule.setBeneficiaryIfsc(object.getString("beneficiaryIfsc"));

                        // creditAmount and frequencyCode are required above, so the has() tests
                        // here always take the first branch.
                        if (object.has("creditAmount")) {
                            partnerDetailsModule.setCreditAmount(object.getString("creditAmount"));
                        } else {
                            partnerDetailsModule.setCreditAmount("");
                        }

                        // Labels: 0 At Maturity, 1 Daily, 2 WEEKLY, 3 Fortnightly, 4 Monthly, 5
                        // Bimonthly, 6 Quarterly, 7 Half Yearly, 8 Yearly. Validation limits the
                        // code to these nine values, so the label here is never empty. The
                        // metadata string in submitAuthentication uses the raw code.
                        if (object.has("frequencyCode")) {
                            String frequency = "";
                            if (object.getString("frequencyCode").equals("0")) {
                                frequency = "At Maturity";
                            } else if (object.getString("frequencyCode").equals("1")) {
                                frequency = "Daily";
                            } else if (object.getString("frequencyCode").equals("2")) {
                                frequency = "WEEKLY";
                            } else if (object.getString("frequencyCode").equals("3")) {
                                frequency = "Fortnightly";
                            } else if (object.getString("frequencyCode").equals("4")) {
                                frequency = "Monthly";
                            } else if (object.getString("frequencyCode").equals("5")) {
                                frequency = "Bimonthly";
                            } else if (object.getString("frequencyCode").equals("6")) {
                                frequency = "Quarterly";
                            } else if (object.getString("frequencyCode").equals("7")) {
                                frequency = "Half Yearly";
                            } else if (object.getString("frequencyCode").equals("8")) {
                                frequency = "Yearly";
                            }
                            partnerDetailsModule.setFrequencyCode(frequency);
                        } else {
                            partnerDetailsModule.setFrequencyCode("");
                        }

                        partnerDetailsModuleArrayList.add(partnerDetailsModule);
                    }

                    PartnerDetailsAdapter adapter = new PartnerDetailsAdapter(partnerDetailsModuleArrayList, getContext(), "ADD_STANDING_INSTRUCTIONS");
                    detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    detailsRecycler.setAdapter(adapter);


                } else {
                    sendFailure("Invalid transaction details", "DB034");
                }

            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(BottomSheetAuthentication.this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Validates a modify of a standing instruction from the TransactionDetails JSON and the bundle
     * ids, then shows the details in detailsRecycler. Any failure reports DB034 and returns
     * without touching the list.
     */
    public final void loadModifyInstructions() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // beneficiaryId, beneficiaryName, beneficiaryAccountKey, beneficiaryIfsc and neftSiId
            // are required and non-empty; the amount, dates and frequency are optional.
            if (jsonObject.has("beneficiaryId") && !jsonObject.getString("beneficiaryId").isEmpty() && jsonObject.has("beneficiaryName") && !jsonObject.getString("beneficiaryName").isEmpty() && jsonObject.has("beneficiaryAccountKey") && !jsonObject.getString("beneficiaryAccountKey").isEmpty() && jsonObject.has("beneficiaryIfsc") && !jsonObject.getString("beneficiaryIfsc").isEmpty() && jsonObject.has("neftSiId") && !jsonObject.getString("neftSiId").isEmpty()
            ) {
                // The bundle customerId and accountKey are checked before any field shape.
                if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") || !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                String date_format = "dd-MM-yyyy";
                // condition starts true for a malformed IFSC, and each optional check below can
                // only set it. An optional field that is absent or empty is not checked, so an
                // empty endDate passes.
                boolean condition = jsonObject.has("beneficiaryIfsc") && !jsonObject.getString("beneficiaryIfsc").isEmpty() && (jsonObject.getString("beneficiaryIfsc").length() != 11 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryIfsc")) || !ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4)));
                if (jsonObject.has("creditAmount") && !jsonObject.getString("creditAmount").isEmpty() && !ConstantMethods.isDecimal(jsonObject.getString("creditAmount"))) {
                    condition = true;
                }
                if (jsonObject.has("startDate") && !jsonObject.getString("startDate").isEmpty() && !ConstantMethods.isValidDate(jsonObject.getString("startDate"), date_format)) {
                    condition = true;
                }
                if (jsonObject.has("endDate") && !jsonObject.getString("endDate").isEmpty() && !ConstantMethods.isValidDate(jsonObject.getString("endDate"), date_format)) {
                    condition = true;
                }
                if (jsonObject.has("frequencyCode") && !jsonObject.getString("frequencyCode").isEmpty() && !Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(jsonObject.getString("frequencyCode"))) {
                    condition = true;
                }
                // One DB034 covers all shape failures.
                if (condition) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < 6; i++) {
                PartnerDetailsModule drawerItem = new PartnerDetailsModule();
                drawerItem.setNeftSiId(jsonObject.getString("neftSiId"));
                drawerItem.setBeneficiaryId(jsonObject.getString("beneficiaryId"));
                drawerItem.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
                drawerItem.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
                // creditAmount is optional in the check above, so an absent key gives an empty
                // amount.
                drawerItem.setCreditAmount(jsonObject.optString("creditAmount"));
                // An empty frequencyCode maps to an empty label; an absent key also gives an empty
                // label through the else branch.
                if (jsonObject.has("frequencyCode")) {
                    String frequency = "";
                    if (jsonObject.getString("frequencyCode").equals("0")) {
                        frequency = "At Maturity";
                    } else if (jsonObject.getString("frequencyCode").equals("1")) {
                        frequency = "Daily";
                    } else if (jsonObject.getString("frequencyCode").equals("2")) {
                        frequency = "WEEKLY";
                    } else if (jsonObject.getString("frequencyCode").equals("3")) {
                        frequency = "Fortnightly";
                    } else if (jsonObject.getString("frequencyCode").equals("4")) {
                        frequency = "Monthly";
                    } else if (jsonObject.getString("frequencyCode").equals("5")) {
                        frequency = "Bimonthly";
                    } else if (jsonObject.getString("frequencyCode").equals("6")) {
                        frequency = "Quarterly";
                    } else if (jsonObject.getString("frequencyCode").equals("7")) {
                        frequency = "Half Yearly";
                    } else if (jsonObject.getString("frequencyCode").equals("8")) {
                        frequency = "Yearly";
                    }
                    drawerItem.setFrequencyCode(frequency);
                } else {
                    drawerItem.setFrequencyCode("");
                }
                arrayList.add(drawerItem);
            }
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "MODIFY_STANDING_INSTRUCTIONS");
            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            detailsRecycler.setAdapter(partnerDetailsAdapter);
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Validates a delete of a standing instruction, then shows its details in detailsRecycler.
     * Any failure reports DB034 and leaves the list untouched.
     */
    public final void loadDeleteInstructions() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            if (jsonObject.has("beneficiaryId") && !jsonObject.getString("beneficiaryId").isEmpty() && jsonObject.has("beneficiaryName") && !jsonObject.getString("beneficiaryName").isEmpty() && jsonObject.has("beneficiaryAccountKey") && !jsonObject.getString("beneficiaryAccountKey").isEmpty() && jsonObject.has("beneficiaryIfsc") && !jsonObject.getString("beneficiaryIfsc").isEmpty() && jsonObject.has("creditAmount") && !jsonObject.getString("creditAmount").isEmpty() && jsonObject.has("frequencyCode") && !jsonObject.getString("frequencyCode").isEmpty() && jsonObject.has("startDate") && !jsonObject.getString("startDate").isEmpty() && jsonObject.has("endDate") && !jsonObject.getString("endDate").isEmpty() && jsonObject.has("neftSiId") && !jsonObject.getString("neftSiId").isEmpty()
            ) {
                if (!arguments.containsKey("customerId") || arguments.getString("customerId") == null || arguments.getString("customerId").equals("") || !arguments.containsKey("accountKey") || arguments.getString("accountKey") == null || arguments.getString("accountKey").equals("")) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                String date_format = "dd-MM-yyyy";
                // Unlike the modify path, every field is required and checked: IFSC shape, decimal
                // amount, both dates and a frequency code from 0 to 8.
                if (jsonObject.getString("beneficiaryIfsc").length() != 11 || !ConstantMethods.isAlphaNumeric(jsonObject.getString("beneficiaryIfsc")) || !ConstantMethods.isAlpha(jsonObject.getString("beneficiaryIfsc").substring(0, 4)) || !ConstantMethods.isDecimal(jsonObject.getString("creditAmount")) || !ConstantMethods.isValidDate(jsonObject.getString("startDate"), date_format) || !ConstantMethods.isValidDate(jsonObject.getString("endDate"), date_format) || !Arrays.asList("0", "1", "2", "3", "4", "5", "6", "7", "8").contains(jsonObject.getString("frequencyCode"))) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
            } else {
                sendFailure("Invalid transaction details", "DB034");
                return;
            }
            ArrayList<PartnerDetailsModule> arrayList = new ArrayList<>();
            detailsRecycler.setVisibility(View.VISIBLE);
            // Six identical rows with the translated frequency are built for the
            // "DELETE_STANDING_INSTRUCTIONS" mode.
            for (int i = 0; i < 6; i++) {
                PartnerDetailsModule drawerItem = new PartnerDetailsModule();
                drawerItem.setNeftSiId(jsonObject.getString("neftSiId"));
                drawerItem.setBeneficiaryId(jsonObject.getString("beneficiaryId"));
                drawerItem.setBeneficiaryName(jsonObject.getString("beneficiaryName"));
                drawerItem.setBeneficiaryIfsc(jsonObject.getString("beneficiaryIfsc"));
                drawerItem.setCreditAmount(jsonObject.getString("creditAmount"));
                if (jsonObject.has("frequencyCode")) {
                    String frequency = "";
                    if (jsonObject.getString("frequencyCode").equals("0")) {
                        frequency = "At Maturity";
                    } else if (jsonObject.getString("frequencyCode").equals("1")) {
                        frequency = "Daily";
                    } else if (jsonObject.getString("frequencyCode").equals("2")) {
                        frequency = "WEEKLY";
                    } else if (jsonObject.getString("frequencyCode").equals("3")) {
                        frequency = "Fortnightly";
                    } else if (jsonObject.getString("frequencyCode").equals("4")) {
                        frequency = "Monthly";
                    } else if (jsonObject.getString("frequencyCode").equals("5")) {
                        frequency = "Bimonthly";
                    } else if (jsonObject.getString("frequencyCode").equals("6")) {
                        frequency = "Quarterly";
                    } else if (jsonObject.getString("frequencyCode").equals("7")) {
                        frequency = "Half Yearly";
                    } else if (jsonObject.getString("frequencyCode").equals("8")) {
                        frequency = "Yearly";
                    }
                    drawerItem.setFrequencyCode(frequency);
                } else {
                    drawerItem.setFrequencyCode("");
                }
                arrayList.add(drawerItem);
            }
            PartnerDetailsAdapter partnerDetailsAdapter = new PartnerDetailsAdapter(arrayList, getContext(), "DELETE_STANDING_INSTRUCTIONS");
            detailsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            detailsRecycler.setAdapter(partnerDetailsAdapter);
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * CC_ACTIVATION needs a non-empty bundle customerId, accountKey and deviceToken before the
     * last four digits are checked. It sets the activation title and shows "XX" plus the digits,
     * with no detail rows.
     */
    public final void showCardNumber() {
        try {
            JSONObject jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
            // The JSON is parsed before this check, so malformed TransactionDetails reaches
            // AuthenticationErrorHandler even when the bundle identifiers are missing.
            if (arguments.containsKey("customerId") && arguments.getString("customerId") != null && !arguments.getString("customerId").equals("") && arguments.containsKey("accountKey") && arguments.getString("accountKey") != null && !arguments.getString("accountKey").equals("") && arguments.containsKey("deviceToken") && arguments.getString("deviceToken") != null && !arguments.getString("deviceToken").equals("")
            ) {
                if (!jsonObject.has("cclast4Digits") || jsonObject.getString("cclast4Digits").isEmpty()) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                if (jsonObject.getString("cclast4Digits").length() != 4 || !ConstantMethods.isNumeric(jsonObject.getString("cclast4Digits"))) {
                    sendFailure("Invalid transaction details", "DB034");
                    return;
                }
                titleText.setText(R.string.CC_ACTIVATION_tpt);
                String xxxx = "XX" + jsonObject.getString("cclast4Digits");
                cardNumberText.setText(" (" + xxxx + ")");
            } else {
                sendFailure("Invalid transaction details", "DB034");
            }
        } catch (Exception e) {
            AuthenticationErrorHandler.reportError(this, "Invalid transaction details", "DB034", e, "JsonException : ");
        }
    }

    /**
     * Starts the hash-key exchange with the loader showing. The body is the AES-encrypted JSON of
     * the bundle customerId, the purpose field, the partner reference number and the bundle
     * accountKey, wrapped with the IV, partner key and service name. The response goes to
     * BottomSheetAuthenticationCallback with this fragment. Failures hide the loader and report
     * DB011.
     */
    public final void requestHashKey(){
        progressLoader.showProgress(getContext(), "", false,R.raw.clockwithborders_tpt);
        JsonObject jsonObject = new JsonObject();
        JsonObject envelope = new JsonObject();
        jsonObject.addProperty("customerId", arguments.getString("customerId"));
        jsonObject.addProperty("purpose", purpose);
        jsonObject.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        jsonObject.addProperty("accountKey", arguments.getString("accountKey"));
        String encryptedBody;
        String ivString;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A new random 16-byte IV is used for each request and sent in the envelope.
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            encryptedBody = constantMethods.aesNewEncrypt(jsonObject.toString(), arguments.getString("encryptionkey"), iv);
            // An empty ciphertext is treated as a bad encryption key: DB011 is reported and the
            // loader is hidden.
            if (encryptedBody.equals("")) {
                sendFailure("Unknown Error - invalid encryption key passed", "DB011");
                progressLoader.hideProgress();
            } else {
                // API 26 is Build.VERSION_CODES.O, the level at which java.util.Base64 appears;
                // both encoders give the same single-line output.
                if (Build.VERSION.SDK_INT >= 26) {
                    ivString = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                // Encrypted request body wrapped with its IV and key
                envelope.addProperty("iv", ivString);
                envelope.addProperty("key", arguments.getString("key"));
                envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                envelope.addProperty("body", encryptedBody);
                ApiServices apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                // gethashkey returns a raw Call here; the response handling is left to the
                // callback object.
                Call call = apiServices.gethashkey(envelope);
                ApiClient.hitServer(getContext(),call, new BottomSheetAuthenticationCallback(this));
            }
        } catch (Exception e) {
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }
    }

    /**
     * Same envelope as requestHashKey, but the encrypted body carries only the bundle accountKey,
     * the call is fetchaccountnumber, the loader is accountLoader, and the response goes to
     * AccountNumberCallback. dispatchPurpose starts it for CLOSE_FD and CLOSE_RD.
     */
    public final void requestAccountNumber(){
        accountLoader.showProgress(getContext(), "", false,R.raw.clockwithborders_tpt);
        JsonObject jsonObject = new JsonObject();
        JsonObject envelope = new JsonObject();
        jsonObject.addProperty("accountKey", arguments.getString("accountKey"));
        String encryptedBody;
        String ivString;
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] iv = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(iv);
            encryptedBody = constantMethods.aesNewEncrypt(jsonObject.toString(), arguments.getString("encryptionkey"), iv);
            if (encryptedBody.equals("")) {
                sendFailure("Unknown Error - invalid encryption key passed", "DB011");
                accountLoader.hideProgress();
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    ivString = Base64.getEncoder().encodeToString(iv);
                } else {
                    ivString = android.util.Base64.encodeToString(iv, android.util.Base64.NO_WRAP);
                }
                envelope.addProperty("iv", ivString);
                envelope.addProperty("key", arguments.getString("key"));
                envelope.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                envelope.addProperty("body", encryptedBody);
                ApiServices apiServices = ApiClient.getClient(getContext()).create(ApiServices.class);
                // The service name and envelope shape match the hash-key request; only the
                // endpoint and the body contents differ.
                Call call = apiServices.fetchaccountnumber(envelope);
                ApiClient.hitServer(getContext(),call, new AccountNumberCallback(this));
            }
        } catch (Exception e) {
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            accountLoader.hideProgress();
        }
    }


    /**
     * Final step after the MPIN is entered. It checks two session expiries against the current
     * second, hashes the MPIN into a PIN block, and builds a pipe-separated metadata string for
     * the purpose. The JSON body sent on success carries the timestamp, request number, PIN block
     * and the metadata's SHA-512, wrapped by ConstantMethods.generateEncryptedRequestBody.
     * CREATE_LRS reports success to lrsCallback and the other purposes to authenticationCallback.
     */
    public final void submitAuthentication() {

        // The current time is formatted and parsed back with the same pattern, which drops
        // milliseconds, so it compares with the expiries in whole seconds. SimpleDateFormat
        // without a time zone uses the device's default zone.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String stringDate = sdf1.format(new Date());
        Date estDate = null;
        Date estDate1 = null;
        Date currentDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // The compact pattern yields fourteen digits, year to second, with no separators.
        SimpleDateFormat pinFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        try {
            // confirmPinValue and accountKey are read as expiry timestamps in
            // yyyy-MM-dd'T'HH:mm:ss. A value in any other shape throws ParseException and ends
            // with DB011 before any PIN is read.
            estDate = sdf.parse(confirmPinValue);
            estDate1 = sdf.parse(accountKey);
            currentDate = sdf.parse(stringDate);
        } catch (ParseException e) {
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            return;
        }
        // Both expiries must be strictly later than now; an expiry equal to the current second
        // counts as expired.
        if (estDate.after(currentDate) && estDate1.after(currentDate)) {
            // blockTimeStamp, with a T between date and time, goes into several metadata strings
            // and the timestamp property; pinBlockTimeStamp, fourteen plain digits, goes into the
            // inner string that becomes the PIN block.
            String blockTimeStamp = sdf.format(new Date());
            String pinBlockTimeStamp = pinFormat.format(new Date());
            Log.e("BlockTimeStamp : - ", blockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", pinBlockTimeStamp);
            // The MPIN boxes are trimmed and joined in order, so six one-digit boxes give a
            // six-character PIN.
            StringBuilder pinBuilder = TextInputHelper.appendTrimmedText(pinDigit1, new StringBuilder());
            pinBuilder = TextInputHelper.appendTrimmedText(pinDigit2, pinBuilder);
            pinBuilder = TextInputHelper.appendTrimmedText(pinDigit3, pinBuilder);
            pinBuilder = TextInputHelper.appendTrimmedText(pinDigit4, pinBuilder);
            String nPin = TextInputHelper.appendTrimmedText(pinDigit5, pinBuilder).append(pinDigit6.getText().toString().trim()).toString();
            String pinBlock = "";
            String pinBlock1 = "";
            String plainString = "";
            JSONObject jsonObject = null;
            try {
                // pinBlock1 depends on the entered PIN, accountNumber2 and the literal 500.
                // Changing any of them changes pinBlock and the hash built from it.
                pinBlock1 = PinEncryption.getMpinHash(nPin, accountNumber2, 500);
                // Inner string for the PIN block, in the form customerId|yyyyMMddHHmmss|hash with
                // the session customerId first.
                plainString = customerId + "|" + pinBlockTimeStamp + "|" + pinBlock1;
            } catch (NoSuchAlgorithmException e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                return;
            } catch (InvalidKeySpecException e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                return;
            }
            // CC_TXN_EMI_CONVERSION encrypts the inner string with RSA through encryptMpin, using
            // accountKey2 and expiryDate. Every other purpose uses
            // ConstantMethods.encryptnewPinBlock with cardNumber2. A throw reports DB011 and
            // leaves pinBlock empty.
            if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                try {
                    pinBlock = encryptMpin(plainString, sdf);
                } catch (Exception e) {
                    sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                }
            } else {
                try {
                    pinBlock = ConstantMethods.encryptnewPinBlock(plainString, cardNumber2);
                } catch (Exception e) {
                    Log.e("Encryption Error", String.valueOf(e.getMessage()));
                    sendFailure("Unknown Error - " + e.getMessage(), "DB011");
                }
            }
            String debitCardPinBlock = "";
            String creditCardPinBlock = "";
            // Metadata string to be hashed; stays empty for a purpose with no layout below
            plainString = "";
            try {
                // CREATE_LRS takes its values from the host activity, so TransactionDetails is
                // parsed only for the other purposes.
                if (!purpose.equals("CREATE_LRS")) {
                    jsonObject = new JSONObject(arguments.getString("TransactionDetails"));
                }
                // Metadata strings join values with "|" in a fixed order per purpose and are sent
                // only as metadata_hash, so any change to field order, trimming or separators
                // changes the hash. Beneficiary purposes put pendingMessage before the bundle
                // accountKey and include blockTimeStamp, unlike the card purposes.
                if (purpose.equals("ADD_BENE") || purpose.equals("MODIFY_BENE") || purpose.equals("DEL_BENE")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|"
                            + blockTimeStamp + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("beneficiaryId").trim()
                            + "|" + jsonObject.getString("beneficiaryName").trim() + "|" + jsonObject.getString("beneficiaryAccountNo").trim()
                            + "|" + jsonObject.getString("beneficiaryIfsc").trim() + "|" + jsonObject.getString("beneficiaryTransferMode").trim();
                } else if (purpose.equals("BENE_FUND_TRANSFER")) {
                    // Fund transfer extends the beneficiary layout with transferAmount and
                    // transferRemarks, both trimmed.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|"
                            + blockTimeStamp + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("beneficiaryId").trim() + "|"
                            + jsonObject.getString("beneficiaryName").trim() + "|" + jsonObject.getString("beneficiaryAccountNo").trim()
                            + "|" + jsonObject.getString("beneficiaryIfsc").trim() + "|" + jsonObject.getString("beneficiaryTransferMode").trim()
                            + "|" + jsonObject.getString("transferAmount").trim() + "|" + jsonObject.getString("transferRemarks").trim();
                } else if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    // Debit-card purposes put the bundle accountKey before pendingMessage and then
                    // the session customerId and the PIN block.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock;
                } else if (purpose.equals("FETCH_CC_DETAILS")) {
                    // Credit-card purposes put the bundle customerId and then the session
                    // customerId where debit purposes put pendingMessage, and end with
                    // cclast4Digits.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|" + customerId + "|" + pinBlock + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("BLOCK_REPLACE_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" + pinBlock + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                    // The four card boxes are joined without trimming.
                    String newCardPin = cardDigit1.getText().toString() + cardDigit2.getText().toString() + cardDigit3.getText().toString() + cardDigit4.getText().toString();
                    // The digits are checked with parseInt and then passed as a String, so
                    // leading zeros are kept. A non-digit or an empty field throws
                    // NumberFormatException, which the outer catch turns into DB011.
                    Integer.parseInt(newCardPin);

                    // cardNumber is the setPinRefNumber from decryptMetadataResponse, not the four
                    // digits in TransactionDetails; those go into the metadata string instead.
                    debitCardPinBlock = getDebitCardPinBlock(newCardPin, cardNumber);

                    // The debit PIN block is the last field, after the four-digit card number.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cardNumber") + "|" + debitCardPinBlock;
                } else if (purpose.equals("GENERATE_CC_PIN")) {
                    String newCardPin = cardDigit1.getText().toString() + cardDigit2.getText().toString() + cardDigit3.getText().toString()
                            + cardDigit4.getText().toString();

                    // The credit card path passes the digits as a String, so leading zeros are
                    // kept, as in the debit path above.
                    creditCardPinBlock = generateCreditCardPinBlock(newCardPin, cardNumber);

                    // The credit PIN block follows cclast4Digits; generateCreditCardPinBlock XORs
                    // the new PIN field with cardNumber.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|"
                            + customerId + "|" + pinBlock + "|" + jsonObject.getString("cclast4Digits") + "|" + creditCardPinBlock;
                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cardNumber");
                } else if (purpose.equals("HOTLIST_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cardNumber");
                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cardNumber");

                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                    // All ten flag and limit values are appended even when empty, so a BudgetFlag
                    // of "No" still adds four empty fields between pipes.
                    String InternationalFlag = jsonObject.getString("InternationalFlag");
                    String BudgetFlag = jsonObject.getString("BudgetFlag");
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|" +
                            arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cardNumber") + "|" + InternationalFlag + "|" + BudgetFlag + "|" +
                            jsonObject.getString("ATMDomLimit") + "|" + jsonObject.getString("ATMIntLimit") + "|" + jsonObject.getString("PosDomLimit") + "|" +
                            jsonObject.getString("PosIntLimit") + "|" + jsonObject.getString("EcomDomLimit") + "|" + jsonObject.getString("EcomIntLimit") + "|" +
                            jsonObject.getString("ContactlessDomLimit") + "|" + jsonObject.getString("ContactlessIntLimit");
                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + jsonObject.getString("cardNumber") + "|" + jsonObject.getString("cardProductCode") + "|" +
                            jsonObject.getString("cardType");
                } else if (purpose.equals("CREATE_LRS")) {
                    // The LRS layout appends thirteen remittance fields from the host activity
                    // after the PIN block, ending with sourceOfFund.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" +
                            pinBlock + "|" + activity.panNo + "|" + activity.acctCurrency + "|" + activity.inrDebitAmt + "|" + activity.fcyDebitAmt + "|" + activity.transCurrency + "|" + activity.inrCharges + "|" + activity.name + "|" + activity.address + "|" + activity.bankAddress + "|" + activity.acctNo + "|" + activity.benecountry + "|" + activity.swiftCode + "|" + activity.remittancecode + "|" + activity.remittancedesc + "|" + activity.remittanceCountry + "|" + activity.sourceOfFund;

                } else if (purpose.equals("UNBLOCK_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|" + customerId + "|" + pinBlock + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("BLOCK_CC")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId").trim() + "|" + customerId + "|" + pinBlock + "|"
                            + jsonObject.getString("cclast4Digits");
                } else if (purpose.equals("ADD_NOMINEE") || purpose.equals("MODIFY_NOMINEE") || purpose.equals("DEL_NOMINEE")) {
                    // Guardian fields are appended only when both keys exist, as in
                    // validateNomineeDetails, which ignores the guardian otherwise.
                    if (jsonObject.has("guardianName") && jsonObject.has("guardianRelationship")) {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp
                                + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("nomineeName").trim()
                                + "|" + jsonObject.getString("nomineeDob").trim() + "|" + jsonObject.getString("nomineeRelationship").trim()
                                + "|" + jsonObject.getString("guardianName").trim() + "|" + jsonObject.getString("guardianRelationship").trim();
                    } else {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                                + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp
                                + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("nomineeName").trim()
                                + "|" + jsonObject.getString("nomineeDob").trim() + "|" + jsonObject.getString("nomineeRelationship").trim();
                    }


                } else if (purpose.equals("SET_CC_CONTROLS")) {
                    // The base string ends at the PIN block, and the optional fields below are
                    // appended only when present and non-empty, so the field count depends on the
                    // payload.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                            + "|" + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" + pinBlock;
                    if (jsonObject.has("cclast4Digits") && !jsonObject.getString("cclast4Digits").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("cclast4Digits").trim();
                    }
                    if (jsonObject.has("posDomSingleTxnLimit") && !jsonObject.getString("posDomSingleTxnLimit").isEmpty()) {
                        // Leading zeros are stripped: "000500" becomes "500" and "0000" becomes
                        // "0", because the lookahead keeps the last zero.
                        plainString = plainString + "|" + jsonObject.getString("posDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("posIntlSingleTxnLimit") && !jsonObject.getString("posIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("posIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("atmDomSingleTxnLimit") && !jsonObject.getString("atmDomSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("atmDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("atmIntlSingleTxnLimit") && !jsonObject.getString("atmIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("atmIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("ecomDomSingleTxnLimit") && !jsonObject.getString("ecomDomSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("ecomDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("ecomIntlSingleTxnLimit") && !jsonObject.getString("ecomIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("ecomIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("contactlessDomSingleTxnLimit") && !jsonObject.getString("contactlessDomSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("contactlessDomSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    if (jsonObject.has("contactlessIntlSingleTxnLimit") && !jsonObject.getString("contactlessIntlSingleTxnLimit").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("contactlessIntlSingleTxnLimit").trim().replaceFirst("^0+(?!$)", "");
                    }
                    // dpRestrictInd is appended trimmed, without zero stripping, unlike the
                    // limits.
                    if (jsonObject.has("dpRestrictInd") && !jsonObject.getString("dpRestrictInd").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("dpRestrictInd").trim();
                    }
                    if (jsonObject.has("dpSinglSpendLmt") && !jsonObject.getString("dpSinglSpendLmt").isEmpty()) {
                        plainString = plainString + "|" + jsonObject.getString("dpSinglSpendLmt").trim().replaceFirst("^0+(?!$)", "");
                    }
                } else if (purpose.equals("REQUEST_FD")) {
                    // With a nominee, guardianName and relationToNominee each add a field, empty
                    // when missing, so the string always has two trailing slots. Without a nominee
                    // it stops at addNomineeFlg.
                    if (jsonObject.getString("addNomineeFlg").equals("Yes")) {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("depositAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("tenorInDays").trim() + "|" + jsonObject.getString("addNomineeFlg").trim() + "|"
                                + jsonObject.getString("nomineeName").trim() + "|" + jsonObject.getString("nomineeRelationship").trim() + "|" + jsonObject.getString("nomineeDob").trim();
                        if (jsonObject.has("guardianName") && !jsonObject.getString("guardianName").equals("")) {
                            plainString = plainString + "|" + jsonObject.getString("guardianName").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                        if (jsonObject.has("relationToNominee") && !jsonObject.getString("relationToNominee").equals("")) {

                            plainString = plainString + "|" + jsonObject.getString("relationToNominee").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                    } else {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("depositAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("tenorInDays").trim() + "|" + jsonObject.getString("addNomineeFlg").trim();
                    }
                } else if (purpose.equals("REQUEST_RD")) {
                    // REQUEST_RD uses the REQUEST_FD layout with installmentAmt first and no
                    // tenorInDays.
                    if (jsonObject.getString("addNomineeFlg").equals("Yes")) {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("installmentAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("addNomineeFlg").trim() + "|"
                                + jsonObject.getString("nomineeName").trim() + "|" + jsonObject.getString("nomineeRelationship").trim() + "|" + jsonObject.getString("nomineeDob").trim();
                        if (jsonObject.has("guardianName") && !jsonObject.getString("guardianName").equals("")) {
                            plainString = plainString + "|" + jsonObject.getString("guardianName").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                        if (jsonObject.has("relationToNominee") && !jsonObject.getString("relationToNominee").equals("")) {

                            plainString = plainString + "|" + jsonObject.getString("relationToNominee").trim();
                        } else {
                            plainString = plainString + "|";
                        }
                    } else {
                        plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                                arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim()
                                + "|" + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("installmentAmt").trim() + "|"
                                + jsonObject.getString("productCode").trim() + "|" + jsonObject.getString("tenorInMonths").trim() + "|"
                                + jsonObject.getString("addNomineeFlg").trim();
                    }

                } else if (purpose.equals("CLOSE_FD")) {
                    // CLOSE_FD and CLOSE_RD share one layout ending with withdrawalMode and
                    // reasonCode.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("withdrawalMode").trim() + "|"
                            + jsonObject.getString("reasonCode").trim();
                } else if (purpose.equals("CLOSE_RD")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("withdrawalMode").trim() + "|"
                            + jsonObject.getString("reasonCode").trim();
                } else if (purpose.equals("REQUEST_CHEQUE_BOOK")) {
                    // The cheque purposes end with the raw leaf count or cheque numbers,
                    // untrimmed.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("noofLeaves");
                } else if (purpose.equals("STOP_CHEQUE")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("chequeNumber");
                } else if (purpose.equals("STOP_CHEQUE_SERIES")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("chequeNumberBegin") + "|" +
                            jsonObject.getString("chequeNumberEnd");
                } else if (purpose.equals("CC_TXN_EMI_CONVERSION")) {
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + pendingMessage + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("principalAmount") + "|" +
                            jsonObject.getString("interestAmount") + "|" + jsonObject.getString("fixedAmtTerm") + "|" + jsonObject.getString("inputEppTerm") + "|" + jsonObject.getString("interestRate")
                            + "|" + jsonObject.getString("processingFees") + "|" + jsonObject.getString("foreclosureFee");
                } else if (purpose.equals("ADD_STANDING_INSTRUCTIONS")) {
                    // Standing-instruction strings carry the raw frequencyCode, not the label
                    // shown in the list.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("beneficiaryId") + "|" +
                            jsonObject.getString("beneficiaryName") + "|" + jsonObject.getString("beneficiaryAccountKey") + "|" + jsonObject.getString("beneficiaryIfsc") +
                            "|" + jsonObject.getString("creditAmount") + "|" + jsonObject.getString("startDate") + "|" + jsonObject.getString("endDate") + "|" +
                            jsonObject.getString("frequencyCode");
                } else if (purpose.equals("MODIFY_STANDING_INSTRUCTIONS")) {
                    // The base string ends at beneficiaryIfsc; the optional fields follow.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("beneficiaryId") + "|" +
                            jsonObject.getString("beneficiaryName") + "|" + jsonObject.getString("beneficiaryAccountKey") + "|" + jsonObject.getString("beneficiaryIfsc");
                    // Each optional field keeps its slot as an empty value between pipes, so
                    // neftSiId stays at a fixed position at the end.
                    if (jsonObject.has("creditAmount") && !jsonObject.getString("creditAmount").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("creditAmount");
                    } else {
                        plainString = plainString + "|";
                    }
                    if (jsonObject.has("startDate") && !jsonObject.getString("startDate").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("startDate");
                    } else {
                        plainString = plainString + "|";
                    }
                    if (jsonObject.has("endDate") && !jsonObject.getString("endDate").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("endDate");
                    } else {
                        plainString = plainString + "|";
                    }
                    if (jsonObject.has("frequencyCode") && !jsonObject.getString("frequencyCode").equals("")) {
                        plainString = plainString + "|" + jsonObject.getString("frequencyCode");
                    } else {
                        plainString = plainString + "|";
                    }
                    plainString = plainString + "|" + jsonObject.getString("neftSiId");
                } else if (purpose.equals("DELETE_STANDING_INSTRUCTIONS")) {
                    // Delete sends every field plus neftSiId last, in the same order as modify.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + pendingMessage + "|" + arguments.getString("accountKey").trim() + "|" + blockTimeStamp + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("beneficiaryId") + "|" +
                            jsonObject.getString("beneficiaryName") + "|" + jsonObject.getString("beneficiaryAccountKey") + "|" + jsonObject.getString("beneficiaryIfsc") +
                            "|" + jsonObject.getString("creditAmount") + "|" + jsonObject.getString("startDate") + "|" + jsonObject.getString("endDate") + "|" +
                            jsonObject.getString("frequencyCode") + "|" + jsonObject.getString("neftSiId");
                } else if (purpose.equals("CC_ACTIVATION")) {
                    // CC_ACTIVATION uses the credit-card layout ending with cclast4Digits.
                    plainString = arguments.getString("PartnerReferenceNumber").trim() + "|" +
                            arguments.getString("mobileNumber").trim() + "|" + arguments.getString("deviceToken").trim() + "|"
                            + arguments.getString("accountKey").trim() + "|" + arguments.getString("customerId") + "|" + customerId + "|" + pinBlock + "|" + jsonObject.getString("cclast4Digits");
                }
                // Body fields: timestamp, session customerId as ypp_request_number, the PIN block,
                // and the SHA-512 of the metadata as 128 lowercase hex digits. Card purposes add
                // their own fields below.
                JsonObject appRequestBody = new JsonObject();
                JsonObject encryptedRequestBody = new JsonObject();
                appRequestBody.addProperty("timestamp", blockTimeStamp);
                appRequestBody.addProperty("ypp_request_number", customerId);
                appRequestBody.addProperty("pin_block", pinBlock);
                // For a purpose without a layout above, the hash is computed over the empty
                // string.
                appRequestBody.addProperty("metadata_hash", sha512Hex(plainString));
                // Debit-card purposes send the four-digit cardNumber as dc_card_number;
                // GENERATE_DEBIT_CARD_PIN also sends dc_pin_block.
                if (purpose.equals("FETCH_DEBIT_CARD_DETAILS")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("GENERATE_DEBIT_CARD_PIN")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                    appRequestBody.addProperty("dc_pin_block", debitCardPinBlock);
                } else if (purpose.equals("GENERATE_CC_PIN")) {
                    // GENERATE_CC_PIN sends only the credit PIN block, without a card number
                    // property.
                    appRequestBody.addProperty("cc_pin_block", creditCardPinBlock);
                } else if (purpose.equals("HOTLIST_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("UNBLOCK_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("BLOCK_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("SET_DEBIT_CARD_LIMITS")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("REISSUE_DEBIT_CARD")) {
                    appRequestBody.addProperty("dc_card_number", jsonObject.getString("cardNumber"));
                } else if (purpose.equals("CREATE_LRS")) {
                    appRequestBody.addProperty("source_of_fund", activity.sourceOfFund);
                }
                // pinBlock is empty only if its encryption threw, and sendFailure has then
                // already reported it. In that case no success callback is made and the sheet is
                // just dismissed.
                if (!pinBlock.equals("")) {
                    // The wrapped body is written into encryptedRequestBody using the context and
                    // beneficiaryName.
                    ConstantMethods.generateEncryptedRequestBody(appRequestBody, encryptedRequestBody, getContext(), beneficiaryName);
                    Intent authenticationIntent = new Intent();
                    // The caller gets the wrapped body as a JSON string in the "result" extra.
                    authenticationIntent.putExtra("result", encryptedRequestBody.toString());
                    if (purpose.equals("CREATE_LRS"))
                        lrsCallback.getLRSCallBack("Success", authenticationIntent, "BottomAuthentication");
                    else
                        authenticationCallback.getAuthenticationCallBack("Success", authenticationIntent, "BottomAuthentication");
                }
                // Dismissal also happens when pinBlock is empty, after sendFailure has already
                // reported.
                dismiss();
            } catch (JSONException e) {
                // A missing key in TransactionDetails, a bad card PIN or a null bundle string all
                // end here or in the catch below with DB011.
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            } catch (Exception e) {
                sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            }

        } else {
            // DB038 is used only for an expired confirmPinValue or accountKey. Every other
            // failure in this method reports DB011.
            sendFailure("Unable to complete authentication, please try again later", "DB038");
        }
    }

    // Bottom-sheet fragment that handles authentication: symmetric key requests, input validation,
    // MPIN encryption, SHA-512 hashing and failure reporting.
    public final void requestSymmetricKey(String prn, String purp) {
        // Sends a getdeciphersymmetrickey request. The encrypted body carries the bundle
        // customerId, partner reference number and mobile number, plus purp as purpose and prn as
        // decryptRefNumber. The response goes to AuthResponseCallback with this fragment. Unlike
        // requestHashKey, the purpose sent is the caller's purp, such as
        // FETCH_DC_SET_PIN_REF_NUMBER, not the purpose field.
        progressLoader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject jsondata = new JsonObject();
        JsonObject header = new JsonObject();
        jsondata.addProperty("customerId", arguments.getString("customerId"));
        jsondata.addProperty("partnerReferenceNumber", arguments.getString("PartnerReferenceNumber"));
        jsondata.addProperty("mobileNumber", arguments.getString("mobileNumber"));
        jsondata.addProperty("purpose", purp);
        jsondata.addProperty("decryptRefNumber", prn);
        try {
            ConstantMethods cm = new ConstantMethods();
            byte[] bytes = new byte[16];
            SecureRandom.getInstance("SHA1PRNG").nextBytes(bytes);
            String result = cm.aesNewEncrypt(jsondata.toString(), arguments.getString("encryptionkey"), bytes);
            // An empty ciphertext reports DB011, hides the loader and returns before any network
            // call.
            if (result.equals("")) {
                sendFailure("Unknown Error - invalid encryption key passed", "DB011");
                progressLoader.hideProgress();
                return;
            } else {
                String encodedIV = "";
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    encodedIV = Base64.getEncoder().encodeToString(bytes);
                } else {
                    encodedIV = android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
                }
                header.addProperty("iv", encodedIV);
                header.addProperty("key", arguments.getString("key"));
                header.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
                header.addProperty("body", result);
                ApiServices apiInterface = ApiClient.getClient(getContext()).create(ApiServices.class);
                Call<GetAadhaarConsentModule> call = apiInterface.getdeciphersymmetrickey(header);
                // On this path the loader stays showing.
                ApiClient.hitServer(getContext(), call, new AuthResponseCallback(BottomSheetAuthentication.this));
            }
        } catch (Exception e) {
            sendFailure("Unknown Error - " + e.getMessage(), "DB011");
            progressLoader.hideProgress();
        }
    }

    /**
     * Checks the bundle in a fixed order and reports only the first problem: partner key, partner
     * reference number, mobile number, encryption key, device token, customerId, accountKey, a
     * root check, then the authentication mode. dispatchPurpose runs only when all of them pass.
     */
    public final void validateInputs() {
        try {
            ConstantMethods cons2 = new ConstantMethods();
            if (arguments.getString("key") == null) {
                sendFailure("Please Provide partner key", "P006");
            } else if (arguments.getString("key").trim().equals("")) {
                sendFailure("Please Provide partner key", "P006");
            } else if (arguments.getString("key").length() != 10) {
                sendFailure("Invalid Partner Key", "P001");
            } else if (arguments.getString("PartnerReferenceNumber") == null) {
                sendFailure("Please Provide partner reference number", "P006");
            } else if (arguments.getString("PartnerReferenceNumber").equals("")) {
                sendFailure("Please Provide partner reference number", "P006");
            } else if (!ConstantMethods.isPRNAlphaNumeric(arguments.getString("PartnerReferenceNumber"))) {
                sendFailure("Invalid Partner Reference Number", "DB021");
            } else if (arguments.getString("mobileNumber") == null) {
                sendFailure("Please pass mobile number", "P006");
            } else if (arguments.getString("mobileNumber").equals("")) {
                sendFailure("Please Provide mobile number", "P006");
            } else if (arguments.getString("mobileNumber").length() < 8 || arguments.getString("mobileNumber").length() > 10) {
                sendFailure("Please Provide correct mobile number", "DB005");
            } else if (arguments.getString("encryptionkey") == null) {
                sendFailure("Please Provide encryption key", "P006");
            } else if (arguments.getString("encryptionkey").equals("")) {
                sendFailure("Please Provide encryption key", "P006");
            } else if (arguments.getString("deviceToken") == null) {
                sendFailure("Please Provide Device Token", "P006");
            } else if (arguments.getString("deviceToken").equals("")) {
                sendFailure("Please Provide Device Token", "P006");
            } else if (!ConstantMethods.isAlphaNumeric(arguments.getString("deviceToken"))) {
                sendFailure("Invalid device  token", "DB030");
            } else if (arguments.getString("customerId") == null) {
                sendFailure("Please Pass Customer Id", "P006");
            } else if (arguments.getString("customerId").equals("")) {
                sendFailure("Please Provide Customer Id", "P006");
            } else if (arguments.getString("accountKey") == null) {
                sendFailure("Please Pass Account Key", "P006");
            }else if (arguments.getString("accountKey").equals("")) {
                sendFailure("Please Provide Account Key", "P006");
            } else if (cons2.checkRootMethod3(getContext())) {
                sendFailure("Device not supported", "DB010");
            } else if (isMpinMode()) {
                dispatchPurpose();
            }

        } catch (Exception ex) {
            // An unexpected exception, such as a null bundle, reports its message with an empty
            // status code.
            sendFailure("Unknown Error - " + ex.getMessage(), "");
        }
    }

    /**
     * Hashes the UTF-8 bytes of the input with SHA-512 and returns 128 lowercase hex digits.
     * bytesToHex produces uppercase, hence toLowerCase. Any exception is rethrown unchecked
     * through throwUnchecked.
     */
    public final String sha512Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-512");
            byte[] bytes = digest.digest(input.getBytes(StandardCharsets.UTF_8));
            return new String(bytesToHex(bytes)).toLowerCase();
        } catch (Exception e) {
            throw throwUnchecked(e);
        }
    }

    /**
     * Encrypts the given text with RSA/ECB/OAEPWithSHA-1AndMGF1Padding under the public key built
     * from accountKey2, and returns it base64-encoded. The parameter named purpose carries the
     * plaintext, not the purpose field. If expiryDate is not after the current second, it reports
     * DB038 and returns an empty string, so submitAuthentication makes no success callback. Any
     * exception is rethrown unchecked and becomes DB011 in submitAuthentication.
     */
    public final String encryptMpin(String purpose,SimpleDateFormat mDateFormat) {
        try {
            Log.d("encodeMpin", "encodeMpin method called");
            String encryptedMpin = "";
            // Now and expiryDate are compared through the caller's format, so both are whole
            // seconds.
            String date = mDateFormat.format(new Date());
            Date NewExpDate = mDateFormat.parse(expiryDate);
            Date CurrentDate = mDateFormat.parse(date);
            if (NewExpDate.after(CurrentDate)) {
                String publicKeyAcknowledge = accountKey2;

                PublicKey keyAcknowledge = AadharAuthGenrator.getInstance().getPublicKey(publicKeyAcknowledge);
                Cipher pkCipher = Cipher.getInstance("RSA" + "/ECB" + "/OAEPWithSHA-1AndMGF1Padding");
                pkCipher.init(Cipher.ENCRYPT_MODE, keyAcknowledge);
                // getBytes uses the platform default charset, which is UTF-8 on Android.
                byte[] encrypted = pkCipher.doFinal(purpose.getBytes());
                // API 26 and above use java.util.Base64; older devices use android.util.Base64
                // with NO_WRAP for the same single-line output.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    encryptedMpin = Base64.getEncoder().encodeToString(encrypted);
                } else {
                    encryptedMpin = android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
                }
                Log.d("encrpted Mpin", "Mpin encrypted");
            } else {
                sendFailure("Unable to complete authentication, please try again later", "DB038");
                return encryptedMpin;
            }
            return encryptedMpin;
        } catch (Exception ex) {
            throw throwUnchecked(ex);
        }
    }

    /**
     * Reports a failure and closes the sheet. It calls the LRS callback when isDataLoaded is true,
     * otherwise authenticationCallback, both with "Fail" and an intent carrying status_code and
     * error_msg. When the host activity is already finishing, nothing is reported and the sheet is
     * not dismissed.
     */
    public final void sendFailure(String msg, String status) {
        if (isDataLoaded) {
            lrsCallback.getLRSCallBack("Fail", new Intent().putExtra("status_code", status).putExtra("error_msg", msg), "BottomAuthentication");
            dismiss();
        } else {
            // getContext() is cast to Activity, so the sheet must be attached to an activity host
            // when a failure is reported.
            if (((Activity) getContext()).isFinishing()) {
                return;
            } else {
                authenticationCallback.getAuthenticationCallBack("Fail", new Intent().putExtra("status_code", status).putExtra("error_msg", msg), "BottomAuthentication");
                dismiss();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original exception, checked or not,
        // propagates unchanged. Callers write throw throwUnchecked(e) so the compiler sees that
        // branch end, although this method never returns.
        throw (T) thrown;
    }
}
