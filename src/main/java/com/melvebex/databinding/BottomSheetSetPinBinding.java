/*
 * Holds typed references to the views of the bottom_sheet_set_pin layout so callers reach them as
 * fields instead of looking each one up. The inflate methods build the view tree from that layout
 * and hand its root to bind, which can also be called on a tree inflated elsewhere. bind finds
 * every required view by ID beneath the root, stops at the first one that is absent and throws an
 * exception naming it, and otherwise passes them all to the constructor. The constructor stores
 * each one in a final field, and getRoot returns the root. Each bind or inflate call creates a new
 * instance; nothing is shared between instances.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Every field is final and set once in the constructor, so an instance always refers to the same
 * views for as long as it lives.
 */
public final class BottomSheetSetPinBinding implements ViewBinding {
  /**
   * The top of the bound tree; bind casts the view it receives to this type, so the layout's root
   * must be a RelativeLayout.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnProcced;

  /**
   * The EditText fields follow the string order of their names, so editBox10 through editBox18
   * come right after editBox1, and editBox2 only after editBox18; there are 18 boxes in all, and
   * declaration order is not numeric order.
   */
  @NonNull
  public final EditText editBox1;

  @NonNull
  public final EditText editBox10;

  @NonNull
  public final EditText editBox11;

  @NonNull
  public final EditText editBox12;

  @NonNull
  public final EditText editBox13;

  @NonNull
  public final EditText editBox14;

  @NonNull
  public final EditText editBox15;

  @NonNull
  public final EditText editBox16;

  @NonNull
  public final EditText editBox17;

  @NonNull
  public final EditText editBox18;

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
  public final EditText editBox7;

  @NonNull
  public final EditText editBox8;

  @NonNull
  public final EditText editBox9;

  /**
   * Bound from the layout ID example; the name is used as it stands.
   */
  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  @NonNull
  public final BottomSheetKeyboardView keyboard;

  @NonNull
  public final LinearLayout lnr6digitpin;

  @NonNull
  public final LinearLayout lnr6otp;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrmpin;

  /**
   * Declared as an ImageView even though its name begins with lnr like the LinearLayout fields;
   * the type comes from the layout, not from the name.
   */
  @NonNull
  public final ImageView lnrshowmconfirmpin;

  @NonNull
  public final ImageView lnrshowmpin;

  @NonNull
  public final ImageView lnrshowotp;

  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final LinearLayout lnrviewdetailstext;

  @NonNull
  public final RelativeLayout rltenterconfirmmpin;

  @NonNull
  public final RelativeLayout rltentermpin;

  @NonNull
  public final RelativeLayout rltotp;

  @NonNull
  public final RelativeLayout rltslider;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final RelativeLayout rlttopmpin;

  @NonNull
  public final SlideToActView sldeswipetoconfirm;

  @NonNull
  public final CustomYesPay_SDK_TextView txt6digitpinerror;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTime;

  @NonNull
  public final CustomYesPay_SDK_TextView txtattempts;

  /**
   * The only plain TextView here; the other text fields use CustomYesPay_SDK_TextView, so code
   * that handles both must treat this one separately.
   */
  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtconfirm6digitpinerror;

  @NonNull
  public final CustomYesPay_SDK_TextView txtresend;

  @NonNull
  public final CustomYesPay_SDK_TextView txtshow;

  @NonNull
  public final CustomYesPay_SDK_TextView txttop;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

  /**
   * The parameters are positional and many share a type, such as the 18 EditText arguments, so
   * swapping two of them still compiles but binds the wrong view; the argument order in bind must
   * match this list exactly.
   */
  public BottomSheetSetPinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProcced, @NonNull EditText editBox1, @NonNull EditText editBox10,
      @NonNull EditText editBox11, @NonNull EditText editBox12, @NonNull EditText editBox13,
      @NonNull EditText editBox14, @NonNull EditText editBox15, @NonNull EditText editBox16,
      @NonNull EditText editBox17, @NonNull EditText editBox18, @NonNull EditText editBox2,
      @NonNull EditText editBox3, @NonNull EditText editBox4, @NonNull EditText editBox5,
      @NonNull EditText editBox6, @NonNull EditText editBox7, @NonNull EditText editBox8,
      @NonNull EditText editBox9, @NonNull SlideToActView example, @NonNull ImageView imgCross,
      @NonNull ImageView imgvector, @NonNull BottomSheetKeyboardView keyboard,
      @NonNull LinearLayout lnr6digitpin, @NonNull LinearLayout lnr6otp,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrbottom, @NonNull LinearLayout lnrmpin,
      @NonNull ImageView lnrshowmconfirmpin, @NonNull ImageView lnrshowmpin,
      @NonNull ImageView lnrshowotp, @NonNull LinearLayout lnrtransactionType,
      @NonNull LinearLayout lnrviewdetailstext, @NonNull RelativeLayout rltenterconfirmmpin,
      @NonNull RelativeLayout rltentermpin, @NonNull RelativeLayout rltotp,
      @NonNull RelativeLayout rltslider, @NonNull RelativeLayout rlttop,
      @NonNull RelativeLayout rlttopmpin, @NonNull SlideToActView sldeswipetoconfirm,
      @NonNull CustomYesPay_SDK_TextView txt6digitpinerror,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle, @NonNull CustomYesPay_SDK_TextView txtTime,
      @NonNull CustomYesPay_SDK_TextView txtattempts, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber,
      @NonNull CustomYesPay_SDK_TextView txtconfirm6digitpinerror,
      @NonNull CustomYesPay_SDK_TextView txtresend, @NonNull CustomYesPay_SDK_TextView txtshow,
      @NonNull CustomYesPay_SDK_TextView txttop, @NonNull CustomYesPay_SDK_TextView txttxnType) {
    // Each assignment copies a parameter into the field of the same name; no check is made here,
    // because bind only calls this after every lookup has succeeded.
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.editBox1 = editBox1;
    this.editBox10 = editBox10;
    this.editBox11 = editBox11;
    this.editBox12 = editBox12;
    this.editBox13 = editBox13;
    this.editBox14 = editBox14;
    this.editBox15 = editBox15;
    this.editBox16 = editBox16;
    this.editBox17 = editBox17;
    this.editBox18 = editBox18;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.editBox7 = editBox7;
    this.editBox8 = editBox8;
    this.editBox9 = editBox9;
    this.example = example;
    this.imgCross = imgCross;
    this.imgvector = imgvector;
    this.keyboard = keyboard;
    this.lnr6digitpin = lnr6digitpin;
    this.lnr6otp = lnr6otp;
    this.lnrNo = lnrNo;
    this.lnrbottom = lnrbottom;
    this.lnrmpin = lnrmpin;
    this.lnrshowmconfirmpin = lnrshowmconfirmpin;
    this.lnrshowmpin = lnrshowmpin;
    this.lnrshowotp = lnrshowotp;
    this.lnrtransactionType = lnrtransactionType;
    this.lnrviewdetailstext = lnrviewdetailstext;
    this.rltenterconfirmmpin = rltenterconfirmmpin;
    this.rltentermpin = rltentermpin;
    this.rltotp = rltotp;
    this.rltslider = rltslider;
    this.rlttop = rlttop;
    this.rlttopmpin = rlttopmpin;
    this.sldeswipetoconfirm = sldeswipetoconfirm;
    this.txt6digitpinerror = txt6digitpinerror;
    this.txtHeaderText = txtHeaderText;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtTime = txtTime;
    this.txtattempts = txtattempts;
    this.txtcancel = txtcancel;
    this.txtcardnumber = txtcardnumber;
    this.txtconfirm6digitpinerror = txtconfirm6digitpinerror;
    this.txtresend = txtresend;
    this.txtshow = txtshow;
    this.txttop = txttop;
    this.txttxnType = txttxnType;
  }

  /**
   * Satisfies the ViewBinding contract and returns the same RelativeLayout that bind received, so
   * a caller can place the whole layout, for example as the content of a sheet.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root is detached; the caller must
   * add it to a hierarchy before it is shown.
   */
  @NonNull
  public static BottomSheetSetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater even when attachToParent is false, which lets
   * LayoutInflater build layout params for the root from that parent. When attachToParent is true,
   * parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static BottomSheetSetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand afterwards, so the value returned is the
    // layout's own root and not the parent; bind needs that root to find the views and to cast it
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_set_pin, parent, false);
    // Attaching comes before binding, so if bind throws for a missing view, the partly used root
    // has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so every instance they return has passed the same checks
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required ID has no matching view beneath rootView, and
   * ClassCastException if rootView is not a RelativeLayout; the cast is only reached after all
   * lookups succeed.
   */
  @NonNull
  public static BottomSheetSetPinBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the message below can name it.
    int id;
    // Any failed lookup breaks out of this block to the throw at its end; only the return at the
    // bottom leaves the method normally. The label and the local String named missingId below do
    // not clash, because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step first stores the ID in id and then looks it up, so the failure message always
      // names the ID that was just tried; a new step must keep this order.
      id = R.id.btnProcced;
      LinearLayout btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      // Layout IDs with underscores become camel-case fields, so edit_box1 is stored as editBox1.
      // If edit_box13 were missing, the loop would stop with id set to R.id.edit_box13 and
      // editBox14 onward would never be looked up.
      id = R.id.edit_box1;
      EditText editBox1 = ViewBindings.findChildViewById(rootView, id);
      if (editBox1 == null) {
        break missingId;
      }

      id = R.id.edit_box10;
      EditText editBox10 = ViewBindings.findChildViewById(rootView, id);
      if (editBox10 == null) {
        break missingId;
      }

      id = R.id.edit_box11;
      EditText editBox11 = ViewBindings.findChildViewById(rootView, id);
      if (editBox11 == null) {
        break missingId;
      }

      id = R.id.edit_box12;
      EditText editBox12 = ViewBindings.findChildViewById(rootView, id);
      if (editBox12 == null) {
        break missingId;
      }

      id = R.id.edit_box13;
      EditText editBox13 = ViewBindings.findChildViewById(rootView, id);
      if (editBox13 == null) {
        break missingId;
      }

      id = R.id.edit_box14;
      EditText editBox14 = ViewBindings.findChildViewById(rootView, id);
      if (editBox14 == null) {
        break missingId;
      }

      id = R.id.edit_box15;
      EditText editBox15 = ViewBindings.findChildViewById(rootView, id);
      if (editBox15 == null) {
        break missingId;
      }

      id = R.id.edit_box16;
      EditText editBox16 = ViewBindings.findChildViewById(rootView, id);
      if (editBox16 == null) {
        break missingId;
      }

      id = R.id.edit_box17;
      EditText editBox17 = ViewBindings.findChildViewById(rootView, id);
      if (editBox17 == null) {
        break missingId;
      }

      id = R.id.edit_box18;
      EditText editBox18 = ViewBindings.findChildViewById(rootView, id);
      if (editBox18 == null) {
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

      id = R.id.edit_box7;
      EditText editBox7 = ViewBindings.findChildViewById(rootView, id);
      if (editBox7 == null) {
        break missingId;
      }

      id = R.id.edit_box8;
      EditText editBox8 = ViewBindings.findChildViewById(rootView, id);
      if (editBox8 == null) {
        break missingId;
      }

      id = R.id.edit_box9;
      EditText editBox9 = ViewBindings.findChildViewById(rootView, id);
      if (editBox9 == null) {
        break missingId;
      }

      // Lookups go in field-name order and stop at the first absent view, so when several are
      // missing, only the first in this order is reported.
      id = R.id.example;
      SlideToActView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      // Another renamed ID: img_cross becomes imgCross.
      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.imgvector;
      ImageView imgvector = ViewBindings.findChildViewById(rootView, id);
      if (imgvector == null) {
        break missingId;
      }

      // Bound by ID like the others; the view must be an instance of BottomSheetKeyboardView,
      // since the result is assigned to that type.
      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lnr6digitpin;
      LinearLayout lnr6digitpin = ViewBindings.findChildViewById(rootView, id);
      if (lnr6digitpin == null) {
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

      id = R.id.lnrmpin;
      LinearLayout lnrmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowmconfirmpin;
      ImageView lnrshowmconfirmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowmconfirmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowmpin;
      ImageView lnrshowmpin = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowmpin == null) {
        break missingId;
      }

      id = R.id.lnrshowotp;
      ImageView lnrshowotp = ViewBindings.findChildViewById(rootView, id);
      if (lnrshowotp == null) {
        break missingId;
      }

      // The ID lnrtransaction_type maps to the field lnrtransactionType in the same way.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.lnrviewdetailstext;
      LinearLayout lnrviewdetailstext = ViewBindings.findChildViewById(rootView, id);
      if (lnrviewdetailstext == null) {
        break missingId;
      }

      id = R.id.rltenterconfirmmpin;
      RelativeLayout rltenterconfirmmpin = ViewBindings.findChildViewById(rootView, id);
      if (rltenterconfirmmpin == null) {
        break missingId;
      }

      id = R.id.rltentermpin;
      RelativeLayout rltentermpin = ViewBindings.findChildViewById(rootView, id);
      if (rltentermpin == null) {
        break missingId;
      }

      id = R.id.rltotp;
      RelativeLayout rltotp = ViewBindings.findChildViewById(rootView, id);
      if (rltotp == null) {
        break missingId;
      }

      id = R.id.rltslider;
      RelativeLayout rltslider = ViewBindings.findChildViewById(rootView, id);
      if (rltslider == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.rlttopmpin;
      RelativeLayout rlttopmpin = ViewBindings.findChildViewById(rootView, id);
      if (rlttopmpin == null) {
        break missingId;
      }

      // A second SlideToActView, separate from example; each is checked on its own.
      id = R.id.sldeswipetoconfirm;
      SlideToActView sldeswipetoconfirm = ViewBindings.findChildViewById(rootView, id);
      if (sldeswipetoconfirm == null) {
        break missingId;
      }

      id = R.id.txt6digitpinerror;
      CustomYesPay_SDK_TextView txt6digitpinerror = ViewBindings.findChildViewById(rootView, id);
      if (txt6digitpinerror == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      CustomYesPay_SDK_TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtattempts;
      CustomYesPay_SDK_TextView txtattempts = ViewBindings.findChildViewById(rootView, id);
      if (txtattempts == null) {
        break missingId;
      }

      // Found with the same lookup as the custom text views; only the declared type is different.
      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtcardnumber == null) {
        break missingId;
      }

      id = R.id.txtconfirm6digitpinerror;
      CustomYesPay_SDK_TextView txtconfirm6digitpinerror = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm6digitpinerror == null) {
        break missingId;
      }

      id = R.id.txtresend;
      CustomYesPay_SDK_TextView txtresend = ViewBindings.findChildViewById(rootView, id);
      if (txtresend == null) {
        break missingId;
      }

      id = R.id.txtshow;
      CustomYesPay_SDK_TextView txtshow = ViewBindings.findChildViewById(rootView, id);
      if (txtshow == null) {
        break missingId;
      }

      id = R.id.txttop;
      CustomYesPay_SDK_TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // The last required view; getting past this check means all 52 child lookups succeeded.
      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = ViewBindings.findChildViewById(rootView, id);
      if (txttxnType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list position by position. The
      // cast assumes the layout's root is a RelativeLayout and fails with ClassCastException
      // otherwise.
      return new BottomSheetSetPinBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox10, editBox11, editBox12, editBox13, editBox14, editBox15, editBox16, editBox17,
          editBox18, editBox2, editBox3, editBox4, editBox5, editBox6, editBox7, editBox8, editBox9,
          example, imgCross, imgvector, keyboard, lnr6digitpin, lnr6otp, lnrNo, lnrbottom, lnrmpin,
          lnrshowmconfirmpin, lnrshowmpin, lnrshowotp, lnrtransactionType, lnrviewdetailstext,
          rltenterconfirmmpin, rltentermpin, rltotp, rltslider, rlttop, rlttopmpin,
          sldeswipetoconfirm, txt6digitpinerror, txtHeaderText, txtHeaderTittle, txtTime,
          txtattempts, txtcancel, txtcardnumber, txtconfirm6digitpinerror, txtresend, txtshow,
          txttop, txttxnType);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name, for example a name ending in id/txtresend, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no half-bound instance is ever returned; a caller gets every required
    // view or none of them.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
