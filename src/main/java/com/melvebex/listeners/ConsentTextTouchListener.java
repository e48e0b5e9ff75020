/*
 * Acts only on a finger lift over the consent text, using the holder's checkbox and the adapter's
 * context to host the legal-page sheet. Other touch actions return false, so the view's own touch
 * handling still runs.
 */
package com.melvebex.listeners;

import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melvebex.Adapter.SDKAadhaarConsentAdapter;
import com.melvebex.Fragment.BottomShowDetails;

/**
 * Touch handler for the consent text. A tap on a link takes the page name from
 * the text's first URLSpan and either shows the two listed legal pages in a
 * bottom sheet (toggling the checkbox) or passes the tap to the touched
 * ClickableSpan; a tap on plain text toggles the checkbox.
 */
public final class ConsentTextTouchListener implements View.OnTouchListener {

    public final SDKAadhaarConsentAdapter adapter;
    public final ConsentViewHolder consentToggle;

    public ConsentTextTouchListener(SDKAadhaarConsentAdapter adapter, ConsentViewHolder consentHolder) {
        this.adapter = adapter;
        this.consentToggle = consentHolder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Only a tap on a ClickableSpan sets this to true. A plain-text tap toggles the checkbox
        // but still reports the touch as unhandled.
        boolean handled = false;
        TextView textView = (TextView) view;
        // The text must be Spannable or this cast throws, and the cast runs for every touch
        // action.
        Spannable cs = (Spannable) textView.getText();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Spanned buffer = cs;
            Layout layout = textView.getLayout();
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts the touch point to a character offset. Padding is subtracted and scroll is
            // added to get layout coordinates, then the line comes from y and the offset within
            // that line from x.
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(((View) textView).getScrollY() + (y - textView.getTotalPaddingTop())), ((View) textView).getScrollX() + (x - textView.getTotalPaddingLeft()));
            ClickableSpan[] clickableSpans = (ClickableSpan[]) buffer.getSpans(offset, offset, ClickableSpan.class);
            // The page name comes from the URLSpan at the touched character, if there is one.
            URLSpan[] urlSpans = (URLSpan[]) buffer.getSpans(offset, offset, URLSpan.class);
            // Any ClickableSpan at the offset counts as a link even with no URLSpan there. The URL
            // then stays empty and the tap goes to the ClickableSpan.
            if (clickableSpans.length != 0) {
                String url = urlSpans.length != 0 ? urlSpans[0].getURL() : "";
                String extractedSubstring = "";
                // Removes right double quotation marks and keeps the text after the last slash. A
                // URL ending in /general-terms-and-conditions.html” yields
                // general-terms-and-conditions.html, and a URL ending in a slash leaves the name
                // empty.
                String cleanedUrl = url.replaceAll("”", "");
                int lastSlashIndex = cleanedUrl.lastIndexOf("/");
                if (lastSlashIndex != -1 && lastSlashIndex < cleanedUrl.length() - 1) {
                    extractedSubstring = cleanedUrl.substring(lastSlashIndex + 1);
                } else {
                    Log.d("Tap", "No slash found or nothing after the last slash.");
                }
                if (extractedSubstring.equals("general-terms-and-conditions.html") || extractedSubstring.equals("yes-bank-onboarding-declaration.html")) {
                    // The sheet gets the full quote-stripped URL, not only the file name.
                    BottomSheetDialogFragment bottomSheetDialogFragment = new BottomShowDetails(
                            "YesBank",
                            url.replaceAll("”", ""),
                            "aadharConsent"
                    );
                    // With cancelable false, the sheet cannot be closed by tapping outside it or
                    // by pressing back.
                    bottomSheetDialogFragment.setCancelable(false);
                    // adapter.ctx must be an AppCompatActivity or this cast throws.
                    FragmentManager supportFragmentManager = ((AppCompatActivity) this.adapter.ctx).getSupportFragmentManager();
                    bottomSheetDialogFragment.show(supportFragmentManager, "addBottomDialogFragment");
                    // Opening a legal page also flips the checkbox, just as a plain-text tap does.
                    if (!((CompoundButton) this.consentToggle.checkBox).isChecked()) {
                        ((CompoundButton) this.consentToggle.checkBox).setChecked(true);
                    } else {
                        ((CompoundButton) this.consentToggle.checkBox).setChecked(false);
                    }
                } else {
                    // For other links, only the first ClickableSpan at the offset is run.
                    clickableSpans[0].onClick(textView);
                }
                Log.d("Tap", "Clicked on hyperlink");
                handled = true;
            } else {
                if (!((CompoundButton) this.consentToggle.checkBox).isChecked()) {
                    ((CompoundButton) this.consentToggle.checkBox).setChecked(true);
                } else {
                    ((CompoundButton) this.consentToggle.checkBox).setChecked(false);
                }
                Log.d("Tap", "Clicked on normal text");
            }
        }
        // True only for a link tap on ACTION_UP.
        return handled;
    }
}
