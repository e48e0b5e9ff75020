/*
 * Binds a spinner item layout whose root is a RelativeLayout to its single custom text view.
 * inflate builds the view and passes it to bind, which looks up that one text view by id and
 * throws a NullPointerException naming the id if it is absent.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class CustomSpinnerItemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomYesPay_SDK_TextView txtname;

  public CustomSpinnerItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomYesPay_SDK_TextView txtname) {
    this.rootView = rootView;
    this.txtname = txtname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the item view itself; any attaching
    // is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_spinner_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerItemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtname;
      CustomYesPay_SDK_TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Reached only when txtname was found; the cast requires the item's root to be a
      // RelativeLayout.
      return new CustomSpinnerItemsBinding((RelativeLayout) rootView, txtname);
    }
    // With a single lookup, the id reported here is always the txtname id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
