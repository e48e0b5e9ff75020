/*
 * Binds the widgets of the activity_complete_ekyc layout to typed final fields, so screen code can
 * use them without its own lookups. Callers either inflate the layout, which passes the new tree
 * to bind, or call bind on a tree they already have. bind looks up twenty-two child views by id in
 * a fixed order and throws on the first one it cannot find. Only when every lookup succeeds does
 * it build the binding, whose root is the layout's top RelativeLayout. Each field is set once in
 * the constructor and never reassigned.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

/**
 * Holds one reference per required view plus the root; an instance exists only when every view was
 * found.
 */
public final class ActivityCompleteEkycBinding implements ViewBinding {
  @NonNull
  public final CustomYesPay_SDK_TextView aadhaarError;
  @NonNull
  public final Button btnProcced;
  @NonNull
  public final CheckBox checkbox;
  @NonNull
  public final CheckBox checkboxSelectAll;
  @NonNull
  public final EditText edtAadharNo;
  @NonNull
  public final ImageView imglanguage;
  @NonNull
  public final KeyboardView keyboard;
  @NonNull
  public final LinearLayout lnrCheckBox;
  @NonNull
  public final LinearLayout lnrNo;
  @NonNull
  public final LinearLayout lnraadhaar;
  @NonNull
  public final CardView lnrbottom;
  @NonNull
  public final LinearLayout lnrlanguage;
  @NonNull
  public final LinearLayout lnrtransactionType;
  @NonNull
  public final RecyclerView rcyaadhaarconsenttext;
  @NonNull
  public final RelativeLayout rltbgmain;
  @NonNull
  public final LinearLayout rlttop;
  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;
  @NonNull
  public final CustomYesPay_SDK_TextView txtSelectAll;
  @NonNull
  public final CustomYesPay_SDK_TextView txtaadharnumbertittle;
  @NonNull
  public final TextView txtcancel;
  @NonNull
  public final CustomYesPay_SDK_TextView txtconsent;
  @NonNull
  public final CustomYesPay_SDK_TextView txtlanguage;
  /**
   * Top-level view of the layout, returned by getRoot; bind fills it with the view it was given,
   * cast to RelativeLayout.
   */
  public final RelativeLayout root;

  /**
   * Stores views that are already resolved and does no lookup or null check, so a caller that
   * skips bind must supply every view itself.
   */
  public ActivityCompleteEkycBinding(RelativeLayout root, CustomYesPay_SDK_TextView aadhaarError,
                                      Button btnProcced, CheckBox checkbox, CheckBox checkboxSelectAll,
                                      EditText edtAadharNo, ImageView imglanguage, KeyboardView keyboard,
                                      LinearLayout lnrCheckBox, LinearLayout lnrNo, LinearLayout lnraadhaar,
                                      CardView lnrbottom, LinearLayout lnrlanguage, LinearLayout lnrtransactionType,
                                      RecyclerView rcyaadhaarconsenttext, RelativeLayout rltbgmain,
                                      LinearLayout rlttop, CustomYesPay_SDK_TextView txtHeaderText,
                                      CustomYesPay_SDK_TextView txtSelectAll,
                                      CustomYesPay_SDK_TextView txtaadharnumbertittle, TextView txtcancel,
                                      CustomYesPay_SDK_TextView txtconsent, CustomYesPay_SDK_TextView txtlanguage) {
    this.root = root;
    this.aadhaarError = aadhaarError;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.checkboxSelectAll = checkboxSelectAll;
    this.edtAadharNo = edtAadharNo;
    this.imglanguage = imglanguage;
    this.keyboard = keyboard;
    this.lnrCheckBox = lnrCheckBox;
    this.lnrNo = lnrNo;
    this.lnraadhaar = lnraadhaar;
    this.lnrbottom = lnrbottom;
    this.lnrlanguage = lnrlanguage;
    this.lnrtransactionType = lnrtransactionType;
    this.rcyaadhaarconsenttext = rcyaadhaarconsenttext;
    this.rltbgmain = rltbgmain;
    this.rlttop = rlttop;
    this.txtHeaderText = txtHeaderText;
    this.txtSelectAll = txtSelectAll;
    this.txtaadharnumbertittle = txtaadharnumbertittle;
    this.txtcancel = txtcancel;
    this.txtconsent = txtconsent;
    this.txtlanguage = txtlanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent and does not attach, so no parent layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompleteEkycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View the layout's own root, not the parent; parent only
    // supplies layout params here, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_complete_ekyc, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteEkycBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each step sets id before the search, so a break leaves id holding the resource id of the
    // missing view. The lookup order decides which id is reported when several are missing: if
    // both keyboard and txtcancel are absent, keyboard is reported because it is searched first.
    missingId: {
      id = R.id.aadhaarError;
      // ViewBindings.findChildViewById searches the descendants of rootView, so every id below
      // must belong to a nested view, not to rootView itself.
      CustomYesPay_SDK_TextView aadhaarError = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarError == null) {
        break missingId;
      }

      id = R.id.btnProcced;
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxSelectAll;
      CheckBox checkboxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelectAll == null) {
        break missingId;
      }

      id = R.id.edtAadharNo;
      EditText edtAadharNo = ViewBindings.findChildViewById(rootView, id);
      if (edtAadharNo == null) {
        break missingId;
      }

      id = R.id.imglanguage;
      ImageView imglanguage = ViewBindings.findChildViewById(rootView, id);
      if (imglanguage == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnrCheckBox;
      LinearLayout lnrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lnrCheckBox == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnraadhaar;
      LinearLayout lnraadhaar = ViewBindings.findChildViewById(rootView, id);
      if (lnraadhaar == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      CardView lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrlanguage;
      LinearLayout lnrlanguage = ViewBindings.findChildViewById(rootView, id);
      if (lnrlanguage == null) {
        break missingId;
      }

      // The resource id is lnrtransaction_type with an underscore, while the field drops it, so a
      // search for the field name in the layout will not match.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcyaadhaarconsenttext;
      RecyclerView rcyaadhaarconsenttext = ViewBindings.findChildViewById(rootView, id);
      if (rcyaadhaarconsenttext == null) {
        break missingId;
      }

      // rltbgmain is a nested RelativeLayout found by id, a separate object from root even though
      // both have the same type.
      id = R.id.rltbgmain;
      RelativeLayout rltbgmain = ViewBindings.findChildViewById(rootView, id);
      if (rltbgmain == null) {
        break missingId;
      }

      id = R.id.rlttop;
      LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtSelectAll;
      CustomYesPay_SDK_TextView txtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAll == null) {
        break missingId;
      }

      id = R.id.txtaadharnumbertittle;
      CustomYesPay_SDK_TextView txtaadharnumbertittle = ViewBindings.findChildViewById(rootView, id);
      if (txtaadharnumbertittle == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtconsent;
      CustomYesPay_SDK_TextView txtconsent = ViewBindings.findChildViewById(rootView, id);
      if (txtconsent == null) {
        break missingId;
      }

      id = R.id.txtlanguage;
      CustomYesPay_SDK_TextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed; if rootView is not a RelativeLayout it
      // throws ClassCastException, not the missing-view error.
      return new ActivityCompleteEkycBinding((RelativeLayout) rootView, aadhaarError, btnProcced,
          checkbox, checkboxSelectAll, edtAadharNo, imglanguage,  keyboard,  lnrCheckBox, lnrNo, lnraadhaar, lnrbottom, lnrlanguage, lnrtransactionType, rcyaadhaarconsenttext, rltbgmain, rlttop,
          txtHeaderText, txtSelectAll, txtaadharnumbertittle, txtcancel, txtconsent, txtlanguage);
    }
    // getResourceName returns the full package:type/entry form, so a missing keyboard view is
    // reported as something like com.melvebex:id/keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix followed by that full name, which tells which layout
    // id to check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
