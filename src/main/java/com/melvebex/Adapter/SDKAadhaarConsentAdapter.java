/*
 * Displays consent statements from CustomerConsentList entries; each row holds grey, justified
 * HTML text, a checkbox, a speaker icon, an expand toggle and a divider. The three constructors
 * differ only in which activity ends up in the activity field. Binding copies the entry's checked
 * flag into the checkbox and then wires the row's listeners, each built from this adapter or the
 * holder plus the bound position. The toggle flips the entry's expanded flag and requests a rebind
 * of that position, so the state lives in the entry rather than in the view.
 */
package com.melvebex.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvebex.listeners.ConsentViewHolder;
import com.melvebex.listeners.ConsentTextTouchListener;
import com.melvebex.listeners.ConsentSpeakClickListener;
import com.melvebex.listeners.AadhaarConsentCheckBoxToggleListener;
import com.melvebex.listeners.ConsentCheckChangeListener;
import com.melvebex.listeners.ShowViewRunnable;
import com.melvebex.ActivityCKYCAadhaarConsent;
import com.melvebex.GetCrossSellConsentActivity;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;

import java.util.ArrayList;

public class SDKAadhaarConsentAdapter extends RecyclerView.Adapter<ConsentViewHolder> {

    /**
     * Raw list held by reference; each read casts the entry to CustomerConsentList.
     */
    public final ArrayList consentList;
    public final Context ctx;
    public final AppCompatActivity activity;
    /**
     * Speech engine supplied by the caller; no code here creates it or shuts it down.
     */
    public final TextToSpeech textToSpeech;

    public SDKAadhaarConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity, String language, TextToSpeech textToSpeech, boolean isShowSpeak) {

        this.ctx = context;
        this.consentList = customerConsentList;
        this.textToSpeech = textToSpeech;
        this.activity = getEncryptedAadhaarInfoActivity;
    }

    public SDKAadhaarConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, ActivityCKYCAadhaarConsent activityCKYCAadhaarConsent, String language, TextToSpeech textToSpeech, boolean isShowSpeak, boolean isCkyc) {

        this.ctx = context;
        this.consentList = customerConsentList;
        this.textToSpeech = textToSpeech;
        this.activity = activityCKYCAadhaarConsent;
    }
    public SDKAadhaarConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, GetCrossSellConsentActivity getCrossSellConsentActivity, String language, TextToSpeech textToSpeech) {

        this.ctx = context;
        this.consentList = customerConsentList;
        this.textToSpeech = textToSpeech;
        this.activity = getCrossSellConsentActivity;
    }

    @NonNull
    @Override
    public ConsentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aadhar_consent_items_layout, parent, false);
        return new ConsentViewHolder(v);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public void onBindViewHolder(ConsentViewHolder holder, int position) {


        ExpandableTextView expandableTextView = new ExpandableTextView(ctx);


        String text0 = "<html><body><p align=\"justify\">";
        String text = ((CustomerConsentList) consentList.get(position)).getConsentText();
        String text1 = "</p></body></html>";
        String text2 = "<font color='grey'>";
        String text3 = "</font>";

        String newString =  text0 + text + text1;

        String fisrtPart = text2 + newString + text3;


        // From API 24 the compact mode and heading line-break flags are passed; older versions use
        // the single-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.consentText.setText(Html.fromHtml(fisrtPart, Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING));
        } else {
            holder.consentText.setText(Html.fromHtml(fisrtPart));
        }

        // LinkMovementMethod makes links in the parsed HTML respond to taps.
        holder.consentText.setMovementMethod(LinkMovementMethod.getInstance());

        // The checkbox mirrors the entry's stored flag, because recycled holders carry no reliable
        // state of their own.
        if (((CustomerConsentList) consentList.get(position)).isIschecked()) {

            holder.checkBox.setChecked(true);

        } else {

            holder.checkBox.setChecked(false);
        }

        //Click Logic
        holder.toggleText.setOnClickListener(v -> {

            // The lambda captures the position bound here, then reads and flips the entry at that
            // index.
            boolean expanded = ((CustomerConsentList) consentList.get(position)).isExpanded();

            // Change the state
            ((CustomerConsentList) consentList.get(position)).setExpanded(!expanded);

            // Notify the adapter that item has changed
            notifyItemChanged(position);
        });

        //prevent link highlight stuff happen
        holder.consentText.setOnTouchListener(new ConsentTextTouchListener(SDKAadhaarConsentAdapter.this,holder));

        // to speak the consenttext
        holder.speakerIcon.setOnClickListener(new ConsentSpeakClickListener(SDKAadhaarConsentAdapter.this,position));

        //to check/Uncheck the checkbox when clicking anywhere in consent row
        holder.mainLayout.setOnClickListener(new AadhaarConsentCheckBoxToggleListener(holder));

        // The checked-change listener gets this adapter and the position, so a change can reach
        // the entry at that index.
        holder.checkBox.setOnCheckedChangeListener(new ConsentCheckChangeListener(SDKAadhaarConsentAdapter.this,position));

        // getConsentTitle must not be null; only an entry titled exactly "Aadhaar_consent" gets a
        // ShowViewRunnable, posted on the main thread 150 ms after binding.
        if (((CustomerConsentList) consentList.get(position)).getConsentTitle().equals("Aadhaar_consent")){

            // you can use Runnable() class to pass this method to the queue of functions/methods to be executed on main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ShowViewRunnable(holder),150);

        }

        // Only the last row hides its divider; with 4 entries, position 3 hides it and positions 0
        // to 2 show it.
        if (position == consentList.size() - 1) {

            holder.divider.setVisibility(View.GONE);

        } else {

            holder.divider.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public int getItemCount() {

        return consentList.size();
    }

}
