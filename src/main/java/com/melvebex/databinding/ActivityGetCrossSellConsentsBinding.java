/*
 * Binds the views of the activity_get_cross_sell_consents layout to typed, final fields, so
 * callers can reach them without their own id lookups. Callers either use one of the two inflate
 * methods or pass an already inflated root to bind; both paths end in bind. bind finds every
 * required child by id and only then calls the constructor. If any child is missing, binding stops
 * with a NullPointerException naming the first absent id, so a returned object always holds every
 * view. The root must be a RelativeLayout, because bind casts it to that type.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

@SuppressWarnings("ALL")
public final class ActivityGetCrossSellConsentsBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; every other field refers to a view found
     * beneath it.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final RecyclerView rcyconsenttext;

    @NonNull
    public final RadioButton rdDepositeNo;

    @NonNull
    public final RadioButton rdDepositeYes;

    @NonNull
    public final RadioButton rdInsuranceNo;

    @NonNull
    public final RadioButton rdInsuranceYes;

    @NonNull
    public final RadioButton rdInvestmentNo;

    @NonNull
    public final RadioButton rdInvestmentYes;

    @NonNull
    public final RadioButton rdLoansCardNo;

    @NonNull
    public final RadioButton rdLoansCardYes;

    @NonNull
    public final RadioButton rdPaymentProductNo;

    @NonNull
    public final RadioButton rdPaymentProductYes;

    @NonNull
    public final RadioButton rdPrepaidProductNo;

    @NonNull
    public final RadioButton rdPrepaidProductYes;

    @NonNull
    public final RadioGroup rdgDeposite;

    @NonNull
    public final RadioGroup rdgInsurance;

    @NonNull
    public final RadioGroup rdgInvestments;

    @NonNull
    public final RadioGroup rdgLoansCards;

    @NonNull
    public final RadioGroup rdgPaymentProduct;

    @NonNull
    public final RadioGroup rdgPrepaidProduct;

    @NonNull
    public final LinearLayout rlttop;

    @NonNull
    public final SwitchCompat switchAgreeAll;

    @NonNull
    public final CustomYesPay_SDK_TextView txtHeaderText;

    /**
     * Stores the views as given and checks nothing. bind reaches this constructor only after every
     * lookup returned non-null, so a caller building one directly must keep the same non-null rule
     * the annotations state.
     */
    public ActivityGetCrossSellConsentsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
                                                @NonNull RecyclerView rcyconsenttext, @NonNull RadioButton rdDepositeNo,
                                                @NonNull RadioButton rdDepositeYes, @NonNull RadioButton rdInsuranceNo,
                                                @NonNull RadioButton rdInsuranceYes, @NonNull RadioButton rdInvestmentNo,
                                                @NonNull RadioButton rdInvestmentYes, @NonNull RadioButton rdLoansCardNo,
                                                @NonNull RadioButton rdLoansCardYes, @NonNull RadioButton rdPaymentProductNo,
                                                @NonNull RadioButton rdPaymentProductYes,
                                                @NonNull RadioButton rdPrepaidProductNo,
                                                @NonNull RadioButton rdPrepaidProductYes, @NonNull RadioGroup rdgDeposite,
                                                @NonNull RadioGroup rdgInsurance, @NonNull RadioGroup rdgInvestments,
                                                @NonNull RadioGroup rdgLoansCards, @NonNull RadioGroup rdgPaymentProduct,
                                                @NonNull RadioGroup rdgPrepaidProduct, @NonNull LinearLayout rlttop,
                                                @NonNull SwitchCompat switchAgreeAll,
                                                @NonNull CustomYesPay_SDK_TextView txtHeaderText) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.rcyconsenttext = rcyconsenttext;
        this.rdDepositeNo = rdDepositeNo;
        this.rdDepositeYes = rdDepositeYes;
        this.rdInsuranceNo = rdInsuranceNo;
        this.rdInsuranceYes = rdInsuranceYes;
        this.rdInvestmentNo = rdInvestmentNo;
        this.rdInvestmentYes = rdInvestmentYes;
        this.rdLoansCardNo = rdLoansCardNo;
        this.rdLoansCardYes = rdLoansCardYes;
        this.rdPaymentProductNo = rdPaymentProductNo;
        this.rdPaymentProductYes = rdPaymentProductYes;
        this.rdPrepaidProductNo = rdPrepaidProductNo;
        this.rdPrepaidProductYes = rdPrepaidProductYes;
        this.rdgDeposite = rdgDeposite;
        this.rdgInsurance = rdgInsurance;
        this.rdgInvestments = rdgInvestments;
        this.rdgLoansCards = rdgLoansCards;
        this.rdgPaymentProduct = rdgPaymentProduct;
        this.rdgPrepaidProduct = rdgPrepaidProduct;
        this.rlttop = rlttop;
        this.switchAgreeAll = switchAgreeAll;
        this.txtHeaderText = txtHeaderText;
    }

    /**
     * Satisfies ViewBinding so generic code can obtain the top view; it is the same RelativeLayout
     * object bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * until the caller attaches it somewhere.
     */
    @NonNull
    public static ActivityGetCrossSellConsentsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
     * view; a null parent with attachToParent false is allowed.
     */
    @NonNull
    public static ActivityGetCrossSellConsentsBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here even when attaching keeps the inflater's return value equal to the
        // layout's own root. With true it would return parent instead, and bind would then search
        // the wrong view. The parent is still passed so the root's layout params are created for
        // that parent type.
        View root = inflater.inflate(R.layout.activity_get_cross_sell_consents, parent, false);
        if (attachToParent) {
            // Attached only after inflation, so root is still the layout's own top view when
            // handed to bind below.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a view inflated elsewhere or by the inflate methods above and turns it into a
     * binding or throws; it never returns null.
     */
    @NonNull
    public static ActivityGetCrossSellConsentsBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one aborts binding.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it. At
        // that point id still holds the resource id being searched, so the message names exactly
        // the view that failed. Reaching the end of the block without a break means every lookup
        // succeeded, and the method returns from inside it.
        missingId:
        {
            id = R.id.btnSubmit;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when no view has the id. The generic result is cast to Button on
            // assignment, so a view of another class under this id throws ClassCastException
            // rather than breaking out.
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.rcyconsenttext;
            RecyclerView rcyconsenttext = ViewBindings.findChildViewById(rootView, id);
            if (rcyconsenttext == null) {
                break missingId;
            }

            id = R.id.rdDepositeNo;
            RadioButton rdDepositeNo = ViewBindings.findChildViewById(rootView, id);
            if (rdDepositeNo == null) {
                break missingId;
            }

            id = R.id.rdDepositeYes;
            RadioButton rdDepositeYes = ViewBindings.findChildViewById(rootView, id);
            if (rdDepositeYes == null) {
                break missingId;
            }

            id = R.id.rdInsuranceNo;
            RadioButton rdInsuranceNo = ViewBindings.findChildViewById(rootView, id);
            if (rdInsuranceNo == null) {
                break missingId;
            }

            id = R.id.rdInsuranceYes;
            RadioButton rdInsuranceYes = ViewBindings.findChildViewById(rootView, id);
            if (rdInsuranceYes == null) {
                break missingId;
            }

            id = R.id.rdInvestmentNo;
            RadioButton rdInvestmentNo = ViewBindings.findChildViewById(rootView, id);
            if (rdInvestmentNo == null) {
                break missingId;
            }

            id = R.id.rdInvestmentYes;
            RadioButton rdInvestmentYes = ViewBindings.findChildViewById(rootView, id);
            if (rdInvestmentYes == null) {
                break missingId;
            }

            id = R.id.rdLoansCardNo;
            RadioButton rdLoansCardNo = ViewBindings.findChildViewById(rootView, id);
            if (rdLoansCardNo == null) {
                break missingId;
            }

            id = R.id.rdLoansCardYes;
            RadioButton rdLoansCardYes = ViewBindings.findChildViewById(rootView, id);
            if (rdLoansCardYes == null) {
                break missingId;
            }

            id = R.id.rdPaymentProductNo;
            RadioButton rdPaymentProductNo = ViewBindings.findChildViewById(rootView, id);
            if (rdPaymentProductNo == null) {
                break missingId;
            }

            id = R.id.rdPaymentProductYes;
            RadioButton rdPaymentProductYes = ViewBindings.findChildViewById(rootView, id);
            if (rdPaymentProductYes == null) {
                break missingId;
            }

            id = R.id.rdPrepaidProductNo;
            RadioButton rdPrepaidProductNo = ViewBindings.findChildViewById(rootView, id);
            if (rdPrepaidProductNo == null) {
                break missingId;
            }

            id = R.id.rdPrepaidProductYes;
            RadioButton rdPrepaidProductYes = ViewBindings.findChildViewById(rootView, id);
            if (rdPrepaidProductYes == null) {
                break missingId;
            }

            // Lookup order only decides which id is reported: if both rdgDeposite and rlttop were
            // absent, the break here fires first and rlttop is never searched.
            id = R.id.rdgDeposite;
            RadioGroup rdgDeposite = ViewBindings.findChildViewById(rootView, id);
            if (rdgDeposite == null) {
                break missingId;
            }

            id = R.id.rdgInsurance;
            RadioGroup rdgInsurance = ViewBindings.findChildViewById(rootView, id);
            if (rdgInsurance == null) {
                break missingId;
            }

            id = R.id.rdgInvestments;
            RadioGroup rdgInvestments = ViewBindings.findChildViewById(rootView, id);
            if (rdgInvestments == null) {
                break missingId;
            }

            id = R.id.rdgLoansCards;
            RadioGroup rdgLoansCards = ViewBindings.findChildViewById(rootView, id);
            if (rdgLoansCards == null) {
                break missingId;
            }

            id = R.id.rdgPaymentProduct;
            RadioGroup rdgPaymentProduct = ViewBindings.findChildViewById(rootView, id);
            if (rdgPaymentProduct == null) {
                break missingId;
            }

            id = R.id.rdgPrepaidProduct;
            RadioGroup rdgPrepaidProduct = ViewBindings.findChildViewById(rootView, id);
            if (rdgPrepaidProduct == null) {
                break missingId;
            }

            id = R.id.rlttop;
            LinearLayout rlttop = ViewBindings.findChildViewById(rootView, id);
            if (rlttop == null) {
                break missingId;
            }

            id = R.id.switchAgreeAll;
            SwitchCompat switchAgreeAll = ViewBindings.findChildViewById(rootView, id);
            if (switchAgreeAll == null) {
                break missingId;
            }

            id = R.id.txtHeaderText;
            CustomYesPay_SDK_TextView txtHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderText == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // fails here with ClassCastException even though every child was found. Arguments
            // follow the constructor's parameter order, which matches the lookup order above.
            return new ActivityGetCrossSellConsentsBinding((RelativeLayout) rootView, btnSubmit, rcyconsenttext,
                    rdDepositeNo, rdDepositeYes, rdInsuranceNo, rdInsuranceYes, rdInvestmentNo, rdInvestmentYes,
                    rdLoansCardNo, rdLoansCardYes, rdPaymentProductNo, rdPaymentProductYes, rdPrepaidProductNo,
                    rdPrepaidProductYes, rdgDeposite, rdgInsurance, rdgInvestments, rdgLoansCards, rdgPaymentProduct,
                    rdgPrepaidProduct, rlttop, switchAgreeAll, txtHeaderText);
        }
        // Only reached through a break. getResourceName turns the numeric id into its full
        // package:id/entry name, so a missing rcyconsenttext is reported as "Missing required view
        // with ID: " followed by a name ending in id/rcyconsenttext.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning a binding with a null field, keeps the NonNull
        // promise on every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
