/*
 * Binds the activity_display_web_link layout, exposing its top ConstraintLayout both as root and
 * as main. inflate builds the tree and passes it to bind, which checks for null and casts without
 * any child lookups.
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

public final class ActivityDisplayWebLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout main;

  public final ConstraintLayout root;

  public ActivityDisplayWebLinkBinding(ConstraintLayout root, ConstraintLayout main) {
    this.root = root;
    this.main = main;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDisplayWebLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayWebLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's root as the returned view; attaching, when asked, is done by
    // addView below.
    View root = inflater.inflate(R.layout.activity_display_web_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayWebLinkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is rootView itself rather than a looked-up child, so main and root always refer to the
    // same object; the cast throws ClassCastException for any other view type.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityDisplayWebLinkBinding((ConstraintLayout) rootView, main);
  }
}
