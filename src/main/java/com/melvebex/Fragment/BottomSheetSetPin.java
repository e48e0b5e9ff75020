/*
 * Shows a bottom-sheet dialog in which the user enters a six-digit OTP, then a six-digit MPIN and
 * the same MPIN again, and hands an encrypted set-MPIN payload back to the host through
 * AuthenticationCallBack. onCreateView binds the views, checks the launch arguments in a fixed
 * order and starts SetPinTask, a resend timer and the listener objects, each of which receives
 * this instance. The custom keyboard calls getDonekeyboardCallBack. That method either fetches
 * session values with requestOtpForPin or, once those fields are filled, builds the payload in
 * submitSetPin. Every failure path goes through finishWithError, which reports "Fail" and
 * dismisses the sheet.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.listeners.NoOpEditorActionListener;
import com.melvebex.listeners.SetPinAnimationListener;
import com.melvebex.listeners.EmptyEditorActionListener;
import com.melvebex.listeners.MpinSlideCompleteListener;
import com.melvebex.listeners.NoOpEditorActionListener2;
import com.melvebex.listeners.PinSlideListener;
import com.melvebex.listeners.ConsumeEditorActionListener;
import com.melvebex.listeners.IgnoreEditorActionListener;
import com.melvebex.listeners.PinTimerStartListener;
import com.melvebex.listeners.PinSubmitClickListener;
import com.melvebex.listeners.AuthenticationIncompleteClickListener;
import com.melvebex.listeners.SetPinClickListener;
import com.melvebex.listeners.AadhaarConsentPinCallback;
import com.melvebex.listeners.SetPinResponseCallback;
import com.melvebex.listeners.ResendTimerClickListener;
import com.melvebex.listeners.SetPinResendTimer;
import com.melvebex.listeners.SetPinCancelListener;
import com.melvebex.listeners.SetPinEditorActionListener;
import com.melvebex.listeners.NoOpTouchListener2;
import com.melvebex.listeners.SetPinTask;
import com.melvebex.listeners.NoOpFocusListener;
import com.melvebex.listeners.SetPinKeyListener;
import com.melvebex.listeners.MpinBackspaceListener;
import com.melvebex.listeners.PinBackspaceListener;
import com.melvebex.listeners.SetPinBackspaceListener;
import com.melvebex.listeners.SetPinConfirmBackspaceListener;
import com.melvebex.listeners.NoOpTouchListener4;
import com.melvebex.listeners.NoOpFocusListener2;
import com.melvebex.listeners.SetPinBox8BackspaceListener;
import com.melvebex.listeners.ResendPinClickListener;
import com.melvebex.listeners.PinBackspaceKeyListener;
import com.melvebex.listeners.SecondPinBackspaceKeyListener;
import com.melvebex.listeners.PinFieldBackspaceListener;
import com.melvebex.listeners.SetPinSubmitListener;
import com.melvebex.listeners.SetPinBox12BackspaceListener;
import com.melvebex.Modules.GetAadhaarConsentModule;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.AadharAuthGenrator;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.PinEncryption;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.interfaces.AuthenticationCallBack;
import com.melvebex.interfaces.AuthenticationResendOtpCallBack;
import com.melvebex.interfaces.BottomCancelCallBack;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.KeyBoardListner;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.json.JSONException;

import retrofit2.Call;

/**
 * Implements both keyboard listener interfaces. The in-sheet keyboard reports input completion
 * through getDonekeyboardCallBack and toggles the slider through getkeyboardCallBack.
 */
public class BottomSheetSetPin extends BottomSheetDialogFragment implements KeyBoardListner, BottomSheetKeyBoardListner {
    public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
    public static int count;
    public final AuthenticationCallBack authCallBack;
    public final AuthenticationResendOtpCallBack resendOtpCallBack;
    public BottomCancelCallBack cancelCallBack;
    public final int otpTimeoutSeconds = 45;
    public final int resendDelaySeconds = 14;
    public Bundle bundle;
    public CountDownTimer cTimer = null;
    public LinearLayout btnProcced, lnrNo, lnrMpin;
    public ImageView img_cross, showOtp, showMpin, showConfirmMpin;
    public TextView timerText, attemptsText, txtHeaderTittle, txtMpinError, txtConfirmMpinError, txttop;
    /**
     * The session fields start as empty strings, and getDonekeyboardCallBack treats an empty value
     * as "not yet fetched". certExpiry has no initializer and stays null until it is assigned.
     */
    public String ypRequestNumber = "", mpinSalt = "", deviceId, transactionId = "", sessionExpiry = "",
            pinBlockKey = "", otpExpiry = "", publicKeyCert = "", certExpiry;
    public String mpinSetFlag = "false";//set mpin status
    public TextView resendText;
    public SlideToActView btnSlideMpin, swipetoConfirm;
    public RelativeLayout enterMpinRelativeLayout, enterComfirmRelativeLayout, showOtpLayout;
    /**
     * pinBox1–6 hold the OTP, pinBox7–12 the new MPIN and pinDigit1–6 the confirmation.
     * getDonekeyboardCallBack and submitSetPin rely on this grouping.
     */
    public EditText pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6, pinBox7, pinBox8, pinBox9, pinBox10, pinBox11, pinBox12,
            pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6;
    public int maxAttempts = 3;

    /**
     * Android recreates fragments through a public no-arg constructor. This one passes null
     * callbacks, which is why onCreate dismisses any sheet that the system restores.
     */
    public BottomSheetSetPin() {
        this(null, null);
    }

    public BottomSheetSetPin(Context context, AuthenticationCallBack authCallBack) {
        new SimpleDateFormat("DD-MM-YYYY");
        this.authCallBack = authCallBack;
        // The AuthenticationCallBack object must also implement AuthenticationResendOtpCallBack,
        // or construction throws ClassCastException. A null value passes the cast.
        this.resendOtpCallBack = (AuthenticationResendOtpCallBack) authCallBack;
    }

    public BottomSheetSetPin(Context context, AuthenticationCallBack authCallBack, BottomCancelCallBack cancelCallBack) {
        new SimpleDateFormat("DD-MM-YYYY");
        this.authCallBack = authCallBack;
        this.cancelCallBack = cancelCallBack;
        this.resendOtpCallBack = (AuthenticationResendOtpCallBack) authCallBack;
    }

    /**
     * Encrypts a SET_MPIN consent request for the given sheet and sends it to the backend;
     * the response is handled by {@link AadhaarConsentPinCallback}.
     */
    public static void sendSetPinRequest(BottomSheetSetPin instance) {
        JsonObject mPinReqValue = new JsonObject();
        JsonObject finalpostRequest = new JsonObject();
        mPinReqValue.addProperty("customerId", instance.bundle.getString("customerId"));
        mPinReqValue.addProperty("purpose", "SET_MPIN");
        mPinReqValue.addProperty("partnerReferenceNumber", instance.bundle.getString("PartnerReferenceNumber"));

        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // A fresh random 16-byte IV is drawn for every request, so the same plaintext encrypts
            // differently each time. The IV travels Base64-encoded in the "iv" field.
            byte[] ivSpec = new byte[16];
            SecureRandom randomSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            randomSecureRandom.nextBytes(ivSpec);
            String finalEncrValue = ConstantMethods.aesNewEncrypt(mPinReqValue.toString(), instance.bundle.getString("encryptionkey"), ivSpec);

            // aesNewEncrypt signals failure with an empty string rather than an exception. That
            // case is reported as an invalid encryption key with code DB011.
            if (finalEncrValue.equals("")) {
                instance.finishWithError("Unknown Error - invalid encryption key passed", "DB011");
                return;
            }

            // java.util.Base64 exists only from API 26 (O). Older devices use android.util.Base64
            // with NO_WRAP, so neither path puts line breaks into the IV string.
            String IvStringFromBase = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(ivSpec) :
                    android.util.Base64.encodeToString(ivSpec, android.util.Base64.NO_WRAP);

            // The outer envelope carries the partner key and service name in plain form. Only the
            // customer, purpose and reference fields sit inside the encrypted body.
            finalpostRequest.addProperty("key", instance.bundle.getString("key"));
            finalpostRequest.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            finalpostRequest.addProperty("body", finalEncrValue);
            finalpostRequest.addProperty("iv", IvStringFromBase);

            ApiServices api = ApiClient.getClient(instance.getContext()).create(ApiServices.class);
            Call<GetAadhaarConsentModule> apiCall = api.getaadharotppidkey(finalpostRequest);

            ApiClient.hitServer(instance.getContext(), apiCall, new AadhaarConsentPinCallback(instance)
            );
        } catch (Exception e) {
            // failures are ignored here; no error is reported to the caller
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, for the custom theme to
        // apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
        // A sheet that the system recreates has lost its callbacks, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_set_pin, container, false);
        // With cancelling off, back presses and outside taps do not close the sheet. It closes
        // only through code paths that call dismiss.
        setCancelable(false);
        pinBox1 = view.findViewById(R.id.edit_box1);
        pinBox2 = view.findViewById(R.id.edit_box2);
        pinBox3 = view.findViewById(R.id.edit_box3);
        pinBox4 = view.findViewById(R.id.edit_box4);
        pinBox5 = view.findViewById(R.id.edit_box5);
        pinBox6 = view.findViewById(R.id.edit_box6);
        pinBox7 = view.findViewById(R.id.edit_box7);
        pinBox8 = view.findViewById(R.id.edit_box8);
        pinBox9 = view.findViewById(R.id.edit_box9);
        pinBox10 = view.findViewById(R.id.edit_box10);
        pinBox11 = view.findViewById(R.id.edit_box11);
        pinBox12 = view.findViewById(R.id.edit_box12);
        pinDigit1 = view.findViewById(R.id.edit_box13);
        pinDigit2 = view.findViewById(R.id.edit_box14);
        pinDigit3 = view.findViewById(R.id.edit_box15);
        pinDigit4 = view.findViewById(R.id.edit_box16);
        pinDigit5 = view.findViewById(R.id.edit_box17);
        pinDigit6 = view.findViewById(R.id.edit_box18);
        lnrNo = view.findViewById(R.id.lnrNo);
        btnProcced = view.findViewById(R.id.btnProcced);
        showOtp = view.findViewById(R.id.lnrshowotp);
        showMpin = view.findViewById(R.id.lnrshowmpin);
        showConfirmMpin = view.findViewById(R.id.lnrshowmconfirmpin);
        enterMpinRelativeLayout = view.findViewById(R.id.rltentermpin);
        lnrMpin = view.findViewById(R.id.lnrmpin);
        img_cross = view.findViewById(R.id.img_cross);
        txtMpinError = view.findViewById(R.id.txt6digitpinerror);
        txtConfirmMpinError = view.findViewById(R.id.txtconfirm6digitpinerror);
        showOtpLayout = view.findViewById(R.id.rltotp);
        txttop = view.findViewById(R.id.txttop);
        txtHeaderTittle = view.findViewById(R.id.txtHeaderTittle);
        enterComfirmRelativeLayout = view.findViewById(R.id.rltenterconfirmmpin);
        btnSlideMpin = view.findViewById(R.id.example);
        swipetoConfirm = view.findViewById(R.id.sldeswipetoconfirm);
        resendText = view.findViewById(R.id.txtresend);
        timerText = view.findViewById(R.id.txtTime);
        attemptsText = view.findViewById(R.id.txtattempts);
        bundle = getArguments();

        // Only pinBox1 starts enabled. Every other box stays disabled until other code enables it.
        pinBox2.setEnabled(false);
        pinBox3.setEnabled(false);
        pinBox4.setEnabled(false);
        pinBox5.setEnabled(false);
        pinBox6.setEnabled(false);
        pinBox7.setEnabled(false);
        pinBox8.setEnabled(false);
        pinBox9.setEnabled(false);
        pinBox10.setEnabled(false);
        pinBox11.setEnabled(false);
        pinBox12.setEnabled(false);
        pinDigit1.setEnabled(false);
        pinDigit2.setEnabled(false);
        pinDigit3.setEnabled(false);
        pinDigit4.setEnabled(false);
        pinDigit5.setEnabled(false);
        pinDigit6.setEnabled(false);

        pinBox1.setCursorVisible(false);
        pinBox2.setCursorVisible(false);
        pinBox3.setCursorVisible(false);
        pinBox4.setCursorVisible(false);
        pinBox5.setCursorVisible(false);
        pinBox6.setCursorVisible(false);
        // Only pinBox7 and pinDigit1, the first boxes of the MPIN and confirmation groups, show a
        // cursor at start.
        pinBox7.setCursorVisible(true);
        pinBox8.setCursorVisible(false);
        pinBox9.setCursorVisible(false);
        pinBox10.setCursorVisible(false);
        pinBox11.setCursorVisible(false);
        pinBox12.setCursorVisible(false);
        pinDigit1.setCursorVisible(true);
        pinDigit2.setCursorVisible(false);
        pinDigit3.setCursorVisible(false);
        pinDigit4.setCursorVisible(false);
        pinDigit5.setCursorVisible(false);
        pinDigit6.setCursorVisible(false);
        // Indexes 0–5 are the OTP, 6–11 the MPIN and 12–17 the confirmation. The keyboard view
        // receives them in this order together with the "setmpin" mode and the two error labels.
        EditText[] edit = {pinBox1, pinBox2, pinBox3, pinBox4, pinBox5, pinBox6, pinBox7, pinBox8, pinBox9,
                pinBox10, pinBox11, pinBox12, pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6};

        BottomSheetKeyboardView keyboardView = (BottomSheetKeyboardView) view.findViewById(R.id.keyboard);
        ((BottomSheetKeyboardView) view.findViewById(R.id.keyboard)).setInputConnection(pinBox1.onCreateInputConnection(new EditorInfo()));
        keyboardView.setInItListner(this);
        keyboardView.setPinBottomSheetEditTextArray(edit, "setmpin", this, swipetoConfirm, txtMpinError, txtConfirmMpinError);
        //for hide and show layout
        keyboardView.getLayouts(showOtpLayout, enterMpinRelativeLayout, enterComfirmRelativeLayout);

        //call this method for disable auto set focus

        pinBox1.setShowSoftInputOnFocus(false);

        try {
            ConstantMethods constantMethods = new ConstantMethods();
            // The checks run in order, and only the first failing one is reported before
            // finishWithError dismisses the sheet. For example, a key of "ABC123" is non-blank but
            // has length 6, not 10, so the result is P001. A mobile number must have 8 to 10
            // characters.
            if (bundle.getString("key") == null || bundle.getString("key").trim().equals("")) {
                finishWithError("Please Provide partner key", "P006");
            } else if (bundle.getString("key").length() != 10) {
                finishWithError("Invalid Partner Key", "P001");
            } else if (bundle.getString("PartnerReferenceNumber") == null || bundle.getString("PartnerReferenceNumber").equals("")) {
                finishWithError("Please Provide partner reference number", "P006");
            } else if (!ConstantMethods.isPRNAlphaNumeric(bundle.getString("PartnerReferenceNumber"))) {
                finishWithError("Invalid Partner Reference Number", "DB021");
            } else if (bundle.getString("mobileNumber") == null) {
                finishWithError("Please pass mobile number", "P006");
            } else if (bundle.getString("mobileNumber").equals("")) {
                finishWithError("Please Provide mobile number", "P006");
            } else if (bundle.getString("mobileNumber").length() < 8 || bundle.getString("mobileNumber").length() > 10) {
                finishWithError("Please Provide correct mobile number", "DB005");
            } else if (bundle.getString("encryptionkey") == null || bundle.getString("encryptionkey").equals("")) {
                finishWithError("Please Provide encryption key", "P006");
            } else if (bundle.getString("deviceToken") == null || bundle.getString("deviceToken").equals("")) {
                finishWithError("Please Provide Device Token", "P006");
            } else if (!ConstantMethods.isAlphaNumeric(bundle.getString("deviceToken"))) {
                finishWithError("Invalid device  token", "DB030");
            } else if (bundle.getString("customerId") == null) {
                finishWithError("Please Pass Customer Id", "P006");
            } else if (bundle.getString("customerId").equals("")) {
                finishWithError("Please Provide Customer Id", "P006");
            } else if (ConstantMethods.checkRootMethod3(getContext())) {
                finishWithError("Device not supported", "DB010");
            } else {
                // SetPinTask starts only when every check above has passed.
                new SetPinTask(this).execute(null, null, null);
            }
        } catch (Exception e) {
            // Also catches a missing arguments bundle, because bundle.getString would then throw.
            // The result is "Unknown Error - " plus the exception message, with an empty code.
            finishWithError("Unknown Error - " + e.getMessage(), "");

        }

        pinBox1.setOnTouchListener(new NoOpTouchListener2());
        pinBox1.setOnFocusChangeListener(new NoOpFocusListener());

        // The key listeners on boxes 2–6 and 8–12 each receive this instance so that they can
        // reach the other boxes.
        pinBox2.setOnKeyListener(new SetPinKeyListener(this));
        pinBox3.setOnKeyListener(new MpinBackspaceListener(this));
        pinBox4.setOnKeyListener(new PinBackspaceListener(this));
        pinBox5.setOnKeyListener(new SetPinBackspaceListener(this));
        pinBox6.setOnKeyListener(new SetPinConfirmBackspaceListener(this));

        pinBox7.setOnTouchListener(new NoOpTouchListener4());
        pinBox7.setOnFocusChangeListener(new NoOpFocusListener2());
        pinBox8.setOnKeyListener(new SetPinBox8BackspaceListener(this));
        pinBox9.setOnKeyListener(new PinBackspaceKeyListener(this));
        pinBox10.setOnKeyListener(new SecondPinBackspaceKeyListener(this));
        pinBox11.setOnKeyListener(new PinFieldBackspaceListener(this));
        pinBox12.setOnKeyListener(new SetPinBox12BackspaceListener(this));
        // The timer is kept in cTimer so that onDestroy can cancel it.
        cTimer = new SetPinResendTimer(this).start();

        // resend timer clickable event
        timerText.setOnClickListener(new ResendPinClickListener(this));

        btnSlideMpin.setDuplicateParentStateEnabled(true);
        // The MPIN slider starts locked and grey. getkeyboardCallBack(true) unlocks it.
        btnSlideMpin.setLocked(true);
        btnSlideMpin.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        btnSlideMpin.setOnSlideCompleteListener(new MpinSlideCompleteListener(this));
        swipetoConfirm.setOnSlideCompleteListener(new PinSlideListener(this));

        showOtp.setOnClickListener(new PinTimerStartListener(this));
        showMpin.setOnClickListener(new SetPinClickListener(this));
        showConfirmMpin.setOnClickListener(new ResendTimerClickListener(this));

        img_cross.setOnClickListener(new SetPinCancelListener(this));

        // Editor-action handlers sit on the last box of the OTP group (pinBox6) and of the MPIN
        // group (pinBox12).
        pinBox6.setOnEditorActionListener(new SetPinEditorActionListener(this));
        pinBox12.setOnEditorActionListener(new SetPinSubmitListener(this));

        pinBox1.setOnEditorActionListener(new NoOpEditorActionListener());
        pinBox2.setOnEditorActionListener(new EmptyEditorActionListener());
        pinBox3.setOnEditorActionListener(new NoOpEditorActionListener2());
        pinBox4.setOnEditorActionListener(new ConsumeEditorActionListener());
        pinBox5.setOnEditorActionListener(new IgnoreEditorActionListener());

        btnProcced.setOnClickListener(new PinSubmitClickListener(this));

        lnrNo.setOnClickListener(new AuthenticationIncompleteClickListener(this));

        return view;
    }

    @Override
    public void getDonekeyboardCallBack() {
        // Each box is trimmed before joining, so an empty box shortens the result. The length
        // checks below then fail; for example, five filled OTP boxes give length 5 and no slide.
        StringBuilder theinpredientfirst = new StringBuilder();
        theinpredientfirst.append(pinBox1.getText().toString().trim()).append(pinBox2.getText().toString().trim()).append(pinBox3.getText().toString().trim()).append(pinBox4.getText().toString().trim()).append(pinBox5.getText().toString().trim()).append(pinBox6.getText().toString().trim());
        String aadhaarOTP = theinpredientfirst.toString().trim();

        StringBuilder mpinTheinpredientfirst = new StringBuilder();
        mpinTheinpredientfirst.append(pinBox7.getText().toString().trim()).append(pinBox8.getText().toString().trim()).append(pinBox9.getText().toString().trim()).append(pinBox10.getText().toString().trim()).append(pinBox11.getText().toString().trim()).append(pinBox12.getText().toString().trim());
        String finalMpin = mpinTheinpredientfirst.toString().trim();

        StringBuilder mpinConfirmTheinpredientfirst = new StringBuilder();
        mpinConfirmTheinpredientfirst.append(pinDigit1.getText().toString().trim()).append(pinDigit2.getText().toString().trim()).append(pinDigit3.getText().toString().trim()).append(pinDigit4.getText().toString().trim()).append(pinDigit5.getText().toString().trim()).append(pinDigit6.getText().toString().trim());
        String finalconfirmMpin = mpinConfirmTheinpredientfirst.toString().trim();

        // A full six-digit OTP hides the top text and slides the OTP layout out toward lnrMpin.
        // The visibility check keeps the slide from running again once the layout is gone.
        if (aadhaarOTP.length() == 6) {
            txttop.setVisibility(View.GONE);
            if (showOtpLayout.getVisibility() == View.VISIBLE) {
                animateSlide(showOtpLayout, lnrMpin);
            }
        }
        // Nothing happens until all six confirmation digits exist. On a mismatch, only a toast
        // appears and no request is sent.
        if (finalconfirmMpin.length() == 6) {
            if (finalMpin.equals(finalconfirmMpin)) {
                try {
                    // If any session value is still empty (for example, transactionId on the first
                    // completion), the values are requested first. Otherwise the payload is built.
                    // An exception from either path, including a null certExpiry, ends the flow
                    // through finishWithError.
                    if (transactionId.equals("") || sessionExpiry.equals("") || ypRequestNumber.equals("")
                            || pinBlockKey.equals("") || otpExpiry.equals("") || publicKeyCert.equals("")
                            || certExpiry.equals("") || mpinSalt.equals("")) {
                        requestOtpForPin();
                    } else {
                        submitSetPin();
                    }
                } catch (Exception e) {
                    finishWithError("Unknown Error - " + e.getMessage(), "");
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.MPIN_Not_Matching_With_Confirm_MPIN_tpt), Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void getkeyboardCallBack(boolean status) {
        // true unlocks the slider and paints it with the active color. false locks it again and
        // restores the disabled color.
        if (status) {
            btnSlideMpin.setLocked(false);
            btnSlideMpin.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
            btnSlideMpin.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
        } else {
            btnSlideMpin.setLocked(true);
            btnSlideMpin.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
            btnSlideMpin.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
        }
    }


    /**
     * Each byte becomes two uppercase hex characters, high nibble first. For example, 0xAF gives
     * v=175, 175>>>4=10 gives 'A' and 175&0x0F=15 gives 'F'. A byte of -1 is masked to 255 and
     * gives "FF".
     */
    public String bytesToHex(byte[] bytes) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the resend timer from running callbacks after the fragment is
        // destroyed.
        if (cTimer != null) {
            cTimer.cancel();
        }
    }

    /**
     * Helper method to conclude the SDK flow with an error status.
     * Closes the dialog and returns the error code and message through the authentication callback.
     */
    public final void finishWithError(String errorMsg, String statusCode) {
        // The host receives status "Fail", tag "BottomSetPin" and an Intent with the status_code
        // and error_msg extras. The sheet is dismissed right after.
        Intent intent = new Intent();
        intent.putExtra("status_code", statusCode);
        intent.putExtra("error_msg", errorMsg);
        authCallBack.getAuthenticationCallBack("Fail", intent, "BottomSetPin");
        dismiss();
    }

    /**
     * Sends an encrypted SET_MPIN consent request through {@link ApiServices#getaadharotppidkey}
     * while showing the progress loader; the response is handled by {@link SetPinResponseCallback}.
     */
    public final void requestOtpForPin() {
        // The loader is shown before the request. In this method it is hidden only on the failure
        // paths; the success path leaves it to SetPinResponseCallback.
        loader.showProgress(getContext(), "", false, R.raw.clockwithborders_tpt);
        JsonObject mPinReqForOtp = new JsonObject();
        JsonObject finalpostRequest = new JsonObject();
        mPinReqForOtp.addProperty("customerId", bundle.getString("customerId"));
        mPinReqForOtp.addProperty("partnerReferenceNumber", bundle.getString("PartnerReferenceNumber"));
        mPinReqForOtp.addProperty("purpose", "SET_MPIN");
        try {
            ConstantMethods constantMethods = new ConstantMethods();
            byte[] ivSpec = new byte[16];
            SecureRandom randomSecureRandom = SecureRandom.getInstance("SHA1PRNG");
            randomSecureRandom.nextBytes(ivSpec);
            String finalEncrValue = ConstantMethods.aesNewEncrypt(mPinReqForOtp.toString(), bundle.getString("encryptionkey"), ivSpec);

            // The loader is hidden before the error is reported, so no spinner stays up once the
            // sheet is dismissed.
            if (finalEncrValue.equals("")) {
                loader.hideProgress();
                finishWithError("Unknown Error - invalid encryption key passed", "DB011");
                return;
            }

            String IvStringFromBase = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Base64.getEncoder().encodeToString(ivSpec) :
                    android.util.Base64.encodeToString(ivSpec, android.util.Base64.NO_WRAP);

            finalpostRequest.addProperty("key", bundle.getString("key"));
            finalpostRequest.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
            finalpostRequest.addProperty("body", finalEncrValue);
            finalpostRequest.addProperty("iv", IvStringFromBase);

            ApiServices api = ApiClient.getClient(getContext()).create(ApiServices.class);
            Call<GetAadhaarConsentModule> apiCall = api.getaadharotppidkey(finalpostRequest);
            ApiClient.hitServer(getContext(), apiCall, new SetPinResponseCallback(this));

        } catch (Exception e) {
            finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            loader.hideProgress();
        }
    }

    /**
     * Builds the final set-MPIN payload.
     * Validates session, OTP and certificate expiry, constructs the encrypted PID and MPIN blocks,
     * generates the HMAC and returns the encrypted payload through the authentication callback.
     */
    public final void submitSetPin() throws Exception {
        // A single Date, dt, feeds all three payload timestamps, so they describe the same instant
        // in their different formats.
        Date dt = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf_TimeStamp = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat sdf_PIN_TimeStamp = new SimpleDateFormat("yyyyMMddHHmmss");
        Date sessionExpiryDate = null, otpExpiryDate = null, certExpiryDate = null, currentDate = null;
        // The current time is formatted and parsed back, which drops milliseconds. The expiry
        // checks therefore compare at whole-second precision, just like the parsed expiry strings.
        String currentDateString = sdf_TimeStamp.format(new Date());

        try {
            // The expiry strings must match yyyy-MM-dd'T'HH:mm:ss. Parsing stops at the first bad
            // string and leaves the later dates null. The .after calls below then throw, and the
            // exception leaves this method for the caller's catch.
            sessionExpiryDate = sdf_TimeStamp.parse(sessionExpiry);
            otpExpiryDate = sdf_TimeStamp.parse(otpExpiry);
            certExpiryDate = sdf_TimeStamp.parse(certExpiry);
            currentDate = sdf_TimeStamp.parse(currentDateString);
        } catch (ParseException e) {
            e.getMessage();
        }

        // All three expiries must lie strictly after now. An expiry equal to the current second
        // fails the check and gives DB031.
        if (sessionExpiryDate.after(currentDate) && otpExpiryDate.after(currentDate) && certExpiryDate.after(currentDate)) {

            AadharAuthGenrator aadharAuthGenrator = AadharAuthGenrator.getInstance();
            String BlockTimeStamp = sdf_TimeStamp.format(dt);
            String PIN_BlockTimeStamp = sdf_PIN_TimeStamp.format(dt);
            String PidDateTimeStamp = aadharAuthGenrator.getFormattedCurrentTime(dt);

            StringBuilder mpinTheinpredientfirst = new StringBuilder();
            mpinTheinpredientfirst.append(pinBox1.getText().toString().trim()).append(pinBox2.getText().toString().trim()).append(pinBox3.getText().toString().trim()).append(pinBox4.getText().toString().trim()).append(pinBox5.getText().toString().trim()).append(pinBox6.getText().toString().trim());
            String aadhaarOTP = mpinTheinpredientfirst.toString().trim();

            StringBuilder newMpinTheinpredientfirst = new StringBuilder();
            newMpinTheinpredientfirst.append(pinBox7.getText().toString().trim()).append(pinBox8.getText().toString().trim()).append(pinBox9.getText().toString().trim()).append(pinBox10.getText().toString().trim()).append(pinBox11.getText().toString().trim()).append(pinBox12.getText().toString().trim());
            String finalMpin = newMpinTheinpredientfirst.toString().trim();

            String HashedMpin = PinEncryption.getMpinHash(finalMpin, mpinSalt, 500);
            // The MPIN block joins the request number, a compact yyyyMMddHHmmss timestamp and the
            // salted MPIN hash with "|". It is then encrypted with pinBlockKey.
            String mpin_block = ypRequestNumber + "|" + PIN_BlockTimeStamp + "|" + HashedMpin;

            String UpdatedpinBlockKey = pinBlockKey;
            String mpinBlock = ConstantMethods.encryptnewPinBlock(mpin_block, UpdatedpinBlockKey);

            // One session key, derived with the PID timestamp, serves both the PID and the HMAC of
            // the OTP. That key is itself encrypted with the public key read from publicKeyCert.
            byte[] sessionKey = aadharAuthGenrator.genrateRandomSessionKey(PidDateTimeStamp);
            PublicKey publicKey = aadharAuthGenrator.getPublicKey(publicKeyCert);

            String encSessionKey = aadharAuthGenrator.genrateSkeyNew(sessionKey, publicKey);
            String pid = aadharAuthGenrator.genratePIDNew(aadhaarOTP, sessionKey, PidDateTimeStamp);
            String hmac = aadharAuthGenrator.genrateHmacNew(aadhaarOTP, sessionKey, PidDateTimeStamp);

            Log.e("BlockTimeStamp : - ", BlockTimeStamp);
            Log.e("PIN_BlockTimeStamp : - ", PIN_BlockTimeStamp);
            Log.e("PidDateTimeStamp : - ", PidDateTimeStamp);

            try {
                // Eight values are joined with "|" in a fixed order and reduced to a lowercase
                // SHA-512 hex string. Any change to a value or to the order changes metadata_hash.
                String metaDataHash = (bundle.getString("PartnerReferenceNumber").trim() + "|"
                        + bundle.getString("mobileNumber").trim() + "|"
                        + bundle.getString("deviceToken").trim() + "|"
                        + deviceId + "|" + BlockTimeStamp + "|"
                        + ypRequestNumber + "|" + mpinBlock + "|" + pid);

                JsonObject dataSetPin = new JsonObject();
                JsonObject finalpostRequestsetpin = new JsonObject();
                dataSetPin.addProperty("timestamp", BlockTimeStamp);
                dataSetPin.addProperty("ypp_request_number", ypRequestNumber);
                dataSetPin.addProperty("pid", pid);
                dataSetPin.addProperty("sessionKey", encSessionKey);
                dataSetPin.addProperty("hmac", hmac);
                dataSetPin.addProperty("mpin_block", mpinBlock);
                dataSetPin.addProperty("metadata_hash", sha512Hex(metaDataHash));
                // finalpostRequestsetpin is passed in empty, and its string form after this call
                // is the result returned to the host.
                ConstantMethods.generateEncryptedRequestBody(dataSetPin, finalpostRequestsetpin, getContext(), transactionId);
                Intent intent = new Intent();
                // Newlines are removed from the serialized request before it goes into the
                // "result" extra.
                intent.putExtra("result", finalpostRequestsetpin.toString().replaceAll("\n", ""));
                // On success, the host receives status "Success" with tag "BottomSetPin", and the
                // sheet closes.
                authCallBack.getAuthenticationCallBack("Success", intent, "BottomSetPin");
                dismiss();
            } catch (JSONException e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            } catch (Exception e) {
                finishWithError("Unknown Error - " + e.getMessage(), "DB011");
            }
        } else {
            // Reached when any of the session, OTP or certificate expiry is not after the current
            // time.
            finishWithError("Unable to Reset MPIN, please try again later", "DB031");
        }

    }


    /**
     * A SHA-512 digest is 64 bytes, so the result is always 128 characters. bytesToHex produces
     * uppercase, which is lowered here.
     */
    public final String sha512Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-512");
        byte[] hash = digest.digest(input.getBytes(StandardCharsets.UTF_8));
        String sha512 = new String(bytesToHex(hash));
        return sha512.toLowerCase();
    }

    /**
     * Helper UI animation to swipe a layout to the side and bring another one into view.
     */
    public final void animateSlide(View fromLayout, View toLayout) {
        // fromLayout moves from its place to one parent-width left over 300 ms. slideIn would
        // bring a view in from one width right to its place.
        Animation slideOut = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideOut.setDuration(300);
        slideOut.setInterpolator(new AccelerateInterpolator());
        fromLayout.startAnimation(slideOut);

        TranslateAnimation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
        slideIn.setDuration(300);
        slideIn.setInterpolator(new AccelerateInterpolator());
        // slideIn is not started here. It is handed, with both layouts, to the listener attached
        // to slideOut.
        slideOut.setAnimationListener(new SetPinAnimationListener(this, fromLayout, toLayout, slideIn));
    }


}
