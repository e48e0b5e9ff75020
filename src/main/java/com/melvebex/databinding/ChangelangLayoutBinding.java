/*
 * Binds a language-change layout to typed view references: inflate creates the tree, and bind
 * finds two linear layouts, a RecyclerView and a custom text view by id and passes them with the
 * root to the constructor. A missing id ends the lookup with a NullPointerException naming it, so
 * no partly filled binding is returned.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

public final class ChangelangLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrCancel;

  @NonNull
  public final LinearLayout lnrSave;

  @NonNull
  public final RecyclerView rcylanglist;

  @NonNull
  public final CustomYesPay_SDK_TextView txtChangeLAng;

  public ChangelangLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrCancel, @NonNull LinearLayout lnrSave,
      @NonNull RecyclerView rcylanglist, @NonNull CustomYesPay_SDK_TextView txtChangeLAng) {
    this.rootView = rootView;
    this.lnrCancel = lnrCancel;
    this.lnrSave = lnrSave;
    this.rcylanglist = rcylanglist;
    this.txtChangeLAng = txtChangeLAng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangelangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangelangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root stays the layout's own top view; a given parent
    // supplies only layout parameters unless attachToParent asks for the manual addView below,
    // which requires that parent to be non-null.
    View root = inflater.inflate(R.layout.changelang_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangelangLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four lookups run in a fixed order, from lnrCancel through txtChangeLAng; when several views
    // are absent, only the first missing one in that order is named.
    missingId: {
      id = R.id.lnrCancel;
      LinearLayout lnrCancel = ViewBindings.findChildViewById(rootView, id);
      if (lnrCancel == null) {
        break missingId;
      }

      id = R.id.lnrSave;
      LinearLayout lnrSave = ViewBindings.findChildViewById(rootView, id);
      if (lnrSave == null) {
        break missingId;
      }

      id = R.id.rcylanglist;
      RecyclerView rcylanglist = ViewBindings.findChildViewById(rootView, id);
      if (rcylanglist == null) {
        break missingId;
      }

      id = R.id.txtChangeLAng;
      CustomYesPay_SDK_TextView txtChangeLAng = ViewBindings.findChildViewById(rootView, id);
      if (txtChangeLAng == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so passing a tree with another root type fails
      // even when all four children exist.
      return new ChangelangLayoutBinding((RelativeLayout) rootView, lnrCancel, lnrSave, rcylanglist,
          txtChangeLAng);
    }
    // The exception message carries the resource name from getResourceName, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
