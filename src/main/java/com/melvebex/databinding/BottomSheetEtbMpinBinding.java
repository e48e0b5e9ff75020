/*
 * Holds typed references to the views of the bottom_sheet_etb_mpin layout so callers reach them
 * without repeated ID lookups. A caller gets an instance from an inflate method, which builds the
 * view tree and hands its root to bind, or calls bind directly on a tree it already has. bind
 * looks up all 29 child views by ID in a fixed order, then passes them with the root to the
 * constructor. If any lookup fails it throws rather than returning a partial binding. Every field
 * is final, so an instance stays tied to the one tree it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ncorti.slidetoact.SlideToActView;
import com.melvebex.R;
import com.melvebex.Utils.BottomSheetKeyboardView;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Implementing ViewBinding lets code that only knows that interface call getRoot without knowing
 * this concrete layout type.
 */
public final class BottomSheetEtbMpinBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts the root to RelativeLayout before storing it, and
   * getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout btnProcced;

  /**
   * editBox1 to editBox6 come from IDs edit_box1 to edit_box6, so the Java names drop the
   * underscore while the layout IDs keep it.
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

  @NonNull
  public final SlideToActView example;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgvector;

  /**
   * Typed as BottomSheetKeyboardView, so the view at ID keyboard must be that class, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BottomSheetKeyboardView keyboard;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrmpin;

  @NonNull
  public final LinearLayout lnrpatnerdetails;

  @NonNull
  public final LinearLayout lnrtransactionType;

  @NonNull
  public final RecyclerView rcydetails;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final RelativeLayout rlttopmpin;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtIFSCNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtaccountNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtacno;

  @NonNull
  public final CustomYesPay_SDK_TextView txtbeneficaryName;

  /**
   * Declared as a plain TextView, unlike the neighbouring text fields, so any TextView subclass at
   * ID txtcancel is accepted.
   */
  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtenter6digit;

  @NonNull
  public final CustomYesPay_SDK_TextView txtifsc;

  @NonNull
  public final CustomYesPay_SDK_TextView txttxnType;

  public BottomSheetEtbMpinBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnProcced, @NonNull EditText editBox1, @NonNull EditText editBox2,
      @NonNull EditText editBox3, @NonNull EditText editBox4, @NonNull EditText editBox5,
      @NonNull EditText editBox6, @NonNull SlideToActView example, @NonNull ImageView imgCross,
      @NonNull ImageView imgvector, @NonNull BottomSheetKeyboardView keyboard,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrbottom,
      @NonNull LinearLayout lnrmpin, @NonNull LinearLayout lnrpatnerdetails,
      @NonNull LinearLayout lnrtransactionType, @NonNull RecyclerView rcydetails,
      @NonNull RelativeLayout rlttop, @NonNull RelativeLayout rlttopmpin,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle,
      @NonNull CustomYesPay_SDK_TextView txtIFSCNumber,
      @NonNull CustomYesPay_SDK_TextView txtaccountNumber,
      @NonNull CustomYesPay_SDK_TextView txtacno,
      @NonNull CustomYesPay_SDK_TextView txtbeneficaryName, @NonNull TextView txtcancel,
      @NonNull CustomYesPay_SDK_TextView txtenter6digit,
      @NonNull CustomYesPay_SDK_TextView txtifsc,
      @NonNull CustomYesPay_SDK_TextView txttxnType) {
    this.root = rootView;
    this.btnProcced = btnProcced;
    this.editBox1 = editBox1;
    this.editBox2 = editBox2;
    this.editBox3 = editBox3;
    this.editBox4 = editBox4;
    this.editBox5 = editBox5;
    this.editBox6 = editBox6;
    this.example = example;
    this.imgCross = imgCross;
    this.imgvector = imgvector;
    this.keyboard = keyboard;
    this.lnrNo = lnrNo;
    this.lnrbottom = lnrbottom;
    this.lnrmpin = lnrmpin;
    this.lnrpatnerdetails = lnrpatnerdetails;
    this.lnrtransactionType = lnrtransactionType;
    this.rcydetails = rcydetails;
    this.rlttop = rlttop;
    this.rlttopmpin = rlttopmpin;
    this.txtHeaderText = txtHeaderText;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtIFSCNumber = txtIFSCNumber;
    this.txtaccountNumber = txtaccountNumber;
    this.txtacno = txtacno;
    this.txtbeneficaryName = txtbeneficaryName;
    this.txtcancel = txtcancel;
    this.txtenter6digit = txtenter6digit;
    this.txtifsc = txtifsc;
    this.txttxnType = txttxnType;
  }

  /**
   * Returns the root with its concrete RelativeLayout type, narrowing the View return type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams,
   * and the caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static BottomSheetEtbMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced at
   * addView.
   */
  @NonNull
  public static BottomSheetEtbMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies LayoutParams for the
    // root. inflate with true would return parent instead of the layout root, so attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.bottom_sheet_etb_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, and it only searches below root, so it finds the same views
    // whether or not root was added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required IDs. It throws NullPointerException for the
   * first absent ID, and ClassCastException if a child or the root has a type other than its
   * field.
   */
  @NonNull
  public static BottomSheetEtbMpinBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block sends every failed lookup to one shared error path after it; reaching the
    // return inside the block means all 29 lookups succeeded.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one here is
      // named in the exception, starting with btnProcced and then edit_box1.
      id = R.id.btnProcced;
      LinearLayout btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      // Each id assignment comes before its lookup, so id is current whenever a break happens.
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

      id = R.id.example;
      SlideToActView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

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

      id = R.id.keyboard;
      BottomSheetKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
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

      id = R.id.lnrpatnerdetails;
      LinearLayout lnrpatnerdetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrpatnerdetails == null) {
        break missingId;
      }

      // The field lnrtransactionType comes from ID lnrtransaction_type, so searching the layout
      // for the field name will not find it verbatim.
      id = R.id.lnrtransaction_type;
      LinearLayout lnrtransactionType = ViewBindings.findChildViewById(rootView, id);
      if (lnrtransactionType == null) {
        break missingId;
      }

      id = R.id.rcydetails;
      RecyclerView rcydetails = ViewBindings.findChildViewById(rootView, id);
      if (rcydetails == null) {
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

      id = R.id.txtIFSCNumber;
      CustomYesPay_SDK_TextView txtIFSCNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtIFSCNumber == null) {
        break missingId;
      }

      id = R.id.txtaccountNumber;
      CustomYesPay_SDK_TextView txtaccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtaccountNumber == null) {
        break missingId;
      }

      id = R.id.txtacno;
      CustomYesPay_SDK_TextView txtacno = ViewBindings.findChildViewById(rootView, id);
      if (txtacno == null) {
        break missingId;
      }

      id = R.id.txtbeneficaryName;
      CustomYesPay_SDK_TextView txtbeneficaryName = ViewBindings.findChildViewById(rootView, id);
      if (txtbeneficaryName == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtenter6digit;
      CustomYesPay_SDK_TextView txtenter6digit = ViewBindings.findChildViewById(rootView, id);
      if (txtenter6digit == null) {
        break missingId;
      }

      id = R.id.txtifsc;
      CustomYesPay_SDK_TextView txtifsc = ViewBindings.findChildViewById(rootView, id);
      if (txtifsc == null) {
        break missingId;
      }

      id = R.id.txttxnType;
      CustomYesPay_SDK_TextView txttxnType = ViewBindings.findChildViewById(rootView, id);
      if (txttxnType == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all children are found, so a root of
      // another type fails with ClassCastException rather than the missing-view exception.
      return new BottomSheetEtbMpinBinding((RelativeLayout) rootView, btnProcced, editBox1,
          editBox2, editBox3, editBox4, editBox5, editBox6, example, imgCross, imgvector, keyboard,
          lnrNo, lnrbottom, lnrmpin, lnrpatnerdetails, lnrtransactionType, rcydetails, rlttop,
          rlttopmpin, txtHeaderText, txtHeaderTittle, txtIFSCNumber, txtaccountNumber, txtacno,
          txtbeneficaryName, txtcancel, txtenter6digit, txtifsc, txttxnType);
    }
    // getResourceName turns the numeric ID into a "package:id/name" string, e.g.
    // "com.melvebex:id/edit_box3". It throws Resources.NotFoundException if the ID cannot be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so callers get this exception instead of a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
