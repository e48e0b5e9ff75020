/*
 * Binds the activity_decipher_info layout, whose binding exposes only its root RelativeLayout.
 * inflate builds the tree and hands it to bind, which checks for null and casts. There are no
 * child lookups, so bind succeeds for any RelativeLayout.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvebex.R;

public final class ActivityDecipherInfoBinding implements ViewBinding {

  public final RelativeLayout root;

  public ActivityDecipherInfoBinding(RelativeLayout root) {
    this.root = root;
  }

  @NonNull
  public static ActivityDecipherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDecipherInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the result; parent only supplies layout params unless
    // attachToParent adds it below.
    View root = inflater.inflate(R.layout.activity_decipher_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDecipherInfoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a RelativeLayout.
    return new ActivityDecipherInfoBinding((RelativeLayout) rootView);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}
