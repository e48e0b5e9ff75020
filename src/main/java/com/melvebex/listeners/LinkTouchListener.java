/*
 * Lets the text of a consent row act both as a checkbox toggle and as a set of links. When the
 * finger lifts, it maps the touch point to a character offset in the TextView's layout and looks
 * for a ClickableSpan at that offset. Two named document pages open in a BottomShowDetails sheet
 * and also flip the row's checkbox. Any other link runs its own click, and a touch on plain text
 * only flips the checkbox.
 */
package com.melvebex.listeners;

import android.text.Layout;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melvebex.Adapter.SDKCkycAadhaarConsentAdapter;
import com.melvebex.Fragment.BottomShowDetails;

public final class LinkTouchListener implements View.OnTouchListener {
    public final CkycConsentViewHolder holder;
    public final SDKCkycAadhaarConsentAdapter adapter;

    public LinkTouchListener(SDKCkycAadhaarConsentAdapter adapter, CkycConsentViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TextView widget = (TextView) v;
        Object text = widget.getText();
        // The TextView must hold Spannable text, or this cast throws.
        Spannable buffer = (Spannable) text;
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Touch coordinates are relative to the view, so padding is subtracted and scroll
            // added to reach layout coordinates; for example, a touch at x=50 with 16 of left
            // padding and no scroll maps to layout x=34.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            URLSpan[] result = buffer.getSpans(off, off, URLSpan.class);
            String url = "";

            if (link.length != 0) {
                // The URL is taken from the URLSpan at the touched character, if there is one.
                String originalString = result.length != 0 ? result[0].getURL() : "";
                // Strips right double quotation marks, then keeps only what follows the last
                // slash. For example, "a/b/general-terms-and-conditions.html" gives
                // "general-terms-and-conditions.html", while a URL ending in "/" or having no
                // slash leaves url empty.
                String stringWithoutQuotes = originalString.replaceAll("\u201d", "");
                int lastSlashIndex = stringWithoutQuotes.lastIndexOf("/");
                if (lastSlashIndex != -1 && lastSlashIndex < stringWithoutQuotes.length() - 1) {
                    url = stringWithoutQuotes.substring(lastSlashIndex + 1);
                } else {
                    Log.d("Tap", "No slash found or nothing after the last slash.");
                }

                // Only these two page names open the in-app sheet; any other value, including an
                // empty url, falls through to the span's own onClick.
                if (url.equals("general-terms-and-conditions.html") || url.equals("yes-bank-onboarding-declaration.html")) {
                    BottomShowDetails bottomSheetFullScreenFragment = new BottomShowDetails("SampleLender", originalString.replaceAll("\u201d", ""), "aadharConsent");
                    bottomSheetFullScreenFragment.setCancelable(false);
                    bottomSheetFullScreenFragment.show(((AppCompatActivity) adapter.ctx).getSupportFragmentManager(), "addBottomDialogFragment");
                    // These two pages flip the checkbox as well, just as a tap on plain text does.
                    if (!holder.checkBox.isChecked()) {
                        holder.checkBox.setChecked(true);
                    } else {
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    link[0].onClick(widget);
                }
                Log.d("Tap", "Clicked on hyperlink");
                // Returning true consumes a link tap; plain-text taps and every other touch action
                // return false, so the TextView still receives them.
                return true;
            } else {
                if (!holder.checkBox.isChecked()) {
                    holder.checkBox.setChecked(true);
                } else {
                    holder.checkBox.setChecked(false);
                }
                Log.d("Tap", "Clicked on normal text");
            }
        }
        return false;
    }
}
