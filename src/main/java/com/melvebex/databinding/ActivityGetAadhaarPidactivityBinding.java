/*
 * Wraps the activity_get_aadhaar_pidactivity layout, whose root is a ConstraintLayout, and exposes
 * only that root because no child views are bound.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

@SuppressWarnings("unchecked")
public final class ActivityGetAadhaarPidactivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public ActivityGetAadhaarPidactivityBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetAadhaarPidactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetAadhaarPidactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_get_aadhaar_pidactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetAadhaarPidactivityBinding bind(@NonNull View rootView) {
    // Needed because no child lookups run here, and casting null would succeed, leaving a binding
    // with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ActivityGetAadhaarPidactivityBinding((ConstraintLayout) rootView);
  }
}
