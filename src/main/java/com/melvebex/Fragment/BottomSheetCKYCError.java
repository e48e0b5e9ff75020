/*
 * Shows a bottom sheet that cannot be cancelled and works in one of two modes, then reports the
 * user's button choice through OnDataSend. In error mode the message depends on the error code,
 * and only the proceed button is shown. Otherwise the sheet asks whether to try again with other
 * documents and shows the yes/no buttons instead. Each button sends either "callback" or
 * "document" to the listener, so setListener has to be called before the user can tap.
 */
package com.melvebex.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.R;
import com.melvebex.databinding.BottomSheetCkycErrorTptBinding;

public class BottomSheetCKYCError extends BottomSheetDialogFragment {
	public OnDataSend listener;
	public final String errorCode;
	public boolean isError = false;
	public BottomSheetCkycErrorTptBinding bottomSheetCkycErrorTptBinding;

	public BottomSheetCKYCError() {
		this.errorCode = null;
	}

	/**
	 * The context argument is not stored. isError is a Boolean that gets unboxed, so passing null
	 * throws here.
	 */
	public BottomSheetCKYCError(Context context, Boolean isError, String errorCode) {
		this.isError = isError;
		this.errorCode = errorCode;
	}

	public void setListener(OnDataSend listenButton) {
		listener = listenButton;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.custom_bottom_sheet_dialog_theme_tpt);
		// A sheet that the system recreates has lost its listener, so it closes.
		if (savedInstanceState != null) {
			dismissAllowingStateLoss();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		bottomSheetCkycErrorTptBinding = BottomSheetCkycErrorTptBinding.inflate(getLayoutInflater());
		init();
		return bottomSheetCkycErrorTptBinding.getRoot();
	}

	public void init() {
		// Back presses and taps outside the sheet do not close it, so the user has to answer with
		// one of the buttons.
		setCancelable(false);
		bottomSheetCkycErrorTptBinding.btnYes.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));
		bottomSheetCkycErrorTptBinding.btnProcced.setBackgroundTintList(getResources().getColorStateList(R.color.tpt_btn_active_color));

		if (isError) {
			// Only an exact match to "KYC432" shows the no-details text. Any other code, including
			// a lowercase form, shows the fetch-failure text. errorCode must be non-null in error
			// mode.
			if (errorCode.equals("KYC432")) {

				bottomSheetCkycErrorTptBinding.txtErrorText.setText(getContext().getString(R.string.no_ckyc_details_found_proceed_with_ekyc_based_onboarding));
			} else {

				bottomSheetCkycErrorTptBinding.txtErrorText.setText(getContext().getString(R.string.unable_to_fetch_ckyc_details_proceed_with_ekyc_based_onboarding));
			}
			bottomSheetCkycErrorTptBinding.headerImage.setImageResource(R.drawable.ckyc_error);
			bottomSheetCkycErrorTptBinding.btnProcced.setVisibility(View.VISIBLE);
			bottomSheetCkycErrorTptBinding.noResponseButtonLayout.setVisibility(View.GONE);
		} else {

			bottomSheetCkycErrorTptBinding.txtErrorText.setText(getContext().getString(R.string.do_you_want_to_try_to_fetch_your_ckyc_detail_using_other_poa_documents));
			bottomSheetCkycErrorTptBinding.headerImage.setImageResource(R.drawable.ckyc_no_response);
			bottomSheetCkycErrorTptBinding.btnProcced.setVisibility(View.GONE);
			bottomSheetCkycErrorTptBinding.noResponseButtonLayout.setVisibility(View.VISIBLE);
		}
		// "No" and "proceed" both send "callback", and "yes" sends "document". The listener is
		// read at tap time, so it can be set after init runs but must exist before a tap.
		bottomSheetCkycErrorTptBinding.lnrNo.setOnClickListener(view -> listener.onSend("callback"));
		bottomSheetCkycErrorTptBinding.btnProcced.setOnClickListener(view -> listener.onSend("callback"));
		bottomSheetCkycErrorTptBinding.btnYes.setOnClickListener(view -> listener.onSend("document"));
	}

	public interface OnDataSend {
		void onSend(String data);
	}
}
