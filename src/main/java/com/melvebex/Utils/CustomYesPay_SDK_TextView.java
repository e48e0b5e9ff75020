/*
 * A TextView that loads its typeface from assets/fonts/ plus the customFont attribute when
 * inflated from XML. The one-argument constructor reads no attributes, so it keeps the default
 * font. A failed load is logged and leaves the current typeface in place.
 */
package com.melvebex.Utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvebex.R;

public class CustomYesPay_SDK_TextView extends  AppCompatTextView{


    public CustomYesPay_SDK_TextView(Context context) {
        super(context);
    }

    public CustomYesPay_SDK_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The attribute is read before recycle(), which hands the TypedArray back for reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomYesPay_SDK_TextView);
        String customFont = a.getString(R.styleable.CustomYesPay_SDK_TextView_customFont);
        setCustomFont(context, customFont);
        a.recycle();
    }

    public CustomYesPay_SDK_TextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomYesPay_SDK_TextView);
        String customFont = a.getString(R.styleable.CustomYesPay_SDK_TextView_customFont);
        setCustomFont(context, customFont);
        a.recycle();
    }

    public boolean setCustomFont(Context context, String asset) {
        Typeface tf = null;
        try {
            // If the attribute is absent, asset is null and the path becomes "fonts/null".
            tf = Typeface.createFromAsset(context.getAssets(), "fonts/" + asset);
        } catch (Exception e) {
            Log.e("CustomTextView", "Unable to load typeface: " + e.getMessage());
            return false;
        }
        // Reached only when loading succeeded; a failure returns false above before this line.
        setTypeface(tf);
        return true;
    }
}
