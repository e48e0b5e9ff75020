/*
 * Ties the views of the activity_get_customer_consent layout to typed, final fields. The inflate
 * methods inflate that layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up each child by id in the same order as the constructor's
 * parameters. It constructs the object only when every child is found; otherwise it throws a
 * NullPointerException naming the first missing id. The top view must be a RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

@SuppressWarnings("ALL")
public final class ActivityGetCustomerConsentBinding implements ViewBinding {
    /**
     * The layout's top view; rltbgmain is a separate RelativeLayout found among its descendants,
     * never this same object.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnProcced;

    @NonNull
    public final CheckBox checkbox1;

    @NonNull
    public final CheckBox checkbox2;

    @NonNull
    public final CheckBox checkbox3;

    @NonNull
    public final ImageView imgvector;

    @NonNull
    public final LinearLayout lnr1;

    @NonNull
    public final LinearLayout lnr2;

    @NonNull
    public final LinearLayout lnrNo;

    @NonNull
    public final CardView lnrbottom;

    @NonNull
    public final RecyclerView rcyconsenttext;

    @NonNull
    public final RelativeLayout rltbgmain;

    @NonNull
    public final LinearLayout rlttop;

    @NonNull
    public final CustomYesPay_SDK_TextView txtHeaderText;

    @NonNull
    public final TextView txtcancel;

    @NonNull
    public final CustomYesPay_SDK_TextView txtconsent1;

    @NonNull
    public final CustomYesPay_SDK_TextView txtconsent2;

    @NonNull
    public final CustomYesPay_SDK_TextView txtconsent3;

    @NonNull
    public final CustomYesPay_SDK_TextView txttitle1;

    @NonNull
    public final CustomYesPay_SDK_TextView txttitle2;

    @NonNull
    public final CustomYesPay_SDK_TextView txttitle3;

    /**
     * Performs no checks; every argument must be non-null, which bind ensures by constructing only
     * after all twenty lookups succeed.
     */
    public ActivityGetCustomerConsentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnProcced,
                                              @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2,
                                              @NonNull CheckBox checkbox3, @NonNull ImageView imgvector,
                                              @NonNull LinearLayout lnr1, @NonNull LinearLayout lnr2,
                                              @NonNull LinearLayout lnrNo, @NonNull CardView lnrbottom,
                                              @NonNull RecyclerView rcyconsenttext,
                                              @NonNull RelativeLayout rltbgmain, @NonNull LinearLayout rlttop,
                                              @NonNull CustomYesPay_SDK_TextView txtHeaderText, @NonNull TextView txtcancel,
                                              @NonNull CustomYesPay_SDK_TextView txtconsent1,
                                              @NonNull CustomYesPay_SDK_TextView txtconsent2,
                                              @NonNull CustomYesPay_SDK_TextView txtconsent3,
                                              @NonNull CustomYesPay_SDK_TextView txttitle1,
                                              @NonNull CustomYesPay_SDK_TextView txttitle2,
                                              @NonNull CustomYesPay_SDK_TextView txttitle3) {
        this.rootView = rootView;
        this.btnProcced = btnProcced;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.imgvector = imgvector;
        this.lnr1 = lnr1;
        this.lnr2 = lnr2;
        this.lnrNo = lnrNo;
        this.lnrbottom = lnrbottom;
        this.rcyconsenttext = rcyconsenttext;
        this.rltbgmain = rltbgmain;
        this.rlttop = rlttop;
        this.txtHeaderText = txtHeaderText;
        this.txtcancel = txtcancel;
        this.txtconsent1 = txtconsent1;
        this.txtconsent2 = txtconsent2;
        this.txtconsent3 = txtconsent3;
        this.txttitle1 = txttitle1;
        this.txttitle2 = txttitle2;
        this.txttitle3 = txttitle3;
    }

    /**
     * Returns the same RelativeLayout object bind received, typed more narrowly than ViewBinding's
     * View return.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, layout_* attributes on the layout's top element are not turned into layout
     * params until the caller attaches the view.
     */
    @NonNull
    public static ActivityGetCustomerConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGetCustomerConsentBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps root as the layout's own top view; inflating
        // with true would return parent, and bind would search that instead. parent is still
        // supplied so root gets layout params suited to it.
        View root = inflater.inflate(R.layout.activity_get_customer_consent, parent, false);
        // With attachToParent true, parent must not be null: it is used to add the view, and a
        // null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Yields a complete binding or throws; never returns null.
     */
    @NonNull
    public static ActivityGetCustomerConsentBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts binding.
        int id;
        // Breaking out of this block skips the return and lands on the error code, with id still
        // set to the resource id of the lookup that failed. For example, if every view up to lnrNo
        // is found and lnrbottom is absent, id equals R.id.lnrbottom when the break happens.
        missingId:
        {
            id = R.id.btnProcced;
            // Returns null when no child of rootView has this id. The result is cast to Button at
            // the assignment, so a view of another class under this id raises ClassCastException
            // instead of being reported as missing.
            Button btnProcced = ViewBindings.findChildViewById(rootView, id);
            if (btnProcced == null) {
                break missingId;
            }

            id = R.id.checkbox1;
            CheckBox checkbox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox1 == null) {
                break missingId;
            }

            id = R.id.checkbox2;
            CheckBox checkbox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox2 == null) {
                break missingId;
            }

            id = R.id.checkbox3;
            CheckBox checkbox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox3 == null) {
                break missingId;
            }

            id = R.id.imgvector;
            ImageView imgvector = ViewBindings.findChildViewById(rootView, id);
            if (imgvector == null) {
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

            id = R.id.lnrNo;
            LinearLayout lnrNo = ViewBindings.findChildViewById(rootView, id);
            if (lnrNo == null) {
                break missingId;
            }

            id = R.id.lnrbottom;
            // The variable's type must match the layout element's class; here it is a CardView.
            CardView lnrbottom = ViewBindings.findChildViewById(rootView, id);
            if (lnrbottom == null) {
                break missingId;
            }

            id = R.id.rcyconsenttext;
            RecyclerView rcyconsenttext = ViewBindings.findChildViewById(rootView, id);
            if (rcyconsenttext == null) {
                break missingId;
            }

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

            id = R.id.txtcancel;
            TextView txtcancel = ViewBindings.findChildViewById(rootView, id);
            if (txtcancel == null) {
                break missingId;
            }

            id = R.id.txtconsent1;
            CustomYesPay_SDK_TextView txtconsent1 = ViewBindings.findChildViewById(rootView, id);
            if (txtconsent1 == null) {
                break missingId;
            }

            id = R.id.txtconsent2;
            CustomYesPay_SDK_TextView txtconsent2 = ViewBindings.findChildViewById(rootView, id);
            if (txtconsent2 == null) {
                break missingId;
            }

            id = R.id.txtconsent3;
            CustomYesPay_SDK_TextView txtconsent3 = ViewBindings.findChildViewById(rootView, id);
            if (txtconsent3 == null) {
                break missingId;
            }

            id = R.id.txttitle1;
            CustomYesPay_SDK_TextView txttitle1 = ViewBindings.findChildViewById(rootView, id);
            if (txttitle1 == null) {
                break missingId;
            }

            id = R.id.txttitle2;
            CustomYesPay_SDK_TextView txttitle2 = ViewBindings.findChildViewById(rootView, id);
            if (txttitle2 == null) {
                break missingId;
            }

            // Last lookup; once it succeeds, the block falls through to the return below.
            id = R.id.txttitle3;
            CustomYesPay_SDK_TextView txttitle3 = ViewBindings.findChildViewById(rootView, id);
            if (txttitle3 == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout's top element is
            // any other type, even when all twenty children were found.
            return new ActivityGetCustomerConsentBinding((RelativeLayout) rootView, btnProcced, checkbox1, checkbox2,
                    checkbox3, imgvector, lnr1, lnr2, lnrNo, lnrbottom, rcyconsenttext, rltbgmain, rlttop,
                    txtHeaderText, txtcancel, txtconsent1, txtconsent2, txtconsent3, txttitle1, txttitle2, txttitle3);
        }
        // Reached only by a break. getResourceName gives the full package:id/entry name, so the
        // lnrbottom case above produces "Missing required view with ID: " followed by a name
        // ending in id/lnrbottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
