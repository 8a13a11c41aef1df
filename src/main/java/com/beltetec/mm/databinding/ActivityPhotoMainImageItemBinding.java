/*
 * Binds the activity_photo_main_image_item layout, a FrameLayout root with two ImageViews, to
 * final fields. inflate creates the tree, and bind finds both images by ID, returning the binding
 * or throwing if either is missing.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ActivityPhotoMainImageItemBinding implements ViewBinding {
  /**
   * The root is a FrameLayout; bind casts to it and getRoot returns it with that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView videoFlag;

  public ActivityPhotoMainImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImage, @NonNull ImageView videoFlag) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.videoFlag = videoFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_main_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainImageItemBinding bind(@NonNull View rootView) {
    int id;
    // If item_image is found but video_flag is not, the break leaves id as R.id.video_flag, which
    // becomes the reported name.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a FrameLayout.
      return new ActivityPhotoMainImageItemBinding((FrameLayout) rootView, itemImage, videoFlag);
    }
    // Converts the missing ID to a package:id/entry name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
