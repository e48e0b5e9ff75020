/*
 * Holds typed references to the views of the activity_fetch_cc_loan layout, so callers reach them
 * without repeated lookups. The two inflate overloads build the view tree from that layout,
 * optionally add it to a parent, and hand the root to bind. bind is the one place that resolves
 * child views. It looks up thirty-five children by id in a fixed order, then passes them to the
 * constructor together with the root cast to RelativeLayout. The first id that is not found stops
 * the process with an exception naming it, and because every field is final, a binding always
 * describes the single tree it was built from.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

@SuppressWarnings("unchecked")
public final class ActivityFetchCcLoanBinding implements ViewBinding {
  /**
   * Root of the inflated layout. getRoot returns it, and every other field refers to a view found
   * beneath it.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox UserCheckBox;

  @NonNull
  public final CardView accountStatementCardview;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CardView cmsPortalLink;

  @NonNull
  public final CardView consentLink;

  @NonNull
  public final LinearLayout endUserCheckBox;

  @NonNull
  public final CardView grievanceLink;

  @NonNull
  public final ImageView imgPdf;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final CardView listOfCollectionLink;

  @NonNull
  public final LinearLayout lnrNo;

  @NonNull
  public final LinearLayout lnrSteps;

  @NonNull
  public final LinearLayout lnrbottom;

  @NonNull
  public final LinearLayout lnrstep1;

  @NonNull
  public final LinearLayout lnrstep2;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final CardView sachetLink;

  @NonNull
  public final CheckBox tncCheckBox;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAprWithGst;

  @NonNull
  public final CustomYesPay_SDK_TextView txtAprWithOutGst;

  @NonNull
  public final CustomYesPay_SDK_TextView txtCheckBoxText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtDisbursementAccountNumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtEmiAmount;

  @NonNull
  public final CustomYesPay_SDK_TextView txtForeclosureFee;

  @NonNull
  public final CustomYesPay_SDK_TextView txtForeclosureNote;

  @NonNull
  public final CustomYesPay_SDK_TextView txtLoanAmount;

  @NonNull
  public final CustomYesPay_SDK_TextView txtNoteText;

  @NonNull
  public final CustomYesPay_SDK_TextView txtProcessFee;

  @NonNull
  public final CustomYesPay_SDK_TextView txtRateOfInterest;

  @NonNull
  public final CustomYesPay_SDK_TextView txtTenure;

  @NonNull
  public final TextView txtcancel;

  @NonNull
  public final CustomYesPay_SDK_TextView txtheader;

  /**
   * Declared as plain View, so any widget type carrying this id satisfies the binding.
   */
  @NonNull
  public final View view;

  /**
   * Stores each view as given and checks nothing, so a caller using this public constructor
   * directly gets none of bind's presence guarantees.
   */
  public ActivityFetchCcLoanBinding(RelativeLayout rootView,
      CheckBox UserCheckBox, CardView accountStatementCardview,
      Button btnNext, Button btnOk, CardView cmsPortalLink,
      CardView consentLink, LinearLayout endUserCheckBox,
      CardView grievanceLink, ImageView imgPdf, ImageView imgback,
      CardView listOfCollectionLink, LinearLayout lnrNo,
      LinearLayout lnrSteps, LinearLayout lnrbottom,
      LinearLayout lnrstep1, LinearLayout lnrstep2, PDFView pdfView,
      RelativeLayout rlttop, CardView sachetLink, CheckBox tncCheckBox,
      CustomYesPay_SDK_TextView txtAprWithGst,
      CustomYesPay_SDK_TextView txtAprWithOutGst,
      CustomYesPay_SDK_TextView txtCheckBoxText,
      CustomYesPay_SDK_TextView txtDisbursementAccountNumber,
      CustomYesPay_SDK_TextView txtEmiAmount,
      CustomYesPay_SDK_TextView txtForeclosureFee,
      CustomYesPay_SDK_TextView txtForeclosureNote,
      CustomYesPay_SDK_TextView txtLoanAmount, CustomYesPay_SDK_TextView txtNoteText,
      CustomYesPay_SDK_TextView txtProcessFee,
      CustomYesPay_SDK_TextView txtRateOfInterest,
      CustomYesPay_SDK_TextView txtTenure, TextView txtcancel,
      CustomYesPay_SDK_TextView txtheader, View view) {
    this.rootView = rootView;
    this.UserCheckBox = UserCheckBox;
    this.accountStatementCardview = accountStatementCardview;
    this.btnNext = btnNext;
    this.btnOk = btnOk;
    this.cmsPortalLink = cmsPortalLink;
    this.consentLink = consentLink;
    this.endUserCheckBox = endUserCheckBox;
    this.grievanceLink = grievanceLink;
    this.imgPdf = imgPdf;
    this.imgback = imgback;
    this.listOfCollectionLink = listOfCollectionLink;
    this.lnrNo = lnrNo;
    this.lnrSteps = lnrSteps;
    this.lnrbottom = lnrbottom;
    this.lnrstep1 = lnrstep1;
    this.lnrstep2 = lnrstep2;
    this.pdfView = pdfView;
    this.rlttop = rlttop;
    this.sachetLink = sachetLink;
    this.tncCheckBox = tncCheckBox;
    this.txtAprWithGst = txtAprWithGst;
    this.txtAprWithOutGst = txtAprWithOutGst;
    this.txtCheckBoxText = txtCheckBoxText;
    this.txtDisbursementAccountNumber = txtDisbursementAccountNumber;
    this.txtEmiAmount = txtEmiAmount;
    this.txtForeclosureFee = txtForeclosureFee;
    this.txtForeclosureNote = txtForeclosureNote;
    this.txtLoanAmount = txtLoanAmount;
    this.txtNoteText = txtNoteText;
    this.txtProcessFee = txtProcessFee;
    this.txtRateOfInterest = txtRateOfInterest;
    this.txtTenure = txtTenure;
    this.txtcancel = txtcancel;
    this.txtheader = txtheader;
    this.view = view;
  }

  /**
   * Returns the RelativeLayout produced by bind's cast. The return type is narrowed from the
   * interface's View, so callers get the concrete layout type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not derived from any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityFetchCcLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the code calls parent.addView
   * directly and a null parent raises NullPointerException.
   */
  @NonNull
  public static ActivityFetchCcLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build layout parameters from the
    // parent's type while still returning the layout's own root rather than the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.activity_fetch_cc_loan, parent, false);
    // Attaching happens here, after inflation, so the returned binding is identical in both cases
    // and only the parent's child list differs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate. rootView must be a
   * RelativeLayout containing all thirty-five ids, or an exception is thrown.
   */
  @NonNull
  public static ActivityFetchCcLoanBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // id is assigned before each lookup, so at any break it still holds the id that was not found.
    // Lookups stop at the first miss, so only the earliest missing id in this order is reported:
    // if both btnNext and txtTenure were absent, only btnNext would be named.
    missingId: {
      id = R.id.UserCheckBox;
      // findChildViewById searches the root's descendants and returns the match as the requested
      // type. A view with this id but an incompatible class makes this assignment throw
      // ClassCastException instead of taking the missing-id path.
      CheckBox UserCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (UserCheckBox == null) {
        break missingId;
      }

      id = R.id.accountStatementCardview;
      CardView accountStatementCardview = ViewBindings.findChildViewById(rootView, id);
      if (accountStatementCardview == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cmsPortalLink;
      CardView cmsPortalLink = ViewBindings.findChildViewById(rootView, id);
      if (cmsPortalLink == null) {
        break missingId;
      }

      id = R.id.consentLink;
      CardView consentLink = ViewBindings.findChildViewById(rootView, id);
      if (consentLink == null) {
        break missingId;
      }

      id = R.id.endUserCheckBox;
      LinearLayout endUserCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (endUserCheckBox == null) {
        break missingId;
      }

      id = R.id.grievanceLink;
      CardView grievanceLink = ViewBindings.findChildViewById(rootView, id);
      if (grievanceLink == null) {
        break missingId;
      }

      id = R.id.imgPdf;
      ImageView imgPdf = ViewBindings.findChildViewById(rootView, id);
      if (imgPdf == null) {
        break missingId;
      }

      id = R.id.imgback;
      ImageView imgback = ViewBindings.findChildViewById(rootView, id);
      if (imgback == null) {
        break missingId;
      }

      id = R.id.listOfCollectionLink;
      CardView listOfCollectionLink = ViewBindings.findChildViewById(rootView, id);
      if (listOfCollectionLink == null) {
        break missingId;
      }

      id = R.id.lnrNo;
      LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
      if (lnrNo == null) {
        break missingId;
      }

      id = R.id.lnrSteps;
      LinearLayout lnrSteps = ViewBindings.findChildViewById(rootView, id);
      if (lnrSteps == null) {
        break missingId;
      }

      id = R.id.lnrbottom;
      LinearLayout lnrbottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrbottom == null) {
        break missingId;
      }

      id = R.id.lnrstep1;
      LinearLayout lnrstep1 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep1 == null) {
        break missingId;
      }

      id = R.id.lnrstep2;
      LinearLayout lnrstep2 = ViewBindings.findChildViewById(rootView, id);
      if (lnrstep2 == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.sachetLink;
      CardView sachetLink = ViewBindings.findChildViewById(rootView, id);
      if (sachetLink == null) {
        break missingId;
      }

      id = R.id.tncCheckBox;
      CheckBox tncCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tncCheckBox == null) {
        break missingId;
      }

      id = R.id.txtAprWithGst;
      CustomYesPay_SDK_TextView txtAprWithGst = ViewBindings.findChildViewById(rootView, id);
      if (txtAprWithGst == null) {
        break missingId;
      }

      id = R.id.txtAprWithOutGst;
      CustomYesPay_SDK_TextView txtAprWithOutGst = ViewBindings.findChildViewById(rootView, id);
      if (txtAprWithOutGst == null) {
        break missingId;
      }

      id = R.id.txtCheckBoxText;
      CustomYesPay_SDK_TextView txtCheckBoxText = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckBoxText == null) {
        break missingId;
      }

      id = R.id.txtDisbursementAccountNumber;
      CustomYesPay_SDK_TextView txtDisbursementAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtDisbursementAccountNumber == null) {
        break missingId;
      }

      id = R.id.txtEmiAmount;
      CustomYesPay_SDK_TextView txtEmiAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtEmiAmount == null) {
        break missingId;
      }

      id = R.id.txtForeclosureFee;
      CustomYesPay_SDK_TextView txtForeclosureFee = ViewBindings.findChildViewById(rootView, id);
      if (txtForeclosureFee == null) {
        break missingId;
      }

      id = R.id.txtForeclosureNote;
      CustomYesPay_SDK_TextView txtForeclosureNote = ViewBindings.findChildViewById(rootView, id);
      if (txtForeclosureNote == null) {
        break missingId;
      }

      id = R.id.txtLoanAmount;
      CustomYesPay_SDK_TextView txtLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtLoanAmount == null) {
        break missingId;
      }

      id = R.id.txtNoteText;
      CustomYesPay_SDK_TextView txtNoteText = ViewBindings.findChildViewById(rootView, id);
      if (txtNoteText == null) {
        break missingId;
      }

      id = R.id.txtProcessFee;
      CustomYesPay_SDK_TextView txtProcessFee = ViewBindings.findChildViewById(rootView, id);
      if (txtProcessFee == null) {
        break missingId;
      }

      id = R.id.txtRateOfInterest;
      CustomYesPay_SDK_TextView txtRateOfInterest = ViewBindings.findChildViewById(rootView, id);
      if (txtRateOfInterest == null) {
        break missingId;
      }

      id = R.id.txtTenure;
      CustomYesPay_SDK_TextView txtTenure = ViewBindings.findChildViewById(rootView, id);
      if (txtTenure == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
      if (txtcancel == null) {
        break missingId;
      }

      id = R.id.txtheader;
      CustomYesPay_SDK_TextView txtheader = ViewBindings.findChildViewById(rootView, id);
      if (txtheader == null) {
        break missingId;
      }

      // Last lookup. Once it succeeds, every local declared above is non-null when the constructor
      // runs.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups succeed. A wrong root type is
      // therefore reported as ClassCastException here, while a missing child is reported first
      // even when the root type is also wrong.
      return new ActivityFetchCcLoanBinding((RelativeLayout) rootView, UserCheckBox,
          accountStatementCardview, btnNext, btnOk, cmsPortalLink, consentLink, endUserCheckBox,
          grievanceLink, imgPdf, imgback, listOfCollectionLink, lnrNo, lnrSteps, lnrbottom,
          lnrstep1, lnrstep2, pdfView, rlttop, sachetLink, tncCheckBox, txtAprWithGst,
          txtAprWithOutGst, txtCheckBoxText, txtDisbursementAccountNumber, txtEmiAmount,
          txtForeclosureFee, txtForeclosureNote, txtLoanAmount, txtNoteText, txtProcessFee,
          txtRateOfInterest, txtTenure, txtcancel, txtheader, view);
    }
    // getResourceName turns the integer id into its package:type/entry form. For example, if btnOk
    // was the missing view, the name ends with id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException whose message carries the resource
    // name, so the failing id shows in the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
