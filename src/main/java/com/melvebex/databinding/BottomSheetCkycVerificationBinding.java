/*
 * Holds typed references to the views of the bottom_sheet_ckyc_verification layout, so callers can
 * reach each view without looking it up again. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind finds every required child by ID, in a fixed order,
 * and passes them all to the constructor. If any child is absent, no binding is created and an
 * exception names the missing ID. The result is an immutable holder; getRoot exposes the top
 * RelativeLayout that callers display.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Each view field is final and assigned once in the constructor, so one instance always points at
 * one specific inflated tree; inflating again gives a new instance with new views.
 */
public final class BottomSheetCkycVerificationBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts it to RelativeLayout, so the layout's root element must
   * be a RelativeLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout attemptsLayout;

  @NonNull
  public final View dividerView;

  /**
   * Six separate EditText fields, numbered 1 to 6 to match the layout IDs edit_box1 to edit_box6.
   * Any code that walks them in order has to list all six by name, because they are not held in an
   * array.
   */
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

  /**
   * This ImageView and the two below it, secondAttempt and thirdAttempt, are separate fields. Each
   * is bound to its own layout ID.
   */
  @NonNull
  public final ImageView firstAttempt;

  @NonNull
  public final BottomSheetKeyboardView keyboard;

  @NonNull
  public final CustomYesPay_SDK_TextView otpAttemptsText;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final RelativeLayout resendOTPLayout;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final ImageView secondAttempt;

  @NonNull
  public final SlideToActView slideToActView;

  @NonNull
  public final ImageView thirdAttempt;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAttemptsTitle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtErrorTitle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtNoteText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtOTPTitleText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtResendTitle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTimerTitle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTimerValue;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  /**
   * Stores the views exactly as given and checks nothing. bind is the path that guarantees every
   * argument is non-null and was found under the same root.
   */
  public BottomSheetCkycVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout attemptsLayout, @NonNull View dividerView, @NonNull EditText editBox1,
      @NonNull EditText editBox2, @NonNull EditText editBox3, @NonNull EditText editBox4,
      @NonNull EditText editBox5, @NonNull EditText editBox6, @NonNull ImageView firstAttempt,
      @NonNull BottomSheetKeyboardView keyboard, @NonNull CustomYesPay_SDK_TextView otpAttemptsText,
      @NonNull LinearLayout otpLayout, @NonNull RelativeLayout resendOTPLayout,
      @NonNull RelativeLayout rlttop, @NonNull ImageView secondAttempt,
      @NonNull SlideToActView slideToActView, @NonNull ImageView thirdAttempt,
      @NonNull CustomYesPay_SDK_TextView txtAttemptsTitle,
      @NonNull CustomYesPay_SDK_TextView txtErrorTitle,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle,
      @NonNull CustomYesPay_SDK_TextView txtNoteText,
      @NonNull CustomYesPay_SDK_TextView txtOTPTitleText,
      @NonNull CustomYesPay_SDK_TextView txtResendTitle,
      @NonNull CustomYesPay_SDK_TextView txtTimerTitle,
      @NonNull CustomYesPay_SDK_TextView txtTimerValue,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber) {
    this.rootView = rootView;
    this.attemptsLayout = attemptsLayout;
    this.dividerView = dividerView;
    this.editBox1 = editBox1;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.firstAttempt = firstAttempt;
    this.keyboard = keyboard;
    this.otpAttemptsText = otpAttemptsText;
    this.otpLayout = otpLayout;
    this.resendOTPLayout = resendOTPLayout;
    this.rlttop = rlttop;
    this.secondAttempt = secondAttempt;
    this.slideToActView = slideToActView;
    this.thirdAttempt = thirdAttempt;
    this.txtAttemptsTitle = txtAttemptsTitle;
    this.txtErrorTitle = txtErrorTitle;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtNoteText = txtNoteText;
    this.txtOTPTitleText = txtOTPTitleText;
    this.txtResendTitle = txtResendTitle;
    this.txtTimerTitle = txtTimerTitle;
    this.txtTimerValue = txtTimerValue;
    this.txtcardnumber = txtcardnumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, which Java's covariant returns allow under
    // the ViewBinding contract. Callers get layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static BottomSheetCkycVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root's layout params are then not built from
    // any container, so the caller must attach the view later, for example as dialog or sheet
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCkycVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent, when given, is still used by
    // LayoutInflater to create suitable layout params for the root. Attaching is done separately
    // below, so the root passed to bind is the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_ckyc_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup share one code path, so a layout missing a required view fails in the
    // same way whether the binding was inflated here or bound to an existing view.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout and whose descendants include every
   * required ID. ViewBindings.findChildViewById searches the root's children and does not match
   * the root view itself.
   */
  @NonNull
  public static BottomSheetCkycVerificationBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block turns each failed lookup into a jump past the return statement. Because id
    // is assigned just before each lookup, it still holds the ID that failed when the code reaches
    // the lines after the block.
    missingId: {
      // Lookup order matters only for error reporting. If both dividerView and edit_box2 were
      // absent, only dividerView would be reported, since it is tried first.
      id = R.id.attemptsLayout;
      LinearLayout attemptsLayout = ViewBindings.findChildViewById(rootView, id);
      if (attemptsLayout == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.firstAttempt;
      ImageView firstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (firstAttempt == null) {
        break missingId;
      }

      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.otpAttemptsText;
      CustomYesPay_SDK_TextView otpAttemptsText = ViewBindings.findChildViewById(rootView, id);
      if (otpAttemptsText == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.resendOTPLayout;
      RelativeLayout resendOTPLayout = ViewBindings.findChildViewById(rootView, id);
      if (resendOTPLayout == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.secondAttempt;
      ImageView secondAttempt = ViewBindings.findChildViewById(rootView, id);
      if (secondAttempt == null) {
        break missingId;
      }

      id = R.id.slideToActView;
      SlideToActView slideToActView = ViewBindings.findChildViewById(rootView, id);
      if (slideToActView == null) {
        break missingId;
      }

      id = R.id.thirdAttempt;
      ImageView thirdAttempt = ViewBindings.findChildViewById(rootView, id);
      if (thirdAttempt == null) {
        break missingId;
      }

      id = R.id.txtAttemptsTitle;
      CustomYesPay_SDK_TextView txtAttemptsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttemptsTitle == null) {
        break missingId;
      }

      id = R.id.txtErrorTitle;
      CustomYesPay_SDK_TextView txtErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorTitle == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtNoteText;
      CustomYesPay_SDK_TextView txtNoteText = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteText == null) {
        break missingId;
      }

      id = R.id.txtOTPTitleText;
      CustomYesPay_SDK_TextView txtOTPTitleText = ViewBindings.findChildViewById(rootView, id);
      if (txtOTPTitleText == null) {
        break missingId;
      }

      id = R.id.txtResendTitle;
      CustomYesPay_SDK_TextView txtResendTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtResendTitle == null) {
        break missingId;
      }

      id = R.id.txtTimerTitle;
      CustomYesPay_SDK_TextView txtTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerTitle == null) {
        break missingId;
      }

      id = R.id.txtTimerValue;
      CustomYesPay_SDK_TextView txtTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTimerValue == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtcardnumber == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeeded. The cast throws ClassCastException if
      // the root is some other type.
      return new BottomSheetCkycVerificationBinding((RelativeLayout) rootView, attemptsLayout,
          dividerView, editBox1, editBox2, editBox3, editBox4, editBox5, editBox6, firstAttempt,
          keyboard, otpAttemptsText, otpLayout, resendOTPLayout, rlttop, secondAttempt,
          slideToActView, thirdAttempt, txtAttemptsTitle, txtErrorTitle, txtHeaderTittle,
          txtNoteText, txtOTPTitleText, txtResendTitle, txtTimerTitle, txtTimerValue, txtcardnumber);
    }
    // Example: if edit_box4 is the first absent view, id equals R.id.edit_box4 when control
    // arrives here. getResourceName then yields a name of the form package:id/edit_box4.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is "Missing required view with ID: " followed by that resource name.
    // Because the check happens at bind time, a layout that lacks a view fails here rather than
    // later at some unrelated use of the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
