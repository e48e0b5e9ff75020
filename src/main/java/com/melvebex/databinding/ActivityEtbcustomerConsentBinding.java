/*
 * Holds typed references to the root and twenty-three child views of the
 * activity_etbcustomer_consent layout. A caller either inflates the layout through one of the
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind resolves each child by resource ID in a fixed order and then hands them, with the root, to
 * the constructor. If any child is absent it throws instead of returning a partly filled object,
 * and getRoot later returns the same root the children were found under.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * it was built with; views swapped into the hierarchy afterwards are only seen by a new call to
 * bind.
 */
public final class ActivityEtbcustomerConsentBinding implements ViewBinding {
  @NonNull
  public final Button btnProcced;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editBox1;

  @NonNull
  public final EditText editBox2;

  @NonNull
  public final EditText editBox3;

  @NonNull
  public final EditText editBox4;

  @NonNull
  public final EditText editBox5;

  @NonNull
  public final EditText editBox6;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final LinearLayout lnr6otp;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final ImageView lnrshowmpin;

  @NonNull
  public final LinearLayout lnrspinner;

  @NonNull
  public final RecyclerView rcyEtbConsentText;

  @NonNull
  public final RelativeLayout rltbgmain;

  @NonNull
  public final RelativeLayout rltotp;

  @NonNull
  public final LinearLayout rlttop;

  @NonNull
  public final Spinner spinnerBankAccount;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconsent;

  @NonNull
  public final CustomYesPay_SDK_TextView txtshow;

  /**
   * The view bind searched for every other field; getRoot hands back this reference.
   */
  public final RelativeLayout rootLayout;

  /**
   * Performs no null or type checks of its own, so bind is the path that ensures each argument was
   * found inside rootLayout.
   */
  public ActivityEtbcustomerConsentBinding(RelativeLayout rootLayout, Button btnProcced,
      CheckBox checkbox, EditText editBox1, EditText editBox2, EditText editBox3,
      EditText editBox4, EditText editBox5, EditText editBox6, KeyboardView keyboard,
      LinearLayout lnr6otp, LinearLayout lnrNo, LinearLayout lnrbottom, ImageView lnrshowmpin,
      LinearLayout lnrspinner, RecyclerView rcyEtbConsentText, RelativeLayout rltbgmain,
      RelativeLayout rltotp, LinearLayout rlttop, Spinner spinnerBankAccount,
      CustomYesPay_SDK_TextView txtHeaderText, TextView txtcancel,
      CustomYesPay_SDK_TextView txtconsent, CustomYesPay_SDK_TextView txtshow) {
    this.rootLayout = rootLayout;
    this.btnProcced = btnProcced;
    this.checkbox = checkbox;
    this.editBox1 = editBox1;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.keyboard = keyboard;
    this.lnr6otp = lnr6otp;
    this.lnrNo = lnrNo;
    this.lnrbottom = lnrbottom;
    this.lnrshowmpin = lnrshowmpin;
    this.lnrspinner = lnrspinner;
    this.rcyEtbConsentText = rcyEtbConsentText;
    this.rltbgmain = rltbgmain;
    this.rltotp = rltotp;
    this.rlttop = rlttop;
    this.spinnerBankAccount = spinnerBankAccount;
    this.txtHeaderText = txtHeaderText;
    this.txtcancel = txtcancel;
    this.txtconsent = txtconsent;
    this.txtshow = txtshow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // For a binding built through inflate, this is the very view the inflater created.
    return rootLayout;
  }

  @NonNull
  public static ActivityEtbcustomerConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEtbcustomerConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because inflating with true returns the parent instead of the
    // layout's root, and bind needs the root; the parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.activity_etbcustomer_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEtbcustomerConsentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Each successful lookup falls through to the return at the end of the block, and any break
    // skips that return with id still holding the ID just searched for. For example, if edit_box3
    // is absent, the first four lookups succeed, id is left as R.id.edit_box3, and the remaining
    // lookups never run.
    missingId: {
      id = R.id.btnProcced;
      // findChildViewById searches only the root's descendants and returns null when none matches,
      // the only failure tested here; a matching view of another type would instead fail with
      // ClassCastException on this assignment.
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.edit_box1;
      EditText editBox1 = ViewBindings.findChildViewById(rootView, id);
      if (editBox1 == null) {
        break missingId;
      }

      id = R.id.edit_box2;
      EditText editBox2 = ViewBindings.findChildViewById(rootView, id);
      if (editBox2 == null) {
        break missingId;
      }

      id = R.id.edit_box3;
      EditText editBox3 = ViewBindings.findChildViewById(rootView, id);
      if (editBox3 == null) {
        break missingId;
      }

      id = R.id.edit_box4;
      EditText editBox4 = ViewBindings.findChildViewById(rootView, id);
      if (editBox4 == null) {
        break missingId;
      }

      id = R.id.edit_box5;
      EditText editBox5 = ViewBindings.findChildViewById(rootView, id);
      if (editBox5 == null) {
        break missingId;
      }

      id = R.id.edit_box6;
      EditText editBox6 = ViewBindings.findChildViewById(rootView, id);
      if (editBox6 == null) {
        break missingId;
      }

      id = R.id.keyboard;
      KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnr6otp;
      LinearLayout lnr6otp = ViewBindings.findChildViewById(rootView, id);
      if (lnr6otp == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrshowmpin;
      ImageView lnrshowmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowmpin == null) {
        break missingId;
      }

      id = R.id.lnrspinner;
      LinearLayout lnrspinner = ViewBindings.findChildViewById(rootView, id);
      if (lnrspinner == null) {
        break missingId;
      }

      id = R.id.rcyEtbConsentText;
      RecyclerView rcyEtbConsentText = ViewBindings.findChildViewById(rootView, id);
      if (rcyEtbConsentText == null) {
        break missingId;
      }

      id = R.id.rltbgmain;
      RelativeLayout rltbgmain = ViewBindings.findChildViewById(rootView, id);
      if (rltbgmain == null) {
        break missingId;
      }

      id = R.id.rltotp;
      RelativeLayout rltotp = ViewBindings.findChildViewById(rootView, id);
      if (rltotp == null) {
        break missingId;
      }

      id = R.id.rlttop;
      LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.spinnerBankAccount;
      Spinner spinnerBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBankAccount == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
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

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = ViewBindings.findChildViewById(rootView, id);
      if (txtshow == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // here with ClassCastException even though every lookup succeeded.
      return new ActivityEtbcustomerConsentBinding((RelativeLayout) rootView, btnProcced, checkbox,
          editBox1, editBox2, editBox3, editBox4, editBox5, editBox6, keyboard, lnr6otp, lnrNo,
          lnrbottom, lnrshowmpin, lnrspinner, rcyEtbConsentText, rltbgmain, rltotp, rlttop,
          spinnerBankAccount, txtHeaderText, txtcancel, txtconsent, txtshow);
    }
    // getResourceName turns the numeric ID into its full package:type/name form so the message
    // names the missing view; an ID unknown to these resources would itself raise
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller can hold a binding with an absent field,
    // which keeps the @NonNull promise on each one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
