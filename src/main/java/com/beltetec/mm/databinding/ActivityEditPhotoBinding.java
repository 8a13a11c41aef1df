/*
 * Binds the activity_edit_photo layout to typed fields: its ConstraintLayout root plus thirteen
 * required descendants. Control flows from either inflate overload into bind, which resolves the
 * thirteen ids one after another and hands them to the constructor. Nothing is cached between
 * calls, so each call inflates or looks up afresh and returns a new instance. Missing views are
 * reported one at a time, the first in lookup order.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.ClickTransparentTextView;
import com.beltetec.mm.widget.StatusBarLayout;
import com.beltetec.mm.widget.WaterMarkBgView;
import com.beltetec.wms.views.VDHLayout;

public final class ActivityEditPhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the VDHLayout type, so bind requires the drag_view id to resolve to an instance
   * of it.
   */
  @NonNull
  public final VDHLayout dragView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPreviewBitmap;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ClickTransparentTextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final WaterMarkBgView waterBg;

  /**
   * Takes views in the same order bind finds them. Callers that bypass bind must pass views of
   * this layout themselves.
   */
  public ActivityEditPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull VDHLayout dragView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull ImageView ivPreviewBitmap,
      @NonNull ImageView ivVip, @NonNull StatusBarLayout statusbar, @NonNull TextView tvBottomRight,
      @NonNull TextView tvLocation, @NonNull TextView tvSave,
      @NonNull ClickTransparentTextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvWaterMark, @NonNull WaterMarkBgView waterBg) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivPreviewBitmap = ivPreviewBitmap;
    this.ivVip = ivVip;
    this.statusbar = statusbar;
    this.tvBottomRight = tvBottomRight;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
    this.waterBg = waterBg;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. It only supplies layout parameters because attachToRoot is false.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    // Attaching by hand after inflating keeps the returned view as the layout root. Inflating with
    // attachToRoot true would return parent instead, which bind could not cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name exactly the id that failed.
    int id;
    missingId: {
      id = R.id.drag_view;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_preview_bitmap;
      ImageView ivPreviewBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBitmap == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      // A ClickTransparentTextView is expected under tv_share. Any other TextView found under that
      // id fails the implicit cast at this assignment.
      ClickTransparentTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.water_bg;
      WaterMarkBgView waterBg = ViewBindings.findChildViewById(rootView, id);
      if (waterBg == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The cast to ConstraintLayout is the last check before the
      // instance exists.
      return new ActivityEditPhotoBinding((ConstraintLayout) rootView, dragView, ivBack, ivPhoto,
          ivPreviewBitmap, ivVip, statusbar, tvBottomRight, tvLocation, tvSave, tvShare, tvTitle,
          tvWaterMark, waterBg);
    }
    // Example: with drag_view present but iv_back absent, the block breaks with id set to
    // R.id.iv_back. The exception then names the iv_back resource, even if later views are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
