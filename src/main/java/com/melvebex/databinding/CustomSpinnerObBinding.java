/*
 * Binds a spinner layout whose root is a LinearLayout to its one custom text view. inflate creates
 * the view and passes it to bind; bind finds spinner_text by id and throws a NullPointerException
 * with the resource name when that view is missing.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class CustomSpinnerObBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomYesPay_SDK_TextView spinnerText;

  public CustomSpinnerObBinding(@NonNull LinearLayout rootView,
      @NonNull CustomYesPay_SDK_TextView spinnerText) {
    this.rootView = rootView;
    this.spinnerText = spinnerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only provides layout parameters unless
    // attachToParent requests the explicit addView, which then needs that parent.
    View root = inflater.inflate(R.layout.custom_spinner_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerObBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.spinner_text;
      CustomYesPay_SDK_TextView spinnerText = ViewBindings.findChildViewById(rootView, id);
      if (spinnerText == null) {
        break missingId;
      }

      // Succeeds only when spinner_text exists and the root is a LinearLayout; another root type
      // fails this cast with a ClassCastException.
      return new CustomSpinnerObBinding((LinearLayout) rootView, spinnerText);
    }
    // Only reachable through the break, so id is the spinner_text id whose full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
