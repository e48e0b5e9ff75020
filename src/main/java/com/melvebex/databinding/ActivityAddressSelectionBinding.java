/*
 * Binds the views of the address-selection screen to typed fields, using the same lookup scheme as
 * the consent binding. inflate produces the layout root, and bind finds eighteen required children
 * by id, returning a binding only when every one is present. A missing child stops the lookups at
 * that point and raises a NullPointerException that names its resource. The root is cast to
 * RelativeLayout only when the result is built, and each field is final and set once by the
 * constructor.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomMaterialSpinnerOb;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Holds only view references; it sets no listeners and changes no view state.
 */
public final class ActivityAddressSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final LinearLayout lnrCkycSuccessTitle;

  @NonNull
  public final LinearLayout lnrCorrAddDropDownLayout;

  @NonNull
  public final LinearLayout lnrCorrAddressLayout;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrPermanentAddDropDownLayout;

  @NonNull
  public final LinearLayout lnrPermanentAddLayout;

  /**
   * Declared as CardView; findChildViewById casts its result to the declared type, so a view with
   * this id of a different class fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CardView lnrbottom;

  @NonNull
  public final LinearLayout rlttop;

  /**
   * Both spinners use the custom CustomMaterialSpinnerOb type, and bind requires a view of that
   * type under each spinner id.
   */
  @NonNull
  public final CustomMaterialSpinnerOb spnCorresAddress;

  @NonNull
  public final CustomMaterialSpinnerOb spnPermanentAddress;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCorrAddressText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPermanentAddText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSuccessDetailText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSuccessText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTitleText;

  /**
   * The only plain TextView here; the other text fields use CustomYesPay_SDK_TextView.
   */
  @NonNull
  public final TextView txtcancel;

  /**
   * bind calls this with the root first, then the eighteen children in field order, and each is
   * stored unchanged.
   */
  public ActivityAddressSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProcced, @NonNull LinearLayout lnrCkycSuccessTitle,
      @NonNull LinearLayout lnrCorrAddDropDownLayout, @NonNull LinearLayout lnrCorrAddressLayout,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrPermanentAddDropDownLayout,
      @NonNull LinearLayout lnrPermanentAddLayout, @NonNull CardView lnrbottom,
      @NonNull LinearLayout rlttop, @NonNull CustomMaterialSpinnerOb spnCorresAddress,
      @NonNull CustomMaterialSpinnerOb spnPermanentAddress,
      @NonNull CustomYesPay_SDK_TextView txtCorrAddressText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtPermanentAddText,
      @NonNull CustomYesPay_SDK_TextView txtSuccessDetailText,
      @NonNull CustomYesPay_SDK_TextView txtSuccessText,
      @NonNull CustomYesPay_SDK_TextView txtTitleText, @NonNull TextView txtcancel) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.lnrCkycSuccessTitle = lnrCkycSuccessTitle;
    this.lnrCorrAddDropDownLayout = lnrCorrAddDropDownLayout;
    this.lnrCorrAddressLayout = lnrCorrAddressLayout;
    this.lnrNo = lnrNo;
    this.lnrPermanentAddDropDownLayout = lnrPermanentAddDropDownLayout;
    this.lnrPermanentAddLayout = lnrPermanentAddLayout;
    this.lnrbottom = lnrbottom;
    this.rlttop = rlttop;
    this.spnCorresAddress = spnCorresAddress;
    this.spnPermanentAddress = spnPermanentAddress;
    this.txtCorrAddressText = txtCorrAddressText;
    this.txtHeaderText = txtHeaderText;
    this.txtPermanentAddText = txtPermanentAddText;
    this.txtSuccessDetailText = txtSuccessDetailText;
    this.txtSuccessText = txtSuccessText;
    this.txtTitleText = txtTitleText;
    this.txtcancel = txtcancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that bind was given, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the layout parameters on the XML root
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent; when attaching is requested, the root is added to the parent afterwards.
    View root = inflater.inflate(R.layout.activity_address_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first absent view. For example, if both
    // btnProcced and txtcancel are missing, id still holds btnProcced's id when the block breaks,
    // so only that one is reported.
    missingId: {
      id = R.id.btnProcced;
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.lnrCkycSuccessTitle;
      LinearLayout lnrCkycSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrCkycSuccessTitle == null) {
        break missingId;
      }

      id = R.id.lnrCorrAddDropDownLayout;
      LinearLayout lnrCorrAddDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrCorrAddDropDownLayout == null) {
        break missingId;
      }

      id = R.id.lnrCorrAddressLayout;
      LinearLayout lnrCorrAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrCorrAddressLayout == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrPermanentAddDropDownLayout;
      LinearLayout lnrPermanentAddDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrPermanentAddDropDownLayout == null) {
        break missingId;
      }

      id = R.id.lnrPermanentAddLayout;
      LinearLayout lnrPermanentAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrPermanentAddLayout == null) {
        break missingId;
      }

      // lnrbottom is looked up as a CardView, unlike the LinearLayout lookups before it.
      id = R.id.lnrbottom;
      CardView lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.rlttop;
      LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.spnCorresAddress;
      CustomMaterialSpinnerOb spnCorresAddress = ViewBindings.findChildViewById(rootView, id);
      if (spnCorresAddress == null) {
        break missingId;
      }

      id = R.id.spnPermanentAddress;
      CustomMaterialSpinnerOb spnPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (spnPermanentAddress == null) {
        break missingId;
      }

      id = R.id.txtCorrAddressText;
      CustomYesPay_SDK_TextView txtCorrAddressText = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrAddressText == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtPermanentAddText;
      CustomYesPay_SDK_TextView txtPermanentAddText = ViewBindings.findChildViewById(rootView, id);
      if (txtPermanentAddText == null) {
        break missingId;
      }

      id = R.id.txtSuccessDetailText;
      CustomYesPay_SDK_TextView txtSuccessDetailText = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessDetailText == null) {
        break missingId;
      }

      id = R.id.txtSuccessText;
      CustomYesPay_SDK_TextView txtSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (txtSuccessText == null) {
        break missingId;
      }

      id = R.id.txtTitleText;
      CustomYesPay_SDK_TextView txtTitleText = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all eighteen children exist.
      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      // Reached only once every lookup has succeeded; the root is cast to RelativeLayout here, so
      // a root of another type throws ClassCastException instead of the missing-view error.
      return new ActivityAddressSelectionBinding((RelativeLayout) rootView, btnProcced,
          lnrCkycSuccessTitle, lnrCorrAddDropDownLayout, lnrCorrAddressLayout, lnrNo,
          lnrPermanentAddDropDownLayout, lnrPermanentAddLayout, lnrbottom, rlttop, spnCorresAddress,
          spnPermanentAddress, txtCorrAddressText, txtHeaderText, txtPermanentAddText,
          txtSuccessDetailText, txtSuccessText, txtTitleText, txtcancel);
    }
    // getResourceName turns the id left by the break into a package:type/entry name, so the
    // message for a view missing from the layout ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
