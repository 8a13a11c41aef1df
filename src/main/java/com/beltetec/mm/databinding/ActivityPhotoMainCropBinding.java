/*
 * Binds the activity_photo_main_crop layout to typed, final view fields. inflate builds the view
 * tree and delegates to bind. bind resolves ten child views by ID, including a PhotoCropView and a
 * StatusBarLayout, and either constructs the binding with all of them or throws naming the first
 * one absent. The binding holds only these final references and reads or alters no view state.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.photo.PhotoCropView;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoMainCropBinding implements ViewBinding {
  /**
   * The root of activity_photo_main_crop; bind requires the passed view to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final PhotoCropView cropImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView rectType11;

  @NonNull
  public final TextView rectType169;

  @NonNull
  public final TextView rectType34;

  @NonNull
  public final TextView rectType43;

  @NonNull
  public final TextView rectType916;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView title;

  public ActivityPhotoMainCropBinding(@NonNull LinearLayout rootView, @NonNull TextView complete,
      @NonNull PhotoCropView cropImage, @NonNull ImageView ivBack, @NonNull TextView rectType11,
      @NonNull TextView rectType169, @NonNull TextView rectType34, @NonNull TextView rectType43,
      @NonNull TextView rectType916, @NonNull StatusBarLayout statusbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.cropImage = cropImage;
    this.ivBack = ivBack;
    this.rectType11 = rectType11;
    this.rectType169 = rectType169;
    this.rectType34 = rectType34;
    this.rectType43 = rectType43;
    this.rectType916 = rectType916;
    this.statusbar = statusbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching, so the root receives no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ActivityPhotoMainCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false for the inflater so it returns the layout root itself; the parent,
    // when given, is used only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_photo_main_crop, parent, false);
    // addView is done here instead; it needs a non-null parent, otherwise it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainCropBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a lookup returns null and breaks out, id still
    // holds that view's ID. Lookups run in alphabetical ID order: if crop_image and title were
    // both missing, only crop_image is reported, since the break happens before title is searched.
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.crop_image;
      PhotoCropView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rect_type_1_1;
      TextView rectType11 = ViewBindings.findChildViewById(rootView, id);
      if (rectType11 == null) {
        break missingId;
      }

      id = R.id.rect_type_16_9;
      TextView rectType169 = ViewBindings.findChildViewById(rootView, id);
      if (rectType169 == null) {
        break missingId;
      }

      id = R.id.rect_type_3_4;
      TextView rectType34 = ViewBindings.findChildViewById(rootView, id);
      if (rectType34 == null) {
        break missingId;
      }

      id = R.id.rect_type_4_3;
      TextView rectType43 = ViewBindings.findChildViewById(rootView, id);
      if (rectType43 == null) {
        break missingId;
      }

      id = R.id.rect_type_9_16;
      TextView rectType916 = ViewBindings.findChildViewById(rootView, id);
      if (rectType916 == null) {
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

      // All ten views were found; the root is cast to LinearLayout, which throws
      // ClassCastException for any other root type.
      return new ActivityPhotoMainCropBinding((LinearLayout) rootView, complete, cropImage, ivBack,
          rectType11, rectType169, rectType34, rectType43, rectType916, statusbar, title);
    }
    // getResourceName gives a readable name like package:id/rect_type_3_4 for the message. A
    // NullPointerException is what callers see for a layout lacking a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
