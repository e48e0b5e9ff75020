/*
 * Binds the bottom_sheet_keyboard layout, a LinearLayout root holding ten text views and one image
 * view, to final fields. inflate builds the tree and passes its root to bind, which finds button_0
 * through button_9 and then dlt_btn by ID before calling the constructor. A lookup that returns
 * null stops bind and raises an exception naming that ID, so no instance ever holds a null field.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class BottomSheetKeyboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * button0 through button9 come from IDs button_0 through button_9; the Java names drop the
   * underscore.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView button0;

  @NonNull
  public final CustomYesPay_SDK_TextView button1;

  @NonNull
  public final CustomYesPay_SDK_TextView button2;

  @NonNull
  public final CustomYesPay_SDK_TextView button3;

  @NonNull
  public final CustomYesPay_SDK_TextView button4;

  @NonNull
  public final CustomYesPay_SDK_TextView button5;

  @NonNull
  public final CustomYesPay_SDK_TextView button6;

  @NonNull
  public final CustomYesPay_SDK_TextView button7;

  @NonNull
  public final CustomYesPay_SDK_TextView button8;

  @NonNull
  public final CustomYesPay_SDK_TextView button9;

  /**
   * The only ImageView in this layout; it comes from ID dlt_btn and is looked up last.
   */
  @NonNull
  public final ImageView dltBtn;

  /**
   * Assigns fields without validation; only bind checks that every view exists.
   */
  public BottomSheetKeyboardBinding(@NonNull LinearLayout rootView,
      @NonNull CustomYesPay_SDK_TextView button0, @NonNull CustomYesPay_SDK_TextView button1,
      @NonNull CustomYesPay_SDK_TextView button2, @NonNull CustomYesPay_SDK_TextView button3,
      @NonNull CustomYesPay_SDK_TextView button4, @NonNull CustomYesPay_SDK_TextView button5,
      @NonNull CustomYesPay_SDK_TextView button6, @NonNull CustomYesPay_SDK_TextView button7,
      @NonNull CustomYesPay_SDK_TextView button8, @NonNull CustomYesPay_SDK_TextView button9,
      @NonNull ImageView dltBtn) {
    this.root = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.dltBtn = dltBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the root's LayoutParams; attaching is a separate step, so the
    // method still returns the layout root and not parent.
    View root = inflater.inflate(R.layout.bottom_sheet_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Example: if dlt_btn were absent, all ten button lookups would pass, id would hold
      // R.id.dlt_btn at the break, and the message would end in id/dlt_btn.
      id = R.id.button_0;
      CustomYesPay_SDK_TextView button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      CustomYesPay_SDK_TextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      CustomYesPay_SDK_TextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      CustomYesPay_SDK_TextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      CustomYesPay_SDK_TextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      CustomYesPay_SDK_TextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      CustomYesPay_SDK_TextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      CustomYesPay_SDK_TextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      CustomYesPay_SDK_TextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      CustomYesPay_SDK_TextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.dlt_btn;
      ImageView dltBtn = ViewBindings.findChildViewById(rootView, id);
      if (dltBtn == null) {
        break missingId;
      }

      // Casting to LinearLayout here means a root of another type fails with ClassCastException,
      // and only after all child lookups succeed.
      return new BottomSheetKeyboardBinding((LinearLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, dltBtn);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
