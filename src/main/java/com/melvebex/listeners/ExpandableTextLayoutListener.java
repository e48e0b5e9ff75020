package com.melvebex.listeners;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.melvebex.Utils.ExpandableTextView;

/**
 * Fires once the layout pass is complete on the "See More / See Less" expandable
 * view. Computes how many characters fit in the collapsed line budget, appends
 * the gesture text, and replaces it with a styled span whose click toggles expansion.
 */
public final class ExpandableTextLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final ExpandableTextView view;

    public ExpandableTextLayoutListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public final void onGlobalLayout() {
        this.view.textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        int lineCount = this.view.textView.getLayout().getLineCount();
        // The label follows the current flag: "See More" while expanded is set, "See Less"
        // otherwise.
        String action = this.view.expanded ? "More" : "Less";
        String seeText = "See ".concat(action);
        String text;
        int lineEnd;
        // Text within the budget keeps its full length. It gets no span because the check below
        // fails.
        if (lineCount <= this.view.maxCollapsedLines) {
            lineEnd = this.view.textView.getLayout().getLineEnd(this.view.textView.getLayout().getLineCount() - 1);
            text = this.view.textView.getText().subSequence(0, lineEnd).toString();
        } else if (this.view.expanded && this.view.maxCollapsedLines > 0 && this.view.textView.getLineCount() >= this.view.maxCollapsedLines) {
            // Trims the last collapsed line so the label fits. For example, lineEnd 120 with "See
            // More" (8 chars) keeps 113 characters, then a space and the label. A lineEnd below the
            // label length minus one keeps no characters.
            lineEnd = this.view.textView.getLayout().getLineEnd(this.view.maxCollapsedLines - 1);
            text = this.view.textView.getText().subSequence(0, Math.max(0, (lineEnd - seeText.length()) + 1)) + " " + seeText;
        } else {
            lineEnd = this.view.textView.getLayout().getLineEnd(this.view.textView.getLayout().getLineCount() - 1);
            text = this.view.textView.getText().subSequence(0, lineEnd) + " " + seeText;
        }
        this.view.textView.setText(text);
        this.view.textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The span runs from the label to the end of the text, and is only added when lines exceed
        // the budget.
        if (lineCount > this.view.maxCollapsedLines) {
            TextView tv = this.view.textView;
            String txt = this.view.textView.getText().toString();
            SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
            if (txt.contains(seeText)) {
                ssb.setSpan(new ExpandTextSpan(this.view), txt.indexOf(seeText), txt.length(), 0);
            }
            tv.setText(ssb, TextView.BufferType.SPANNABLE);
        }
        this.view.textView.setSelected(true);
    }
}
