/*
 * Gives typed access to the views of one consent screen, so callers reach each view through a
 * final field instead of looking it up by id themselves. The static inflate methods build the view
 * tree from the activity_ckyc_aadhaar_consent layout and pass its root to bind. bind looks up 42
 * child views by id, one after another, and either builds a binding or throws an exception naming
 * the first id it could not find. Every field is final and is set only in the constructor, so a
 * binding always points at the single tree it was built from. getRoot hands back that tree's top
 * RelativeLayout, which the caller attaches to the screen.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;
import com.melvebex.Utils.KeyboardView;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this concrete class;
 * every other member is specific to this one layout.
 */
public final class ActivityCkycAadhaarConsentBinding implements ViewBinding {
    /**
     * The top view of the bound tree; every other field was found among its descendants, and
     * getRoot returns this same instance.
     */
    public final RelativeLayout rootView;

    @NonNull
    public final CustomYesPay_SDK_TextView aadhaarError;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final Button btnProcced;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final CheckBox checkboxSelectAll;

    /**
     * This one and edtAadharNo have separate ids and types (TextInputEditText versus EditText),
     * and bind requires both to be present.
     */
    @NonNull
    public final TextInputEditText edtAadhaarNumber;

    @NonNull
    public final EditText edtAadharNo;

    @NonNull
    public final ImageView imgSpeaker;

    @NonNull
    public final ImageView imglanguage;

    /**
     * Typed as the project's own KeyboardView, so the layout node with this id has to be that
     * class or a subclass for bind to succeed.
     */
    @NonNull
    public final KeyboardView keyboard;

    @NonNull
    public final LinearLayout languageChangeLayout;

    @NonNull
    public final LinearLayout lnr1;

    @NonNull
    public final LinearLayout lnrAadharConsent;

    @NonNull
    public final LinearLayout lnrCheckBox;

    @NonNull
    public final LinearLayout lnrCheckBox2;

    @NonNull
    public final LinearLayout lnrCheckBoxnew;

    @NonNull
    public final LinearLayout lnrCkycConsent;

    @NonNull
    public final LinearLayout lnrCkycConsentLayout;

    @NonNull
    public final LinearLayout lnrEkycConsent;

    @NonNull
    public final LinearLayout lnrNo;

    @NonNull
    public final LinearLayout lnrSelectMethod;

    @NonNull
    public final LinearLayout lnrWebView;

    @NonNull
    public final LinearLayout lnrWebView1;

    @NonNull
    public final LinearLayout lnraadhaar;

    @NonNull
    public final CardView lnrbottom;

    @NonNull
    public final RelativeLayout lnrlanguage;

    @NonNull
    public final RadioButton radioButtonCKYC;

    @NonNull
    public final RadioButton radioButtonEKYC;

    @NonNull
    public final RecyclerView rcyCKycConsentText;

    @NonNull
    public final RecyclerView rcyCKycConsentTextnew;

    @NonNull
    public final RecyclerView rcyaadhaarconsenttext;

    @NonNull
    public final LinearLayout rlttop;

    @NonNull
    public final TextView txtConsentDetails;

    @NonNull
    public final CustomYesPay_SDK_TextView txtHeaderText;

    @NonNull
    public final CustomYesPay_SDK_TextView txtSelectAll;

    @NonNull
    public final CustomYesPay_SDK_TextView txtSubDetail;

    @NonNull
    public final CustomYesPay_SDK_TextView txtTitleText;

    @NonNull
    public final CustomYesPay_SDK_TextView txtViewMoreText;

    @NonNull
    public final CustomYesPay_SDK_TextView txtaadharnumbertittle;

    @NonNull
    public final TextView txtcancel;

    @NonNull
    public final TextView txtconsent;

    @NonNull
    public final CustomYesPay_SDK_TextView txtlanguage;

    public ActivityCkycAadhaarConsentBinding(RelativeLayout rootView,
            @NonNull CustomYesPay_SDK_TextView aadhaarError, @NonNull ImageView arrow,
            @NonNull Button btnProcced, @NonNull CheckBox checkbox,
            @NonNull CheckBox checkboxSelectAll, @NonNull TextInputEditText edtAadhaarNumber,
            @NonNull EditText edtAadharNo, @NonNull ImageView imgSpeaker,
            @NonNull ImageView imglanguage, @NonNull KeyboardView keyboard,
            @NonNull LinearLayout languageChangeLayout, @NonNull LinearLayout lnr1,
            @NonNull LinearLayout lnrAadharConsent, @NonNull LinearLayout lnrCheckBox,
            @NonNull LinearLayout lnrCheckBox2, @NonNull LinearLayout lnrCheckBoxnew,
            @NonNull LinearLayout lnrCkycConsent, @NonNull LinearLayout lnrCkycConsentLayout,
            @NonNull LinearLayout lnrEkycConsent, @NonNull LinearLayout lnrNo,
            @NonNull LinearLayout lnrSelectMethod, @NonNull LinearLayout lnrWebView,
            @NonNull LinearLayout lnrWebView1, @NonNull LinearLayout lnraadhaar,
            @NonNull CardView lnrbottom, @NonNull RelativeLayout lnrlanguage,
            @NonNull RadioButton radioButtonCKYC, @NonNull RadioButton radioButtonEKYC,
            @NonNull RecyclerView rcyCKycConsentText, @NonNull RecyclerView rcyCKycConsentTextnew,
            @NonNull RecyclerView rcyaadhaarconsenttext, @NonNull LinearLayout rlttop,
            @NonNull TextView txtConsentDetails, @NonNull CustomYesPay_SDK_TextView txtHeaderText,
            @NonNull CustomYesPay_SDK_TextView txtSelectAll,
            @NonNull CustomYesPay_SDK_TextView txtSubDetail,
            @NonNull CustomYesPay_SDK_TextView txtTitleText,
            @NonNull CustomYesPay_SDK_TextView txtViewMoreText,
            @NonNull CustomYesPay_SDK_TextView txtaadharnumbertittle, @NonNull TextView txtcancel,
            @NonNull TextView txtconsent, @NonNull CustomYesPay_SDK_TextView txtlanguage) {
        // Each assignment pairs a parameter with the field of the same name; many parameters share
        // a type, such as LinearLayout, so swapping two arguments would still compile but would
        // bind the wrong views.
        this.rootView = rootView;
        this.aadhaarError = aadhaarError;
        this.arrow = arrow;
        this.btnProcced = btnProcced;
        this.checkbox = checkbox;
        this.checkboxSelectAll = checkboxSelectAll;
        this.edtAadhaarNumber = edtAadhaarNumber;
        this.edtAadharNo = edtAadharNo;
        this.imgSpeaker = imgSpeaker;
        this.imglanguage = imglanguage;
        this.keyboard = keyboard;
        this.languageChangeLayout = languageChangeLayout;
        this.lnr1 = lnr1;
        this.lnrAadharConsent = lnrAadharConsent;
        this.lnrCheckBox = lnrCheckBox;
        this.lnrCheckBox2 = lnrCheckBox2;
        this.lnrCheckBoxnew = lnrCheckBoxnew;
        this.lnrCkycConsent = lnrCkycConsent;
        this.lnrCkycConsentLayout = lnrCkycConsentLayout;
        this.lnrEkycConsent = lnrEkycConsent;
        this.lnrNo = lnrNo;
        this.lnrSelectMethod = lnrSelectMethod;
        this.lnrWebView = lnrWebView;
        this.lnrWebView1 = lnrWebView1;
        this.lnraadhaar = lnraadhaar;
        this.lnrbottom = lnrbottom;
        this.lnrlanguage = lnrlanguage;
        this.radioButtonCKYC = radioButtonCKYC;
        this.radioButtonEKYC = radioButtonEKYC;
        this.rcyCKycConsentText = rcyCKycConsentText;
        this.rcyCKycConsentTextnew = rcyCKycConsentTextnew;
        this.rcyaadhaarconsenttext = rcyaadhaarconsenttext;
        this.rlttop = rlttop;
        this.txtConsentDetails = txtConsentDetails;
        this.txtHeaderText = txtHeaderText;
        this.txtSelectAll = txtSelectAll;
        this.txtSubDetail = txtSubDetail;
        this.txtTitleText = txtTitleText;
        this.txtViewMoreText = txtViewMoreText;
        this.txtaadharnumbertittle = txtaadharnumbertittle;
        this.txtcancel = txtcancel;
        this.txtconsent = txtconsent;
        this.txtlanguage = txtlanguage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the stored root and never inflates again, so repeated calls yield the same view
        // object.
        return rootView;
    }

    @NonNull
    public static ActivityCkycAadhaarConsentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false inflates without layout params from a container; the
        // caller then shows the root itself, for example through
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCkycAadhaarConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; the parent is passed only so the root's
        // layout attributes resolve against it, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_ckyc_aadhaar_consent, parent, false);
        // When attachToParent is true a non-null parent is required, because addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required id is missing the exception is thrown while
        // the new root is already in the parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCkycAadhaarConsentBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that the code after the block can still read the
        // id of the lookup that failed.
        int id;
        // Each failed lookup breaks out of this block and skips the return at its end; the only
        // way to leave the block without returning is such a break, so reaching the code after it
        // always means a view is missing.
        missingId: {
            id = R.id.aadhaarError;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. The generic result is cast to the declared type on assignment, so a view
            // with the right id but an unrelated class throws ClassCastException here rather than
            // breaking out.
            CustomYesPay_SDK_TextView aadhaarError = ViewBindings.findChildViewById(rootView, id);
            if (aadhaarError == null) {
                break missingId;
            }

            // Lookups run in field order, and the first null stops the scan. For example, if both
            // arrow and keyboard were absent, only arrow would be reported, because its check
            // comes earlier.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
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

            id = R.id.edtAadhaarNumber;
            TextInputEditText edtAadhaarNumber = ViewBindings.findChildViewById(rootView, id);
            if (edtAadhaarNumber == null) {
                break missingId;
            }

            id = R.id.edtAadharNo;
            EditText edtAadharNo = ViewBindings.findChildViewById(rootView, id);
            if (edtAadharNo == null) {
                break missingId;
            }

            id = R.id.imgSpeaker;
            ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
            if (imgSpeaker == null) {
                break missingId;
            }

            id = R.id.imglanguage;
            ImageView imglanguage = ViewBindings.findChildViewById(rootView, id);
            if (imglanguage == null) {
                break missingId;
            }

            id = R.id.keyboard;
            // The assignment casts the found view to KeyboardView, so a plain View or another
            // widget under this id fails with ClassCastException, not with the missing-view error.
            KeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
            if (keyboard == null) {
                break missingId;
            }

            id = R.id.languageChangeLayout;
            LinearLayout languageChangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (languageChangeLayout == null) {
                break missingId;
            }

            id = R.id.lnr1;
            LinearLayout lnr1 = ViewBindings.findChildViewById(rootView, id);
            if (lnr1 == null) {
                break missingId;
            }

            id = R.id.lnrAadharConsent;
            LinearLayout lnrAadharConsent = ViewBindings.findChildViewById(rootView, id);
            if (lnrAadharConsent == null) {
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

            id = R.id.lnrCheckBoxnew;
            LinearLayout lnrCheckBoxnew = ViewBindings.findChildViewById(rootView, id);
            if (lnrCheckBoxnew == null) {
                break missingId;
            }

            id = R.id.lnrCkycConsent;
            LinearLayout lnrCkycConsent = ViewBindings.findChildViewById(rootView, id);
            if (lnrCkycConsent == null) {
                break missingId;
            }

            id = R.id.lnrCkycConsentLayout;
            LinearLayout lnrCkycConsentLayout = ViewBindings.findChildViewById(rootView, id);
            if (lnrCkycConsentLayout == null) {
                break missingId;
            }

            id = R.id.lnrEkycConsent;
            LinearLayout lnrEkycConsent = ViewBindings.findChildViewById(rootView, id);
            if (lnrEkycConsent == null) {
                break missingId;
            }

            id = R.id.lnrNo;
            LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
            if (lnrNo == null) {
                break missingId;
            }

            id = R.id.lnrSelectMethod;
            LinearLayout lnrSelectMethod = ViewBindings.findChildViewById(rootView, id);
            if (lnrSelectMethod == null) {
                break missingId;
            }

            id = R.id.lnrWebView;
            LinearLayout lnrWebView = ViewBindings.findChildViewById(rootView, id);
            if (lnrWebView == null) {
                break missingId;
            }

            id = R.id.lnrWebView1;
            LinearLayout lnrWebView1 = ViewBindings.findChildViewById(rootView, id);
            if (lnrWebView1 == null) {
                break missingId;
            }

            id = R.id.lnraadhaar;
            LinearLayout lnraadhaar = ViewBindings.findChildViewById(rootView, id);
            if (lnraadhaar == null) {
                break missingId;
            }

            id = R.id.lnrbottom;
            // Typed as CardView, so the node with this id must be a CardView or a subclass.
            CardView lnrbottom = ViewBindings.findChildViewById(rootView, id);
            if (lnrbottom == null) {
                break missingId;
            }

            id = R.id.lnrlanguage;
            // Declared as a RelativeLayout in this binding, so the layout node with this id must
            // be that class for the cast on assignment to pass.
            RelativeLayout lnrlanguage = ViewBindings.findChildViewById(rootView, id);
            if (lnrlanguage == null) {
                break missingId;
            }

            id = R.id.radioButtonCKYC;
            RadioButton radioButtonCKYC = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonCKYC == null) {
                break missingId;
            }

            id = R.id.radioButtonEKYC;
            RadioButton radioButtonEKYC = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonEKYC == null) {
                break missingId;
            }

            id = R.id.rcyCKycConsentText;
            RecyclerView rcyCKycConsentText = ViewBindings.findChildViewById(rootView, id);
            if (rcyCKycConsentText == null) {
                break missingId;
            }

            id = R.id.rcyCKycConsentTextnew;
            // This id and rcyCKycConsentText are looked up separately, and each RecyclerView must
            // exist on its own for the binding to be built.
            RecyclerView rcyCKycConsentTextnew = ViewBindings.findChildViewById(rootView, id);
            if (rcyCKycConsentTextnew == null) {
                break missingId;
            }

            id = R.id.rcyaadhaarconsenttext;
            RecyclerView rcyaadhaarconsenttext = ViewBindings.findChildViewById(rootView, id);
            if (rcyaadhaarconsenttext == null) {
                break missingId;
            }

            id = R.id.rlttop;
            LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
            if (rlttop == null) {
                break missingId;
            }

            id = R.id.txtConsentDetails;
            TextView txtConsentDetails = ViewBindings.findChildViewById(rootView, id);
            if (txtConsentDetails == null) {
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

            id = R.id.txtSubDetail;
            CustomYesPay_SDK_TextView txtSubDetail = ViewBindings.findChildViewById(rootView, id);
            if (txtSubDetail == null) {
                break missingId;
            }

            id = R.id.txtTitleText;
            CustomYesPay_SDK_TextView txtTitleText = ViewBindings.findChildViewById(rootView, id);
            if (txtTitleText == null) {
                break missingId;
            }

            id = R.id.txtViewMoreText;
            CustomYesPay_SDK_TextView txtViewMoreText = ViewBindings.findChildViewById(rootView, id);
            if (txtViewMoreText == null) {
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
            TextView txtconsent = ViewBindings.findChildViewById(rootView, id);
            if (txtconsent == null) {
                break missingId;
            }

            id = R.id.txtlanguage;
            // Last lookup: reaching the return below means all 42 child ids resolved to non-null
            // views of the declared types.
            CustomYesPay_SDK_TextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
            if (txtlanguage == null) {
                break missingId;
            }

            // The cast of rootView is the single check on the root's type, and it throws
            // ClassCastException if the root is not a RelativeLayout. The arguments must follow
            // the constructor's parameter order exactly.
            return new ActivityCkycAadhaarConsentBinding((RelativeLayout) rootView, aadhaarError,
                    arrow, btnProcced, checkbox, checkboxSelectAll, edtAadhaarNumber, edtAadharNo,
                    imgSpeaker, imglanguage, keyboard, languageChangeLayout, lnr1,
                    lnrAadharConsent, lnrCheckBox, lnrCheckBox2, lnrCheckBoxnew, lnrCkycConsent,
                    lnrCkycConsentLayout, lnrEkycConsent, lnrNo, lnrSelectMethod, lnrWebView,
                    lnrWebView1, lnraadhaar, lnrbottom, lnrlanguage, radioButtonCKYC,
                    radioButtonEKYC, rcyCKycConsentText, rcyCKycConsentTextnew,
                    rcyaadhaarconsenttext, rlttop, txtConsentDetails, txtHeaderText, txtSelectAll,
                    txtSubDetail, txtTitleText, txtViewMoreText, txtaadharnumbertittle, txtcancel,
                    txtconsent, txtlanguage);
        }
        // Runs only after a break, with id still holding the failed lookup. getResourceName turns
        // it into a package:type/entry name such as com.melvebex:id/arrow, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at once with the resource name stops a half-filled binding from reaching
        // callers. A missing arrow, for instance, gives "Missing required view with ID:
        // com.melvebex:id/arrow".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
