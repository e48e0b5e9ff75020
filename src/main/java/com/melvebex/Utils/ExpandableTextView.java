/*
 * Text view that, if it has text when constructed, keeps that text in its tag, applies the
 * GothamBook.ttf asset font and registers an ExpandableTextLayoutListener on its view tree. All
 * three constructors set the static context and the self-reference before calling initViews, which
 * relies on both.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvebex.listeners.ExpandableTextLayoutListener;

public class ExpandableTextView extends AppCompatTextView {
    public final ExpandableTextView textView;
    /**
     * Static, so every constructor overwrites it, and all instances see the application context
     * of the most recently created one.
     */
    public static Context context;


    public int maxCollapsedLines = 2;
    public boolean expanded = true;


    public ExpandableTextView(Context context) {
        super(context);
        this.context = context.getApplicationContext();
        textView = this;
        initViews();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context.getApplicationContext();
        textView = this;
        initViews();

    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context.getApplicationContext();
        textView = this;
        initViews();

    }

    public void initViews() {
        // A view created with only a Context has no text yet, so it returns here without tag, font
        // or listener.
        if (textView.getText().toString().isEmpty()) return;
        // An existing tag is kept rather than overwritten with the text.
        if (textView.getTag() == null) textView.setTag(textView.getText());
        // A new Typeface is loaded for each instance with text, and createFromAsset throws if the
        // asset is missing.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "GothamBook.ttf"));
        textView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new ExpandableTextLayoutListener(this));
    }
}
