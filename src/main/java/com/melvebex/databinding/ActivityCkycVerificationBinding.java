/*
 * Holds typed references to the views of the activity_ckyc_verification layout, so callers reach
 * each view without their own lookups and casts. Either inflate overload inflates the layout and
 * passes the root to bind, or a caller with an already inflated root calls bind directly. bind
 * resolves each required id under that root in a fixed order. Only when all of them are found does
 * it build the binding through the constructor, which stores every view in a final field. If any
 * id is absent, no binding is created and a NullPointerException names the first missing id.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CircleImageView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ActivityCkycVerificationBinding implements ViewBinding {
  /**
   * The outermost view of the layout: the same object bind received, cast to RelativeLayout, and
   * the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CircleImageView imageView;

  @NonNull
  public final LinearLayout lnr1;

  @NonNull
  public final LinearLayout lnr2;

  @NonNull
  public final LinearLayout lnrCheckBox;

  @NonNull
  public final LinearLayout lnrCheckBox2;

  @NonNull
  public final LinearLayout lnrCkycConsentLayout;

  @NonNull
  public final LinearLayout lnrCkycSuccessDetailLayout;

  @NonNull
  public final LinearLayout lnrCkycSuccessTitle;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrWebView;

  @NonNull
  public final LinearLayout lnrWebView2;

  @NonNull
  public final CardView lnrbottom;

  @NonNull
  public final LinearLayout rlttop;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAgeText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAgeValueText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCKYCIdText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCKYCIdValueText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtConsentTitleText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCustomerNameText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCustomerNameValueText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtFatherNameText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtFatherNameValueText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSuccessDetailText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSuccessText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTitleText;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final TextView txtconsent;

  @NonNull
  public final TextView txtconsent2;

  /**
   * Stores its arguments as given and checks none of them, so a caller using this constructor
   * directly, instead of bind, must supply non-null views itself.
   */
  public ActivityCkycVerificationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProcced,
      @NonNull CheckBox checkbox, @NonNull CheckBox checkbox2, @NonNull CircleImageView imageView,
      @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2, @NonNull LinearLayout lnrCheckBox,
      @NonNull LinearLayout lnrCheckBox2, @NonNull LinearLayout lnrCkycConsentLayout,
      @NonNull LinearLayout lnrCkycSuccessDetailLayout, @NonNull LinearLayout lnrCkycSuccessTitle,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrWebView, @NonNull LinearLayout lnrWebView2,
      @NonNull CardView lnrbottom, @NonNull LinearLayout rlttop,
      @NonNull CustomYesPay_SDK_TextView txtAgeText, @NonNull CustomYesPay_SDK_TextView txtAgeValueText,
      @NonNull CustomYesPay_SDK_TextView txtCKYCIdText,
      @NonNull CustomYesPay_SDK_TextView txtCKYCIdValueText,
      @NonNull CustomYesPay_SDK_TextView txtConsentTitleText,
      @NonNull CustomYesPay_SDK_TextView txtCustomerNameText,
      @NonNull CustomYesPay_SDK_TextView txtCustomerNameValueText,
      @NonNull CustomYesPay_SDK_TextView txtFatherNameText,
      @NonNull CustomYesPay_SDK_TextView txtFatherNameValueText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtSuccessDetailText,
      @NonNull CustomYesPay_SDK_TextView txtSuccessText,
      @NonNull CustomYesPay_SDK_TextView txtTitleText, @NonNull TextView txtcancel,
      @NonNull TextView txtconsent, @NonNull TextView txtconsent2) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.checkbox2 = checkbox2;
    this.imageView = imageView;
    this.lnr1 = lnr1;
    this.lnr2 = lnr2;
    this.lnrCheckBox = lnrCheckBox;
    this.lnrCheckBox2 = lnrCheckBox2;
    this.lnrCkycConsentLayout = lnrCkycConsentLayout;
    this.lnrCkycSuccessDetailLayout = lnrCkycSuccessDetailLayout;
    this.lnrCkycSuccessTitle = lnrCkycSuccessTitle;
    this.lnrNo = lnrNo;
    this.lnrWebView = lnrWebView;
    this.lnrWebView2 = lnrWebView2;
    this.lnrbottom = lnrbottom;
    this.rlttop = rlttop;
    this.txtAgeText = txtAgeText;
    this.txtAgeValueText = txtAgeValueText;
    this.txtCKYCIdText = txtCKYCIdText;
    this.txtCKYCIdValueText = txtCKYCIdValueText;
    this.txtConsentTitleText = txtConsentTitleText;
    this.txtCustomerNameText = txtCustomerNameText;
    this.txtCustomerNameValueText = txtCustomerNameValueText;
    this.txtFatherNameText = txtFatherNameText;
    this.txtFatherNameValueText = txtFatherNameValueText;
    this.txtHeaderText = txtHeaderText;
    this.txtSuccessDetailText = txtSuccessDetailText;
    this.txtSuccessText = txtSuccessText;
    this.txtTitleText = txtTitleText;
    this.txtcancel = txtcancel;
    this.txtconsent = txtconsent;
    this.txtconsent2 = txtconsent2;
  }

  /**
   * Fulfils the ViewBinding contract by returning the root stored at construction; it does no
   * lookup and cannot fail.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflated root gets no layout params derived
   * from a parent and must be placed by the caller.
   */
  @NonNull
  public static ActivityCkycVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCkycVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent is still passed so the root's layout params are generated for that parent type.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ckyc_verification, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root whose descendants carry every id looked up below and whose own class is
   * RelativeLayout. Both inflate overloads end here, so this is the single place views are
   * resolved.
   */
  @NonNull
  public static ActivityCkycVerificationBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one leaves the block with its id.
    int id;
    // Because id is assigned before each lookup, a break leaves the failing id in it for the error
    // path after the block; the successful path returns from inside and never reaches that code.
    missingId: {
      id = R.id.btnProcced;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when nothing matches. Its generic result is assigned to the declared type, so a view
      // of some other class under this id fails here with ClassCastException instead of taking the
      // missing-view path.
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.imageView;
      // This id must resolve to a CircleImageView or a subclass of it.
      CircleImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lnr1;
      LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
      if (lnr1 == null) {
        break missingId;
      }

      id = R.id.lnr2;
      LinearLayout lnr2 = ViewBindings.findChildViewById(rootView, id);
      if (lnr2 == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox;
      LinearLayout lnrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox2;
      LinearLayout lnrCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox2 == null) {
        break missingId;
      }

      id = R.id.lnrCkycConsentLayout;
      LinearLayout lnrCkycConsentLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrCkycConsentLayout == null) {
        break missingId;
      }

      id = R.id.lnrCkycSuccessDetailLayout;
      LinearLayout lnrCkycSuccessDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnrCkycSuccessDetailLayout == null) {
        break missingId;
      }

      id = R.id.lnrCkycSuccessTitle;
      LinearLayout lnrCkycSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrCkycSuccessTitle == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrWebView;
      LinearLayout lnrWebView = ViewBindings.findChildViewById(rootView, id);
      if (lnrWebView == null) {
        break missingId;
      }

      id = R.id.lnrWebView2;
      LinearLayout lnrWebView2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrWebView2 == null) {
        break missingId;
      }

      // Unlike the LinearLayout lookups around it, this id must resolve to a CardView.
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

      // The views from here through txtTitleText must be CustomYesPay_SDK_TextView or a subclass;
      // a plain TextView under one of these ids would not satisfy the assignment.
      id = R.id.txtAgeText;
      CustomYesPay_SDK_TextView txtAgeText = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeText == null) {
        break missingId;
      }

      id = R.id.txtAgeValueText;
      CustomYesPay_SDK_TextView txtAgeValueText = ViewBindings.findChildViewById(rootView, id);
      if (txtAgeValueText == null) {
        break missingId;
      }

      id = R.id.txtCKYCIdText;
      CustomYesPay_SDK_TextView txtCKYCIdText = ViewBindings.findChildViewById(rootView, id);
      if (txtCKYCIdText == null) {
        break missingId;
      }

      id = R.id.txtCKYCIdValueText;
      CustomYesPay_SDK_TextView txtCKYCIdValueText = ViewBindings.findChildViewById(rootView, id);
      if (txtCKYCIdValueText == null) {
        break missingId;
      }

      id = R.id.txtConsentTitleText;
      CustomYesPay_SDK_TextView txtConsentTitleText = ViewBindings.findChildViewById(rootView, id);
      if (txtConsentTitleText == null) {
        break missingId;
      }

      id = R.id.txtCustomerNameText;
      CustomYesPay_SDK_TextView txtCustomerNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerNameText == null) {
        break missingId;
      }

      id = R.id.txtCustomerNameValueText;
      CustomYesPay_SDK_TextView txtCustomerNameValueText = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerNameValueText == null) {
        break missingId;
      }

      id = R.id.txtFatherNameText;
      CustomYesPay_SDK_TextView txtFatherNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtFatherNameText == null) {
        break missingId;
      }

      id = R.id.txtFatherNameValueText;
      CustomYesPay_SDK_TextView txtFatherNameValueText = ViewBindings.findChildViewById(rootView, id);
      if (txtFatherNameValueText == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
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

      id = R.id.txtcancel;
      // txtcancel and the two consent views need only be a TextView, so any TextView subclass is
      // accepted for them.
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtconsent;
      TextView txtconsent = ViewBindings.findChildViewById(rootView, id);
      if (txtconsent == null) {
        break missingId;
      }

      // This is the last of the thirty-two required lookups; getting past its check means every
      // one returned a view.
      id = R.id.txtconsent2;
      TextView txtconsent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtconsent2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout; with any other root type this line throws ClassCastException even though
      // every child was found.
      return new ActivityCkycVerificationBinding((RelativeLayout) rootView, btnProcced, checkbox,
          checkbox2, imageView, lnr1, lnr2, lnrCheckBox, lnrCheckBox2, lnrCkycConsentLayout,
          lnrCkycSuccessDetailLayout, lnrCkycSuccessTitle, lnrNo, lnrWebView, lnrWebView2, lnrbottom,
          rlttop, txtAgeText, txtAgeValueText, txtCKYCIdText, txtCKYCIdValueText, txtConsentTitleText,
          txtCustomerNameText, txtCustomerNameValueText, txtFatherNameText, txtFatherNameValueText,
          txtHeaderText, txtSuccessDetailText, txtSuccessText, txtTitleText, txtcancel, txtconsent,
          txtconsent2);
    }
    // Reached only through a break, so id holds the first missing view's id. For example, if every
    // view up to txtconsent resolves but txtcancel does not, id is R.id.txtcancel, getResourceName
    // yields a name ending in id/txtcancel, and txtconsent and txtconsent2 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that full resource name. The exception is
    // unchecked, so a caller of bind or inflate gets no compile-time warning that a layout
    // mismatch ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
