/*
 * Binds a card-details layout to typed view references. Either inflate overload builds the view
 * tree and passes its root to bind, which looks up 29 child views by id and hands them, with the
 * root, to the constructor. Lookup stops at the first absent id and throws a NullPointerException
 * naming that resource, so a caller gets either a binding with every field set or an exception.
 * The fields fall into two parallel groups, the second group's names prefixed with vertical. Each
 * group has its own progress bar, eye image, card image and name, card number, cvv and valid-till
 * text views.
 */
package com.melvebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.melvebex.R;
import com.melvebex.Utils.CustomYesPay_SDK_TextView;

/**
 * Instances hold only final references fixed at construction, so a binding keeps pointing at the
 * views of the tree it was built from, even after that tree is replaced on screen.
 */
public final class BottomViewCardDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind casts the passed root to
   * RelativeLayout, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imgCross;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ShapeableImageView imgcardview;

  @NonNull
  public final ImageView imgcopy;

  @NonNull
  public final RelativeLayout rltCard;

  @NonNull
  public final RelativeLayout rltVerticalCard;

  @NonNull
  public final RelativeLayout rltcards;

  @NonNull
  public final RelativeLayout rlttop;

  @NonNull
  public final CustomYesPay_SDK_TextView txtHeaderTittle;

  @NonNull
  public final CustomYesPay_SDK_TextView txtName;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView txtcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlabelcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView txtlabelvalidtill;

  @NonNull
  public final CustomYesPay_SDK_TextView txttimer;

  @NonNull
  public final CustomYesPay_SDK_TextView txtvalidtill;

  @NonNull
  public final ProgressBar verticalProgressBar;

  @NonNull
  public final ImageView verticalimgEye;

  @NonNull
  public final ShapeableImageView verticalimgcardview;

  /**
   * Unlike imgcopy in the first group, which is an ImageView, this copy control is declared and
   * looked up as the custom text view type, so image-specific calls cannot be made on it.
   */
  @NonNull
  public final CustomYesPay_SDK_TextView verticalimgcopy;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtName;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtcardnumber;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtlabelcvv;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtlabelvalidtill;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtload;

  @NonNull
  public final CustomYesPay_SDK_TextView verticaltxtvalidtill;

  /**
   * Stores each reference unchanged; the constructor does no lookups or checks of its own, so
   * callers that skip bind must supply views from the same tree themselves.
   */
  public BottomViewCardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull LottieAnimationView animationView,
      @NonNull ImageView imgCross, @NonNull ImageView imgEye,
      @NonNull ShapeableImageView imgcardview, @NonNull ImageView imgcopy,
      @NonNull RelativeLayout rltCard, @NonNull RelativeLayout rltVerticalCard,
      @NonNull RelativeLayout rltcards, @NonNull RelativeLayout rlttop,
      @NonNull CustomYesPay_SDK_TextView txtHeaderTittle, @NonNull CustomYesPay_SDK_TextView txtName,
      @NonNull CustomYesPay_SDK_TextView txtcardnumber, @NonNull CustomYesPay_SDK_TextView txtcvv,
      @NonNull CustomYesPay_SDK_TextView txtlabelcvv,
      @NonNull CustomYesPay_SDK_TextView txtlabelvalidtill,
      @NonNull CustomYesPay_SDK_TextView txttimer, @NonNull CustomYesPay_SDK_TextView txtvalidtill,
      @NonNull ProgressBar verticalProgressBar, @NonNull ImageView verticalimgEye,
      @NonNull ShapeableImageView verticalimgcardview,
      @NonNull CustomYesPay_SDK_TextView verticalimgcopy,
      @NonNull CustomYesPay_SDK_TextView verticaltxtName,
      @NonNull CustomYesPay_SDK_TextView verticaltxtcardnumber,
      @NonNull CustomYesPay_SDK_TextView verticaltxtcvv,
      @NonNull CustomYesPay_SDK_TextView verticaltxtlabelcvv,
      @NonNull CustomYesPay_SDK_TextView verticaltxtlabelvalidtill,
      @NonNull CustomYesPay_SDK_TextView verticaltxtload,
      @NonNull CustomYesPay_SDK_TextView verticaltxtvalidtill) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.animationView = animationView;
    this.imgCross = imgCross;
    this.imgEye = imgEye;
    this.imgcardview = imgcardview;
    this.imgcopy = imgcopy;
    this.rltCard = rltCard;
    this.rltVerticalCard = rltVerticalCard;
    this.rltcards = rltcards;
    this.rlttop = rlttop;
    this.txtHeaderTittle = txtHeaderTittle;
    this.txtName = txtName;
    this.txtcardnumber = txtcardnumber;
    this.txtcvv = txtcvv;
    this.txtlabelcvv = txtlabelcvv;
    this.txtlabelvalidtill = txtlabelvalidtill;
    this.txttimer = txttimer;
    this.txtvalidtill = txtvalidtill;
    this.verticalProgressBar = verticalProgressBar;
    this.verticalimgEye = verticalimgEye;
    this.verticalimgcardview = verticalimgcardview;
    this.verticalimgcopy = verticalimgcopy;
    this.verticaltxtName = verticaltxtName;
    this.verticaltxtcardnumber = verticaltxtcardnumber;
    this.verticaltxtcvv = verticaltxtcvv;
    this.verticaltxtlabelcvv = verticaltxtlabelcvv;
    this.verticaltxtlabelvalidtill = verticaltxtlabelvalidtill;
    this.verticaltxtload = verticaltxtload;
    this.verticaltxtvalidtill = verticaltxtvalidtill;
  }

  /**
   * Returns the same root instance on every call, which is what callers pass to setContentView or
   * return from a fragment or dialog.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters on the root are not resolved
   * against any container.
   */
  @NonNull
  public static BottomViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static BottomViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given: the parent only
    // supplies layout parameters for the root, and attaching happens separately on the next lines.
    View root = inflater.inflate(R.layout.bottom_view_card_details, parent, false);
    // Adding the root by hand keeps root pointing at the inflated layout itself; an attaching
    // inflate would return the parent instead, and bind would then cast and search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view tree inflated elsewhere, as long as it contains every id listed below;
   * the order of the checks decides which id is reported when several are missing.
   */
  @NonNull
  public static BottomViewCardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step first writes the id into id and only then searches, so after a break id always
      // holds the id that was not found.
      id = R.id.ProgressBar;
      // The local variable shares its name with its class; later declarations of type ProgressBar,
      // such as verticalProgressBar, still compile because a declaration's type position is read
      // as a type name.
      ProgressBar ProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.img_cross;
      ImageView imgCross = ViewBindings.findChildViewById(rootView, id);
      if (imgCross == null) {
        break missingId;
      }

      id = R.id.img_eye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgcardview;
      ShapeableImageView imgcardview = ViewBindings.findChildViewById(rootView, id);
      if (imgcardview == null) {
        break missingId;
      }

      id = R.id.imgcopy;
      ImageView imgcopy = ViewBindings.findChildViewById(rootView, id);
      if (imgcopy == null) {
        break missingId;
      }

      id = R.id.rlt_card;
      RelativeLayout rltCard = ViewBindings.findChildViewById(rootView, id);
      if (rltCard == null) {
        break missingId;
      }

      id = R.id.rlt_vertical_card;
      RelativeLayout rltVerticalCard = ViewBindings.findChildViewById(rootView, id);
      if (rltVerticalCard == null) {
        break missingId;
      }

      id = R.id.rltcards;
      RelativeLayout rltcards = ViewBindings.findChildViewById(rootView, id);
      if (rltcards == null) {
        break missingId;
      }

      id = R.id.rlttop;
      RelativeLayout rlttop = ViewBindings.findChildViewById(rootView, id);
      if (rlttop == null) {
        break missingId;
      }

      id = R.id.txtHeaderTittle;
      CustomYesPay_SDK_TextView txtHeaderTittle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderTittle == null) {
        break missingId;
      }

      id = R.id.txtName;
      CustomYesPay_SDK_TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtcardnumber;
      CustomYesPay_SDK_TextView txtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtcardnumber == null) {
        break missingId;
      }

      id = R.id.txtcvv;
      CustomYesPay_SDK_TextView txtcvv = ViewBindings.findChildViewById(rootView, id);
      if (txtcvv == null) {
        break missingId;
      }

      id = R.id.txtlabelcvv;
      CustomYesPay_SDK_TextView txtlabelcvv = ViewBindings.findChildViewById(rootView, id);
      if (txtlabelcvv == null) {
        break missingId;
      }

      id = R.id.txtlabelvalidtill;
      CustomYesPay_SDK_TextView txtlabelvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (txtlabelvalidtill == null) {
        break missingId;
      }

      id = R.id.txttimer;
      CustomYesPay_SDK_TextView txttimer = ViewBindings.findChildViewById(rootView, id);
      if (txttimer == null) {
        break missingId;
      }

      id = R.id.txtvalidtill;
      CustomYesPay_SDK_TextView txtvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (txtvalidtill == null) {
        break missingId;
      }

      // The vertical group is checked only after all views of the first group are found, so a
      // layout missing views from both groups reports a first-group id.
      id = R.id.verticalProgressBar;
      ProgressBar verticalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalProgressBar == null) {
        break missingId;
      }

      id = R.id.verticalimg_eye;
      ImageView verticalimgEye = ViewBindings.findChildViewById(rootView, id);
      if (verticalimgEye == null) {
        break missingId;
      }

      id = R.id.verticalimgcardview;
      ShapeableImageView verticalimgcardview = ViewBindings.findChildViewById(rootView, id);
      if (verticalimgcardview == null) {
        break missingId;
      }

      id = R.id.verticalimgcopy;
      CustomYesPay_SDK_TextView verticalimgcopy = ViewBindings.findChildViewById(rootView, id);
      if (verticalimgcopy == null) {
        break missingId;
      }

      id = R.id.verticaltxtName;
      CustomYesPay_SDK_TextView verticaltxtName = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtName == null) {
        break missingId;
      }

      id = R.id.verticaltxtcardnumber;
      CustomYesPay_SDK_TextView verticaltxtcardnumber = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtcardnumber == null) {
        break missingId;
      }

      id = R.id.verticaltxtcvv;
      CustomYesPay_SDK_TextView verticaltxtcvv = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtcvv == null) {
        break missingId;
      }

      id = R.id.verticaltxtlabelcvv;
      CustomYesPay_SDK_TextView verticaltxtlabelcvv = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtlabelcvv == null) {
        break missingId;
      }

      id = R.id.verticaltxtlabelvalidtill;
      CustomYesPay_SDK_TextView verticaltxtlabelvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtlabelvalidtill == null) {
        break missingId;
      }

      id = R.id.verticaltxtload;
      CustomYesPay_SDK_TextView verticaltxtload = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtload == null) {
        break missingId;
      }

      id = R.id.verticaltxtvalidtill;
      CustomYesPay_SDK_TextView verticaltxtvalidtill = ViewBindings.findChildViewById(rootView, id);
      if (verticaltxtvalidtill == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the argument order here must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile.
      return new BottomViewCardDetailsBinding((RelativeLayout) rootView, ProgressBar, animationView,
          imgCross, imgEye, imgcardview, imgcopy, rltCard, rltVerticalCard, rltcards, rlttop,
          txtHeaderTittle, txtName, txtcardnumber, txtcvv, txtlabelcvv, txtlabelvalidtill, txttimer,
          txtvalidtill, verticalProgressBar, verticalimgEye, verticalimgcardview, verticalimgcopy,
          verticaltxtName, verticaltxtcardnumber, verticaltxtcvv, verticaltxtlabelcvv,
          verticaltxtlabelvalidtill, verticaltxtload, verticaltxtvalidtill);
    }
    // Turns the numeric id into its full resource name for the message; this runs only after a
    // break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so the method's non-null return
    // promise holds on every path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
