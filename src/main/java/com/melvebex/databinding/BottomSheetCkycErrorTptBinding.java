package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;

/**
 * Holds the views of layout bottom_sheet_ckyc_error_tpt. All six children are required, and the
 * root element must be a LinearLayout.
 */
public final class BottomSheetCkycErrorTptBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout noResponseButtonLayout;

  @NonNull
  public final TextView txtErrorText;

  public BottomSheetCkycErrorTptBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnProcced, @NonNull Button btnYes, @NonNull ImageView headerImage,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout noResponseButtonLayout,
      @NonNull TextView txtErrorText) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.btnYes = btnYes;
    this.headerImage = headerImage;
    this.lnrNo = lnrNo;
    this.noResponseButtonLayout = noResponseButtonLayout;
    this.txtErrorText = txtErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCkycErrorTptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCkycErrorTptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_ckyc_error_tpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCkycErrorTptBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnProcced;
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.noResponseButtonLayout;
      LinearLayout noResponseButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (noResponseButtonLayout == null) {
        break missingId;
      }

      id = R.id.txtErrorText;
      TextView txtErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorText == null) {
        break missingId;
      }

      return new BottomSheetCkycErrorTptBinding((LinearLayout) rootView, btnProcced, btnYes,
          headerImage, lnrNo, noResponseButtonLayout, txtErrorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
