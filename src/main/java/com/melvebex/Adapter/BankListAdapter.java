package com.melvebex.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.ETBBankListModule;
import com.melvebex.databinding.CustomSpinnerItemsBinding;

import java.util.ArrayList;

/**
 * Spinner adapter of the customer's bank accounts. Each row shows the account number; row 0 is
 * the "Select Bank Account" placeholder.
 */
public class BankListAdapter extends BaseAdapter {

    /**
     * The list is a raw `ArrayList`, so each element is cast to `ETBBankListModule.AccountDetail`
     * when shown.
     */
    public final ArrayList accountDetails;
    public final ETBCustomerConsentActivity activity;

    public BankListAdapter(ETBCustomerConsentActivity activity, ArrayList accountDetails) {
        this.activity = activity;
        this.accountDetails = accountDetails;
    }

    @Override
    public int getCount() {
        return accountDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return accountDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CustomSpinnerItemsBinding binding = CustomSpinnerItemsBinding.inflate(activity.getLayoutInflater(), parent, false);
        binding.txtname.setText(((ETBBankListModule.AccountDetail) accountDetails.get(position)).getAccountNumber());
        return binding.getRoot();
    }
}
