/*
 * Renders existing-customer consent rows as grey, justified HTML text with a checkbox, using the
 * same row layout as the customer consent adapter. When an entry requires a checkbox, the box is
 * not shown during the bind itself. Instead an EtbShowViewRunnable is scheduled on a shared
 * main-thread handler, with the holder as its token, so a rebind can cancel the earlier task.
 * Checked state is read from the entries, and changes go to a listener that holds this adapter and
 * the bound position.
 */
package com.melvebex.Adapter;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.listeners.EtbConsentCheckBoxToggleListener;
import com.melvebex.listeners.EtbShowViewRunnable;
import com.melvebex.listeners.EtbConsentCheckedChangeListener;
import com.melvebex.listeners.EtbConsentViewHolder;
import com.melvebex.ETBCustomerConsentActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;

import java.util.ArrayList;

public class SDKETBConsentAdapter extends RecyclerView.Adapter<EtbConsentViewHolder> {

    public final ArrayList consentList;

    /**
     * Held for the checked-change listener, which receives this adapter.
     */
    public final ETBCustomerConsentActivity activity;

    /**
     * One handler shared by all holders; each holder is the token of its own pending show task, so
     * tasks can be removed one holder at a time.
     */
    private final Handler showHandler = new Handler(Looper.getMainLooper());

    public SDKETBConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, ETBCustomerConsentActivity getEncryptedAadhaarInfoActivity, String language) {

        this.consentList = customerConsentList;
        this.activity = getEncryptedAadhaarInfoActivity;
    }

    @NonNull
    @Override
    public EtbConsentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_consent_items_layout, parent, false);
        return new EtbConsentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(EtbConsentViewHolder holder, int position) {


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



        // Tapping the consent text is handled by `EtbConsentCheckBoxToggleListener` with this holder.
        holder.consentText.setOnClickListener(new EtbConsentCheckBoxToggleListener(holder));

        // A pending show task from an earlier bind of this holder is dropped.
        showHandler.removeCallbacksAndMessages(holder);

        // Case-insensitive match on "true"; a null value here would throw.
        if (((CustomerConsentList) consentList.get(position)).getIsCheckboxRequired().equalsIgnoreCase("true")) {

            // The show task runs 150 ms after binding; postAtTime expects a time on the
            // uptimeMillis clock, and the holder is the token that removeCallbacksAndMessages
            // matches on the next bind.
            showHandler.postAtTime(new EtbShowViewRunnable(holder), holder, SystemClock.uptimeMillis() + 150);

        } else {

            // GONE takes the box out of the layout, and with the cancel above no stale show task
            // can bring it back for this row.
            holder.checkBox.setVisibility(View.GONE);

        }

        // The old listener is detached before the state is restored, so setChecked cannot report
        // into the entry of the holder's previous position.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(((CustomerConsentList) consentList.get(position)).isIschecked());
        holder.checkBox.setOnCheckedChangeListener(new EtbConsentCheckedChangeListener(SDKETBConsentAdapter.this,position));

    }

    @Override
    public int getItemCount() {

        return consentList.size();
    }
}
