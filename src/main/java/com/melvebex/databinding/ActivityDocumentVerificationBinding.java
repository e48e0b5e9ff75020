/*
 * Binds the views of the activity_document_verification layout to one object that holds a final
 * field for each view, so callers reach every widget without their own lookups. Both inflate
 * methods build the view tree from that layout resource, attach it to a parent only when asked,
 * and pass the root to bind. bind looks up twenty-eight child ids under the root in a fixed order.
 * Only when all of them are found does it pass them, with the root cast to RelativeLayout, to the
 * constructor. At the first missing id it stops and throws a NullPointerException that names that
 * resource.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Instances cannot change once built: every field is final and set once in the constructor. The
 * constructor does no lookups or checks, so bind is the path that ensures each field holds a view
 * found in the tree.
 */
public final class ActivityDocumentVerificationBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind casts whatever view it is given to this
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnProcced;

  @NonNull
  public final LinearLayout documentDetailsLayout;

  @NonNull
  public final LinearLayout documentNumberLayout;

  @NonNull
  public final EditText edtDOB;

  @NonNull
  public final EditText edtDocumentNo;

  @NonNull
  public final EditText edtFullNameText;

  @NonNull
  public final ImageView imgCalendar;

  @NonNull
  public final LinearLayout lnrCkycSuccessTitle;

  @NonNull
  public final RelativeLayout lnrDob;

  @NonNull
  public final LinearLayout lnrFullName;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrPermanentAddDropDownLayout;

  @NonNull
  public final LinearLayout lnrPermanentAddLayout;

  @NonNull
  public final LinearLayout lnraadhaar;

  @NonNull
  public final CardView lnrbottom;

  @NonNull
  public final LinearLayout rlttop;

  @NonNull
  public final CustomMaterialSpinnerOb spnDocument;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAadhaarNoteText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCorrAddressText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDOB;

  @NonNull
  public final CustomYesPay_SDK_TextView txtFullNameText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtNoteText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtPermanentAddText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSuccessDetailText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtSuccessText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTitleText;

  @NonNull
  public final TextView txtcancel;

  /**
   * Stores the given views as they are, without checking them against any layout. Argument order
   * must match the field order, because many neighbouring parameters share a type (ten
   * CustomYesPay_SDK_TextView parameters in a row, several LinearLayout ones before them), so a
   * swap would still compile and bind the wrong view.
   */
  public ActivityDocumentVerificationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnProcced, @NonNull LinearLayout documentDetailsLayout,
      @NonNull LinearLayout documentNumberLayout, @NonNull EditText edtDOB,
      @NonNull EditText edtDocumentNo, @NonNull EditText edtFullNameText,
      @NonNull ImageView imgCalendar, @NonNull LinearLayout lnrCkycSuccessTitle,
      @NonNull RelativeLayout lnrDob, @NonNull LinearLayout lnrFullName,
      @NonNull LinearLayout lnrNo, @NonNull LinearLayout lnrPermanentAddDropDownLayout,
      @NonNull LinearLayout lnrPermanentAddLayout, @NonNull LinearLayout lnraadhaar,
      @NonNull CardView lnrbottom, @NonNull LinearLayout rlttop,
      @NonNull CustomMaterialSpinnerOb spnDocument,
      @NonNull CustomYesPay_SDK_TextView txtAadhaarNoteText,
      @NonNull CustomYesPay_SDK_TextView txtCorrAddressText, @NonNull CustomYesPay_SDK_TextView txtDOB,
      @NonNull CustomYesPay_SDK_TextView txtFullNameText,
      @NonNull CustomYesPay_SDK_TextView txtHeaderText,
      @NonNull CustomYesPay_SDK_TextView txtNoteText,
      @NonNull CustomYesPay_SDK_TextView txtPermanentAddText,
      @NonNull CustomYesPay_SDK_TextView txtSuccessDetailText,
      @NonNull CustomYesPay_SDK_TextView txtSuccessText, @NonNull CustomYesPay_SDK_TextView txtTitleText,
      @NonNull TextView txtcancel) {
    this.rootView = rootView;
    this.btnProcced = btnProcced;
    this.documentDetailsLayout = documentDetailsLayout;
    this.documentNumberLayout = documentNumberLayout;
    this.edtDOB = edtDOB;
    this.edtDocumentNo = edtDocumentNo;
    this.edtFullNameText = edtFullNameText;
    this.imgCalendar = imgCalendar;
    this.lnrCkycSuccessTitle = lnrCkycSuccessTitle;
    this.lnrDob = lnrDob;
    this.lnrFullName = lnrFullName;
    this.lnrNo = lnrNo;
    this.lnrPermanentAddDropDownLayout = lnrPermanentAddDropDownLayout;
    this.lnrPermanentAddLayout = lnrPermanentAddLayout;
    this.lnraadhaar = lnraadhaar;
    this.lnrbottom = lnrbottom;
    this.rlttop = rlttop;
    this.spnDocument = spnDocument;
    this.txtAadhaarNoteText = txtAadhaarNoteText;
    this.txtCorrAddressText = txtCorrAddressText;
    this.txtDOB = txtDOB;
    this.txtFullNameText = txtFullNameText;
    this.txtHeaderText = txtHeaderText;
    this.txtNoteText = txtNoteText;
    this.txtPermanentAddText = txtPermanentAddText;
    this.txtSuccessDetailText = txtSuccessDetailText;
    this.txtSuccessText = txtSuccessText;
    this.txtTitleText = txtTitleText;
    this.txtcancel = txtcancel;
  }

  /**
   * Satisfies ViewBinding while returning the concrete RelativeLayout type, so the root can be
   * handed on, for example to setContentView, or used as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes stay unused until the view is added to some container.
   */
  @NonNull
  public static ActivityDocumentVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build LayoutParams
    // from it. Attaching through the inflater would make it return the parent instead of the
    // inflated root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_document_verification, parent, false);
    // Attaching happens here, after inflation, so when attachToParent is true the parent must be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout that lacks any expected id fails in the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Maps an already inflated tree to a binding. It works for a view inflated elsewhere, provided
   * it is a RelativeLayout whose descendants carry all twenty-eight ids with the expected view
   * types.
   */
  @NonNull
  public static ActivityDocumentVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Each break leaves this block and skips the return, so control falls to the throw below with
    // id still set to the last lookup tried. Lookups after the first missing view are never run.
    missingId: {
      id = R.id.btnProcced;
      // findChildViewById searches the root's children and their descendants, not the root view
      // itself, and returns null when no match exists.
      Button btnProcced = ViewBindings.findChildViewById(rootView, id);
      if (btnProcced == null) {
        break missingId;
      }

      id = R.id.documentDetailsLayout;
      LinearLayout documentDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.documentNumberLayout;
      LinearLayout documentNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberLayout == null) {
        break missingId;
      }

      id = R.id.edtDOB;
      EditText edtDOB = ViewBindings.findChildViewById(rootView, id);
      if (edtDOB == null) {
        break missingId;
      }

      id = R.id.edtDocumentNo;
      EditText edtDocumentNo = ViewBindings.findChildViewById(rootView, id);
      if (edtDocumentNo == null) {
        break missingId;
      }

      id = R.id.edtFullNameText;
      EditText edtFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (edtFullNameText == null) {
        break missingId;
      }

      id = R.id.imgCalendar;
      ImageView imgCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imgCalendar == null) {
        break missingId;
      }

      id = R.id.lnrCkycSuccessTitle;
      LinearLayout lnrCkycSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (lnrCkycSuccessTitle == null) {
        break missingId;
      }

      id = R.id.lnrDob;
      RelativeLayout lnrDob = ViewBindings.findChildViewById(rootView, id);
      if (lnrDob == null) {
        break missingId;
      }

      id = R.id.lnrFullName;
      LinearLayout lnrFullName = ViewBindings.findChildViewById(rootView, id);
      if (lnrFullName == null) {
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

      id = R.id.rlttop;
      LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.spnDocument;
      CustomMaterialSpinnerOb spnDocument = ViewBindings.findChildViewById(rootView, id);
      if (spnDocument == null) {
        break missingId;
      }

      id = R.id.txtAadhaarNoteText;
      CustomYesPay_SDK_TextView txtAadhaarNoteText = ViewBindings.findChildViewById(rootView, id);
      if (txtAadhaarNoteText == null) {
        break missingId;
      }

      id = R.id.txtCorrAddressText;
      CustomYesPay_SDK_TextView txtCorrAddressText = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrAddressText == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      CustomYesPay_SDK_TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtFullNameText;
      CustomYesPay_SDK_TextView txtFullNameText = ViewBindings.findChildViewById(rootView, id);
      if (txtFullNameText == null) {
        break missingId;
      }

      id = R.id.txtHeaderText;
      CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderText == null) {
        break missingId;
      }

      id = R.id.txtNoteText;
      CustomYesPay_SDK_TextView txtNoteText = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteText == null) {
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

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The cast throws ClassCastException
      // if the view given to bind is not a RelativeLayout, even though every child was found.
      return new ActivityDocumentVerificationBinding((RelativeLayout) rootView, btnProcced,
          documentDetailsLayout, documentNumberLayout, edtDOB, edtDocumentNo, edtFullNameText,
          imgCalendar, lnrCkycSuccessTitle, lnrDob, lnrFullName, lnrNo,
          lnrPermanentAddDropDownLayout, lnrPermanentAddLayout, lnraadhaar, lnrbottom, rlttop,
          spnDocument, txtAadhaarNoteText, txtCorrAddressText, txtDOB, txtFullNameText,
          txtHeaderText, txtNoteText, txtPermanentAddText, txtSuccessDetailText, txtSuccessText,
          txtTitleText, txtcancel);
    }
    // getResourceName turns the numeric id back into its full resource name in package:type/entry
    // form. For example, if edtDOB was the missing view, id holds R.id.edtDOB and the message ends
    // with that view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception instead of a binding with a null field, so no partly built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
