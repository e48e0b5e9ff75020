/*
 * Collects a six-digit OTP on a custom keypad, sends it for CKYC validation, and can ask for a new
 * OTP. setupViews starts a resend countdown, locks the slide-to-submit control and wires the six
 * boxes to the keypad. The keypad reports through getkeyboardCallBack whether every box is filled,
 * and that unlocks the slider. generateOTP and validateOtp each build JSON from the reference
 * numbers, encrypt it with a fresh random 16-byte IV and wrap it with the IV, client key and
 * service name. They then post it and pass the reply to a handler object that holds this sheet. An
 * empty encryption result finishes the host activity with an error, and an exception dismisses the
 * sheet and reports "Fail" to callback.
 */
package com.melvebex.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.JsonObject;
import com.melvebex.listeners.ResendCountDownTimer;
import com.melvebex.listeners.OtpSlideListener;
import com.melvebex.listeners.ConsumeTouchListener;
import com.melvebex.listeners.IgnoreTouchListener;
import com.melvebex.listeners.NoOpFocusChangeListener;
import com.melvebex.listeners.CkycVerificationBox2KeyListener;
import com.melvebex.listeners.CkycVerificationBox3KeyListener;
import com.melvebex.listeners.CkycBox4BackspaceListener;
import com.melvebex.listeners.CkycBox5BackspaceListener;
import com.melvebex.listeners.CkycBackspaceListener;
import com.melvebex.ActivityCKYCAadhaarConsent;
import com.melvebex.NetworkController.ApiClient;
import com.melvebex.NetworkController.ApiServices;
import com.melvebex.R;
import com.melvebex.Utils.ConstantMethods;
import com.melvebex.Utils.SDKCustomLoader;
import com.melvebex.databinding.BottomSheetCkycVerificationBinding;
import com.melvebex.interfaces.BottomSheetKeyBoardListner;
import com.melvebex.interfaces.CkycCallBack;

import java.security.SecureRandom;
import java.util.Base64;

import org.json.JSONObject;

import retrofit2.Call;

public class BottomSheetCKYCVerification extends BottomSheetDialogFragment implements BottomSheetKeyBoardListner {
	public interface BottomSheetCallback {
		void onDataSelected(String message, String chnge);
	}

	public final String partnerReferenceNumber, instrumentIssuanceNumber;
	public final String clientKey, encryptionKey, mobileNumber;
	public final Context context;
	public final SDKCustomLoader loader = SDKCustomLoader.getInstance();
	public final String authenticationType = "Authentication";
	/**
	 * validateOtp sends whatever value this field holds when it runs.
	 */
	public String otp = "";
	/**
	 * At most one countdown is held here. setupViews cancels the old one before starting a new
	 * one, and onDestroyView cancels it.
	 */
	public ResendCountDownTimer resendTimer;
	public BottomSheetCallback callback;
	public BottomSheetCkycVerificationBinding bottomSheetCkycVerificationBinding;
	/**
	 * Copied from a static field of ActivityCKYCAadhaarConsent in setupViews and may be null. The
	 * status report in validateOtp is wrapped in try for that reason.
	 */
	public CkycCallBack ckycCallback;

	/**
	 * Used on recreation. Every field is null, and onCreate closes such an instance.
	 */
	public BottomSheetCKYCVerification() {
		this(null, null, null, null, null, null);
	}

	public BottomSheetCKYCVerification(Context context, String partnerReferenceNumber, String mobileNumber, String instrumentIssuanceNumber, String encryptionKey, String clientKey) {
		this.context = context;
		this.partnerReferenceNumber = partnerReferenceNumber;
		this.mobileNumber = mobileNumber;
		this.instrumentIssuanceNumber = instrumentIssuanceNumber;
		this.encryptionKey = encryptionKey;
		this.clientKey = clientKey;
	}

	// Joins the non-empty address lines, city, district, state and country, then appends the pin code
	public static String buildAddress(JSONObject obj, String prefix) {
		// Worked example with prefix "perm", perm1 = "12 Main St", permCity = "Springfield" and
		// permPin = "400001": the result is "12 Main St, Springfield - 400001". If only the pin is
		// present, the result is just the pin with no dash. optString gives "" for a missing key
		// and "null" for a JSON null, and both are skipped.
		StringBuilder address = new StringBuilder();
		appendAddressPart(address, obj.optString(prefix + "1"));
		appendAddressPart(address, obj.optString(prefix + "2"));
		appendAddressPart(address, obj.optString(prefix + "3"));
		appendAddressPart(address, obj.optString(prefix + "City"));
		appendAddressPart(address, obj.optString(prefix + "District"));
		appendAddressPart(address, obj.optString(prefix + "State"));
		appendAddressPart(address, obj.optString(prefix + "Country"));
		String pin = obj.optString(prefix + "Pin");
		if (pin != null && !pin.equals("null") && !pin.isEmpty()) {
			if (address.length() > 0) {
				address.append(" - ");
			}
			address.append(pin);
		}
		return address.toString();
	}

	/**
	 * Skips null, the literal "null" and blank parts. A part is trimmed before it is added, and a
	 * comma goes in only when something is already in the builder.
	 */
	public static void appendAddressPart(StringBuilder builder, String part) {
		if (part != null && !part.equals("null") && !part.trim().isEmpty()) {
			if (builder.length() > 0) {
				builder.append(", ");
			}
			builder.append(part.trim());
		}
	}

	public void setCallback(BottomSheetCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
		// A sheet that the system recreates has lost its callback, so it closes.
		if (savedInstanceState != null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		bottomSheetCkycVerificationBinding = BottomSheetCkycVerificationBinding.inflate(getLayoutInflater());
		setupViews();
		return bottomSheetCkycVerificationBinding.getRoot();
	}

	@Override
	public void onDestroyView() {
		// Stops the countdown so it does not keep running after this view's binding is gone.
		if (resendTimer != null) {
			resendTimer.cancel();
			resendTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void getkeyboardCallBack(boolean isAllFileld) {
		if (isAllFileld) {
			bottomSheetCkycVerificationBinding.slideToActView.setLocked(false);
			bottomSheetCkycVerificationBinding.slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
			bottomSheetCkycVerificationBinding.slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_btn_active_color));
		} else {
			bottomSheetCkycVerificationBinding.slideToActView.setLocked(true);
			bottomSheetCkycVerificationBinding.slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
			bottomSheetCkycVerificationBinding.slideToActView.setIconColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
		}
	}

	public void validateOtp() {
		JsonObject dataobject;
		try {
			// This status report is best effort. Any exception, including one from a null
			// callback, is ignored so validation still goes ahead.
			ckycCallback.getCkycCAllBack("CKYC_BASED_ONBOARDING", "IN_PROCESSS", "DB055", "CKYC OTP Validation Request Initiated");
		} catch (Exception e) {
		}

		// The loader is shown before encryption. The empty-key path hides it again through
		// finishActivity.
		loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
		JsonObject param = new JsonObject();
		dataobject = new JsonObject();
		param.addProperty("partnerReferenceNumber", partnerReferenceNumber);
		param.addProperty("mobileNumber", mobileNumber);
		param.addProperty("instrumentIssuanceNumber", instrumentIssuanceNumber);
		param.addProperty("otp", otp);
		try {
			new ConstantMethods();
			// A new 16-byte IV is drawn for each request and sent in base64 as "iv" beside the
			// encrypted body.
			byte[] ivBytes = new byte[16];
			SecureRandom newRandom = SecureRandom.getInstance("SHA1PRNG");
			newRandom.nextBytes(ivBytes);
			String encrypted = ConstantMethods.aesNewEncrypt(param.toString(), encryptionKey, ivBytes);

			// An empty encryption result is treated as a bad encryption key, and no request is
			// sent.
			if (encrypted.equals("")) {
				//Invalid Encryption Key
				finishActivity("error", "invalid encryption key passed", "");
			} else {
				String ivString = "";
				// java.util.Base64 exists only from API 26. Older devices use android.util.Base64
				// with NO_WRAP, which produces the same single-line text.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					ivString = Base64.getEncoder().encodeToString(ivBytes);
				} else {
					ivString = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
				}
				dataobject.addProperty("iv", ivString);
				dataobject.addProperty("key", clientKey);
				dataobject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
				dataobject.addProperty("body", encrypted);
				ApiServices apiServices = ApiClient.getClient(context).create(ApiServices.class);
				Call call = apiServices.validateOtp(dataobject);
				// The reply goes to CkycResponseHandler, which receives this sheet.
				ApiClient.hitServer(context, call, new CkycResponseHandler(this));
			}
		} catch (Exception e) {
			dismiss();
			callback.onDataSelected("Fail", "");
		}
	}

	/**
	 * Always shows a toast and hides the loader. "result" finishes the activity with RESULT_OK and
	 * a "result" extra. "error" finishes it with RESULT_CANCELED plus status_code and error_msg.
	 * Any other value only does the toast and loader step. getActivity() must be non-null for both
	 * finishing branches.
	 */
	public void finishActivity(String value, String message, String statusCode) {
		Toast.makeText(context, "message " + message, Toast.LENGTH_SHORT).show();
		loader.hideProgress();
		if (value.equals("result")) {
			Intent returningIntent = new Intent();
			returningIntent.putExtra("result", message);
			(getActivity()).setResult(Activity.RESULT_OK, returningIntent);
			(getActivity()).finish();
		} else if (value.equals("error")) {
			Intent returningIntent = new Intent();
			returningIntent.putExtra("status_code", statusCode);
			returningIntent.putExtra("error_msg", message);
			(getActivity()).setResult(Activity.RESULT_CANCELED, returningIntent);
			(getActivity()).finish();
		}
	}

	/**
	 * Builds the same encrypted envelope as validateOtp, without the otp field. It posts to the
	 * generate endpoint and passes the reply to VerificationServiceCallback.
	 */
	public void generateOTP() {
		loader.showProgress(context, "", false, R.raw.clockwithborders_tpt);
		JsonObject param = new JsonObject();
		JsonObject dataobject = new JsonObject();
		param.addProperty("partnerReferenceNumber", partnerReferenceNumber);
		param.addProperty("mobileNumber", mobileNumber);
		param.addProperty("instrumentIssuanceNumber", instrumentIssuanceNumber);
		try {
			new ConstantMethods();
			byte[] ivBytes = new byte[16];
			SecureRandom newRandom = SecureRandom.getInstance("SHA1PRNG");
			newRandom.nextBytes(ivBytes);
			String encrypted = ConstantMethods.aesNewEncrypt(param.toString(), encryptionKey, ivBytes);

			if (encrypted.equals("")) {
				//Invalid Encryption Key
				finishActivity("error", "invalid encryption key passed", "");
			} else {
				String ivString = "";
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
					ivString = Base64.getEncoder().encodeToString(ivBytes);
				} else {
					ivString = android.util.Base64.encodeToString(ivBytes, android.util.Base64.NO_WRAP);
				}
				dataobject.addProperty("iv", ivString);
				dataobject.addProperty("key", clientKey);
				dataobject.addProperty("serviceName", "TPT_BANKING_SERVICES_CONSENT");
				dataobject.addProperty("body", encrypted);

				ApiServices apiServices = ApiClient.getClient(context).create(ApiServices.class);
				Call call = apiServices.generateOtp(dataobject);
				ApiClient.hitServer(context, call, new VerificationServiceCallback(this));
			}
		} catch (Exception e) {
			dismiss();
			callback.onDataSelected("Fail", "");
		}
	}

	/**
	 * For example, "1234567890" has length 10, so maskLength is 6 and the result is "******7890".
	 * Null, or anything shorter than 4 characters, comes back unchanged, and exactly 4 characters
	 * gets no stars.
	 */
	public String maskMobile(String mobileNumber) {
		if (mobileNumber == null || mobileNumber.length() < 4) return mobileNumber;

		int visibleDigits = 4;
		int maskLength = mobileNumber.length() - visibleDigits;
		StringBuilder masked = new StringBuilder();

		for (int i = 0; i < maskLength; i++) {
			masked.append("*");
		}

		masked.append(mobileNumber.substring(maskLength));
		return masked.toString();
	}

	public final void setupViews() {
		setCancelable(false);

		// Cancelling first keeps two countdowns from running when the views are set up again.
		if (resendTimer != null) {
			resendTimer.cancel();
			resendTimer = null;
		}

		resendTimer = new ResendCountDownTimer(this);
		resendTimer.start();

		updateOtpErrorView(false);
		try {
			// Reading the static is wrapped in try, and any failure leaves ckycCallback as it was.
			ckycCallback = ActivityCKYCAadhaarConsent.ckycCallBack;
		} catch (Exception ignored) {

		}
		// Each tap on the resend text asks the server for a new OTP.
		bottomSheetCkycVerificationBinding.txtResendTitle.setOnClickListener(view -> {
			generateOTP();
		});
		bottomSheetCkycVerificationBinding.slideToActView.setDuplicateParentStateEnabled(true);
		// The slider stays locked until the keypad reports all six boxes filled through
		// getkeyboardCallBack.
		bottomSheetCkycVerificationBinding.slideToActView.setLocked(true);
		bottomSheetCkycVerificationBinding.slideToActView.setOuterColor(ContextCompat.getColor(getContext(), R.color.tpt_slide_disable_color));
		bottomSheetCkycVerificationBinding.slideToActView.setOnSlideCompleteListener(new OtpSlideListener(this));
		bottomSheetCkycVerificationBinding.slideToActView.setOnTouchListener(new ConsumeTouchListener());

		// Boxes 2 to 6 are disabled, and box 1 ignores touches and never opens the system
		// keyboard. Input therefore reaches the boxes only from the custom keypad.
		bottomSheetCkycVerificationBinding.editBox2.setEnabled(false);
		bottomSheetCkycVerificationBinding.editBox3.setEnabled(false);
		bottomSheetCkycVerificationBinding.editBox4.setEnabled(false);
		bottomSheetCkycVerificationBinding.editBox5.setEnabled(false);
		bottomSheetCkycVerificationBinding.editBox6.setEnabled(false);

		bottomSheetCkycVerificationBinding.editBox1.setCursorVisible(false);
		bottomSheetCkycVerificationBinding.editBox2.setCursorVisible(false);
		bottomSheetCkycVerificationBinding.editBox3.setCursorVisible(false);
		bottomSheetCkycVerificationBinding.editBox4.setCursorVisible(false);
		bottomSheetCkycVerificationBinding.editBox5.setCursorVisible(false);
		bottomSheetCkycVerificationBinding.editBox6.setCursorVisible(false);
		EditText[] dotLlEdittext = {bottomSheetCkycVerificationBinding.editBox1, bottomSheetCkycVerificationBinding.editBox2, bottomSheetCkycVerificationBinding.editBox3, bottomSheetCkycVerificationBinding.editBox4, bottomSheetCkycVerificationBinding.editBox5, bottomSheetCkycVerificationBinding.editBox6};
		bottomSheetCkycVerificationBinding.editBox1.setOnTouchListener(new IgnoreTouchListener());

		bottomSheetCkycVerificationBinding.editBox1.setOnFocusChangeListener(new NoOpFocusChangeListener());
		bottomSheetCkycVerificationBinding.editBox2.setOnKeyListener(new CkycVerificationBox2KeyListener(this));
		bottomSheetCkycVerificationBinding.editBox3.setOnKeyListener(new CkycVerificationBox3KeyListener(this));
		bottomSheetCkycVerificationBinding.editBox4.setOnKeyListener(new CkycBox4BackspaceListener(this));
		bottomSheetCkycVerificationBinding.editBox5.setOnKeyListener(new CkycBox5BackspaceListener(this));
		bottomSheetCkycVerificationBinding.editBox6.setOnKeyListener(new CkycBackspaceListener(this));

		bottomSheetCkycVerificationBinding.editBox1.setTextIsSelectable(true);

		// The keypad types through box 1's input connection instead of the soft keyboard.
		InputConnection ic = bottomSheetCkycVerificationBinding.editBox1.onCreateInputConnection(new EditorInfo());
		bottomSheetCkycVerificationBinding.keyboard.setInputConnection(ic);

		// The keypad receives all six boxes in order, the "Authentication" type and this sheet as
		// its listener.
		bottomSheetCkycVerificationBinding.keyboard.setDebitcardMpinBottom(dotLlEdittext, authenticationType, this);
		bottomSheetCkycVerificationBinding.editBox1.setShowSoftInputOnFocus(false);
	}

	/**
	 * true shows the error title, the incorrect-OTP note and the divider. false hides them and
	 * shows the note with the masked mobile number.
	 */
	public final void updateOtpErrorView(boolean isShow) {
		if (isShow) {
			bottomSheetCkycVerificationBinding.txtErrorTitle.setVisibility(View.VISIBLE);
			bottomSheetCkycVerificationBinding.txtNoteText.setText("The OTP you entered is incorrect. Please check and try again.");
			bottomSheetCkycVerificationBinding.dividerView.setVisibility(View.VISIBLE);
		} else {
			bottomSheetCkycVerificationBinding.txtErrorTitle.setVisibility(View.GONE);
			bottomSheetCkycVerificationBinding.txtNoteText.setText("A 6-digit OTP has been sent to your registered mobile number ending in " + maskMobile(mobileNumber));
			bottomSheetCkycVerificationBinding.dividerView.setVisibility(View.GONE);
		}
	}
}
