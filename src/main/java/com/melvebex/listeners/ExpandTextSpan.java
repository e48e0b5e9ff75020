/*
 * Label span added to the text by ExpandableTextLayoutListener. A click restores the full text
 * kept in the TextView's tag, flips the expanded flag and calls initViews to lay the text out
 * again.
 */
package com.melvebex.listeners;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melvebex.R;
import com.melvebex.Utils.ExpandableTextView;

/**
 * Clickable span that toggles between the collapsed (3-line) and expanded
 * (no-limit) rendering on the paired {@link ExpandableTextView#textView}.
 */
public final class ExpandTextSpan extends ClickableSpan {

    public final ExpandableTextView expandableView;

    public ExpandTextSpan(ExpandableTextView view) {
        this.expandableView = view;
    }

    @Override
    public final void onClick(View view) {
        this.expandableView.textView.setLayoutParams(this.expandableView.textView.getLayoutParams());
        // The tag must hold the full text; a null tag throws here.
        this.expandableView.textView.setText(this.expandableView.textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        this.expandableView.textView.invalidate();
        ExpandableTextView expandableTextView = this.expandableView;
        // The limit is chosen from the old flag: true gives -1 and false gives 3. The flag is
        // inverted on the next line.
        this.expandableView.maxCollapsedLines = this.expandableView.expanded ? -1 : 3;
        expandableTextView.expanded = !this.expandableView.expanded;
        this.expandableView.initViews();
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        ((Paint) paint).setUnderlineText(true);
        ((Paint) paint).setColor(ExpandableTextView.context.getResources().getColor(R.color.tpt_btn_active_color));
        ((Paint) paint).setTypeface(Typeface.createFromAsset(ExpandableTextView.context.getAssets(), "GothamMedium.ttf"));
    }
}
