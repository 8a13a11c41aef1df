/*
 * Exposes the views of activity_edit_photo_list_layout, a FrameLayout root with twelve required
 * descendants including a ViewPager2, as final fields of one holder. Callers get an instance from
 * an inflate overload or from bind on an existing view. In both cases bind does the id lookups in
 * declaration order and either throws or returns an instance with every field set.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityEditPhotoListLayoutBinding implements ViewBinding {
  /**
   * Layout root. bind casts to FrameLayout, so the layout's top-level element must be one.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout photoEdit;

  @NonNull
  public final LinearLayout photoMark;

  @NonNull
  public final LinearLayout photoRightBottom;

  @NonNull
  public final LinearLayout photoRotation;

  @NonNull
  public final LinearLayout photoTimeEdit;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ucropIc;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Assigns fields only. Argument order follows the lookup order in bind.
   */
  public ActivityEditPhotoListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView complete, @NonNull ImageView ivBack, @NonNull ImageView ivVip,
      @NonNull LinearLayout photoEdit, @NonNull LinearLayout photoMark,
      @NonNull LinearLayout photoRightBottom, @NonNull LinearLayout photoRotation,
      @NonNull LinearLayout photoTimeEdit, @NonNull StatusBarLayout statusbar,
      @NonNull TextView title, @NonNull LinearLayout ucropIc, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.complete = complete;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.photoEdit = photoEdit;
    this.photoMark = photoMark;
    this.photoRightBottom = photoRightBottom;
    this.photoRotation = photoRotation;
    this.photoTimeEdit = photoTimeEdit;
    this.statusbar = statusbar;
    this.title = title;
    this.ucropIc = ucropIc;
    this.viewPager = viewPager;
  }

  /**
   * Returns the stored root, the view that was passed into bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, then adds the root to parent when attachToParent is set. A true
   * flag with a null parent fails at addView.
   */
  @NonNull
  public static ActivityEditPhotoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_photo_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups see the same subtree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoListLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved. Its value when a lookup breaks out is what the message
    // reports.
    int id;
    missingId: {
      // complete is the first id checked. A root that is not a ViewGroup, where findChildViewById
      // finds nothing, is therefore reported as missing complete.
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.photo_edit;
      LinearLayout photoEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoEdit == null) {
        break missingId;
      }

      id = R.id.photo_mark;
      LinearLayout photoMark = ViewBindings.findChildViewById(rootView, id);
      if (photoMark == null) {
        break missingId;
      }

      id = R.id.photo_right_bottom;
      LinearLayout photoRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (photoRightBottom == null) {
        break missingId;
      }

      id = R.id.photo_rotation;
      LinearLayout photoRotation = ViewBindings.findChildViewById(rootView, id);
      if (photoRotation == null) {
        break missingId;
      }

      id = R.id.photo_time_edit;
      LinearLayout photoTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoTimeEdit == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ucrop_ic;
      LinearLayout ucropIc = ViewBindings.findChildViewById(rootView, id);
      if (ucropIc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is checked last. A layout missing only it still performs the eleven earlier
      // lookups before failing.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The twelve found views plus the cast root make up the thirteen fields.
      return new ActivityEditPhotoListLayoutBinding((FrameLayout) rootView, complete, ivBack,
          ivVip, photoEdit, photoMark, photoRightBottom, photoRotation, photoTimeEdit, statusbar,
          title, ucropIc, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, keeping bind's @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
