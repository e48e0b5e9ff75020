/*
 * Renders customer consent rows as grey, justified HTML text with a checkbox whose visibility
 * follows the entry's getIsCheckboxRequired string. Taps on the text go to a
 * CustomerConsentCheckBoxToggleListener built with the holder. Checkbox changes go to a
 * CustomerConsentCheckedChangeListener built with this adapter and the bound position. Checked
 * state lives in the entries and is copied into the checkbox on every bind.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.listeners.CustomerConsentCheckBoxToggleListener;
import com.melvebex.listeners.CustomerConsentCheckedChangeListener;
import com.melvebex.listeners.CustomerConsentViewHolder;
import com.melvebex.GetCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;

import java.util.ArrayList;

public class SDKCustomerConsentAdapter extends RecyclerView.Adapter<CustomerConsentViewHolder> {

    /**
     * Raw list held by reference; entries are cast to CustomerConsentList on each access.
     */
    public final ArrayList consentList;
    public final GetCustomerConsentActivity activity;
    public final String language;

    public SDKCustomerConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, GetCustomerConsentActivity getCustomerConsentActivity, String language) {

        this.consentList = customerConsentList;
        this.language = language;
        this.activity = getCustomerConsentActivity;
    }

    @NonNull
    @Override
    public CustomerConsentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_consent_items_layout, parent, false);
        return new CustomerConsentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomerConsentViewHolder holder, int position) {


        // Same wrapping as the other consent adapters: the text sits in a justified paragraph
        // inside a grey font tag.
        String text0 = "<html><body><p align=\"justify\">";
        String text = ((CustomerConsentList) consentList.get(position)).getConsentText();
        String text1 = "</p></body></html>";
        String text2 = "<font color='grey'>";
        String text3 = "</font>";

        String newString =  text0 + text + text1;

        String fisrtPart = text2 + newString + text3;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.consentText.setText(Html.fromHtml(fisrtPart, Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING));
        } else {
            holder.consentText.setText(Html.fromHtml(fisrtPart));
        }


        // to check the checkbox when clicking the consent text
        holder.consentText.setOnClickListener(new CustomerConsentCheckBoxToggleListener(holder));

        // The check is case-insensitive against "true", so "TRUE" shows the box; any other value
        // makes it INVISIBLE, which keeps its space in the layout. A null value would throw.
        if (((CustomerConsentList) consentList.get(position)).getIsCheckboxRequired().equalsIgnoreCase("true")) {

            holder.checkBox.setVisibility(View.VISIBLE);

        } else {

            holder.checkBox.setVisibility(View.INVISIBLE);

        }

        // The listener is cleared before setChecked so that restoring state on a recycled holder
        // does not fire the previous row's listener into the wrong entry; the new listener is
        // attached only afterwards.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(((CustomerConsentList) consentList.get(position)).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new CustomerConsentCheckedChangeListener(SDKCustomerConsentAdapter.this,position));

        //text languages manager
        if ( (((CustomerConsentList) consentList.get(position)).getLanguageCode() != null) && (!(((CustomerConsentList) consentList.get(position)).getLanguageCode().equalsIgnoreCase("")))) {

           if (language.equalsIgnoreCase(((CustomerConsentList) consentList.get(position)).getLanguageCode()))
            {

            }
        }


    }

    @Override
    public int getItemCount() {

        return consentList.size();
    }
}
