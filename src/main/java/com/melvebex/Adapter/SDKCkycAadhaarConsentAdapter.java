/*
 * Renders consent rows for the CKYC and encrypted Aadhaar screens; each row has grey, justified
 * HTML text, a checkbox, a speaker image, an expand toggle and a divider. Each constructor stores
 * the list, context, speech engine and one activity. On every bind the entry's checked flag is
 * pushed into the checkbox, and listeners are attached: some hold the holder, others hold this
 * adapter and the bound position. Expansion state is kept in each entry and flipped by the toggle,
 * followed by notifyItemChanged so that row rebinds.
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

import com.melvebex.listeners.LinkTouchListener;
import com.melvebex.listeners.TtsClickListener;
import com.melvebex.listeners.CheckBoxToggleListener;
import com.melvebex.listeners.ConsentCheckedChangeListener;
import com.melvebex.listeners.VisibilityRunnable;
import com.melvebex.listeners.CkycConsentViewHolder;
import com.melvebex.ActivityCKYCAadhaarConsent;
import com.melvebex.GetEncryptedAadhaarInfoActivity;
import com.melvebex.Modules.CustomerConsentList;
import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;

import java.util.ArrayList;

public class SDKCkycAadhaarConsentAdapter extends RecyclerView.Adapter<CkycConsentViewHolder> {

    /**
     * Typed list held by reference; the caller's entries are read and changed in place by the
     * toggle lambda.
     */
    public final ArrayList<CustomerConsentList> consentList;
    public final Context ctx;
    public final AppCompatActivity activity;
    /**
     * Speech engine owned by the calling activity; this adapter only keeps a reference to it.
     */
    public final TextToSpeech textToSpeech;

    public SDKCkycAadhaarConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, GetEncryptedAadhaarInfoActivity getEncryptedAadhaarInfoActivity, String language, TextToSpeech textToSpeech, boolean isShowSpeak) {

        this.ctx = context;
        this.consentList = customerConsentList;
        this.textToSpeech = textToSpeech;
        this.activity = getEncryptedAadhaarInfoActivity;
    }

    public SDKCkycAadhaarConsentAdapter(ArrayList<CustomerConsentList> customerConsentList, Context context, ActivityCKYCAadhaarConsent activityCKYCAadhaarConsent, String language, TextToSpeech textToSpeech, boolean isShowSpeak, boolean isCkyc) {

        this.ctx = context;
        this.consentList = customerConsentList;
        this.textToSpeech = textToSpeech;
        this.activity = activityCKYCAadhaarConsent;
    }

    @NonNull
    @Override
    public CkycConsentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same row layout as the non-CKYC Aadhaar adapter, bound through
        // CkycConsentViewHolder.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.aadhar_consent_items_layout, parent, false);
        return new CkycConsentViewHolder(v);
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public void onBindViewHolder(CkycConsentViewHolder holder, int position) {


        ExpandableTextView expandableTextView = new ExpandableTextView(ctx);


        // Builds grey, justified markup around the raw consent text; a text of "OK" is parsed as a
        // justified paragraph "OK" in grey.
        String text0 = "<html><body><p align=\"justify\">";
        String text = ((CustomerConsentList) consentList.get(position)).getConsentText();
        String text1 = "</p></body></html>";
        String text2 = "<font color='grey'>";
        String text3 = "</font>";

        String newString =  text0 + text + text1;

        String fisrtPart = text2 + newString + text3;


        // API 24 and above get the compact flags; earlier versions fall back to the legacy
        // fromHtml overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.consentText.setText(Html.fromHtml(fisrtPart, Html.FROM_HTML_MODE_COMPACT|Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING));
        } else {
            holder.consentText.setText(Html.fromHtml(fisrtPart));
        }

        holder.consentText.setMovementMethod(LinkMovementMethod.getInstance());

        // The row's checkbox is set from the entry so a recycled holder shows the right state.
        if (((CustomerConsentList) consentList.get(position)).isIschecked()) {

            holder.checkBox.setChecked(true);

        } else {

            holder.checkBox.setChecked(false);
        }

        //Click Logic
        holder.toggleView.setOnClickListener(v -> {

            // Reads the expanded flag at the position captured when this row was bound.
            boolean expanded = ((CustomerConsentList) consentList.get(position)).isExpanded();

            // Change the state
            ((CustomerConsentList) consentList.get(position)).setExpanded(!expanded);

            // Notify the adapter that item has changed
            notifyItemChanged(position);
        });

        //prevent link highlight stuff happen
        holder.consentText.setOnTouchListener(new LinkTouchListener(SDKCkycAadhaarConsentAdapter.this,holder));

        // to speak the consenttext
        holder.speakerImage.setOnClickListener(new TtsClickListener(SDKCkycAadhaarConsentAdapter.this,position));

        //to check/Uncheck the checkbox when clicking anywhere in consent row
        holder.cardViewContainer.setOnClickListener(new CheckBoxToggleListener(holder));

        // Checkbox changes go to a listener tied to this adapter and the bound index.
        holder.checkBox.setOnCheckedChangeListener(new ConsentCheckedChangeListener(SDKCkycAadhaarConsentAdapter.this,position));

        // Exact, case-sensitive title match; the matching row's VisibilityRunnable runs on the
        // main thread 150 ms later, and a null title would throw here.
        if (((CustomerConsentList) consentList.get(position)).getConsentTitle().equals("Aadhaar_consent")){

            // you can use Runnable() class to pass this method to the queue of functions/methods to be executed on main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new VisibilityRunnable(holder),150);

        }

        // The final row drops its divider; with a single entry, position 0 is last and shows none.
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
