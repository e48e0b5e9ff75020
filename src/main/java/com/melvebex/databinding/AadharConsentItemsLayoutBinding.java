/*
 * Binds the views of the consent-item layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up each required child by id and either returns a binding
 * that holds all of them or throws, naming the first id it could not find. The root RelativeLayout
 * is stored twice, as rootView and as rltmain, because rltmain is the root cast rather than a
 * child found by lookup.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class AadharConsentItemsLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnrCheckBox;

  @NonNull
  public final LinearLayout lnrWebView;

  @NonNull
  public final RelativeLayout rltmain;

  @NonNull
  public final CustomYesPay_SDK_TextView tvToggle;

  @NonNull
  public final TextView txtconsent;

  /**
   * Arguments arrive in field order; bind passes the same root view for both rootView and rltmain.
   */
  public AadharConsentItemsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull View divider, @NonNull ImageView imgSpeaker, @NonNull LinearLayout lnr1,
      @NonNull LinearLayout lnrCheckBox, @NonNull LinearLayout lnrWebView,
      @NonNull RelativeLayout rltmain, @NonNull CustomYesPay_SDK_TextView tvToggle,
      @NonNull TextView txtconsent) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.divider = divider;
    this.imgSpeaker = imgSpeaker;
    this.lnr1 = lnr1;
    this.lnrCheckBox = lnrCheckBox;
    this.lnrWebView = lnrWebView;
    this.rltmain = rltmain;
    this.tvToggle = tvToggle;
    this.txtconsent = txtconsent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AadharConsentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the layout parameters on the layout's root are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AadharConsentItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.aadhar_consent_items_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AadharConsentItemsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding that view's id, so
    // the error below names the first missing view.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imgSpeaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox;
      LinearLayout lnrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox == null) {
        break missingId;
      }

      id = R.id.lnrWebView;
      LinearLayout lnrWebView = ViewBindings.findChildViewById(rootView, id);
      if (lnrWebView == null) {
        break missingId;
      }

      // This view is not looked up by id: the root itself is cast, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout rltmain = (RelativeLayout) rootView;

      id = R.id.tvToggle;
      CustomYesPay_SDK_TextView tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.txtconsent;
      TextView txtconsent = ViewBindings.findChildViewById(rootView, id);
      if (txtconsent == null) {
        break missingId;
      }

      return new AadharConsentItemsLayoutBinding((RelativeLayout) rootView, checkbox, divider,
          imgSpeaker, lnr1, lnrCheckBox, lnrWebView, rltmain, tvToggle, txtconsent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
