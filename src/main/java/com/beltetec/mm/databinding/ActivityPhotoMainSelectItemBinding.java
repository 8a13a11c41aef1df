/*
 * Binds the activity_photo_main_select_item layout to typed fields for its image, look icon,
 * selection text and video flag. The inflate overloads load the layout and call bind. bind looks
 * up the four children in order and wraps them, with the ConstraintLayout root, in a new binding.
 * A missing child ends binding with a NullPointerException naming the first id that was not found.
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

public final class ActivityPhotoMainSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemLook;

  @NonNull
  public final TextView itemSelectText;

  @NonNull
  public final ImageView videoFlag;

  public ActivityPhotoMainSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull ImageView itemLook,
      @NonNull TextView itemSelectText, @NonNull ImageView videoFlag) {
    this.root = rootView;
    this.itemImage = itemImage;
    this.itemLook = itemLook;
    this.itemSelectText = itemSelectText;
    this.videoFlag = videoFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoMainSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the layout params. The view is added below, so bind always
    // receives the inflated root and not parent.
    View root = inflater.inflate(R.layout.activity_photo_main_select_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Control leaves this block without returning only through a break. The lookups run
    // item_image, item_look, item_select_text, video_flag, so if item_look and video_flag are both
    // absent, the message names item_look.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_look;
      ImageView itemLook = ViewBindings.findChildViewById(rootView, id);
      if (itemLook == null) {
        break missingId;
      }

      id = R.id.item_select_text;
      TextView itemSelectText = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectText == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      // The cast requires the item layout's root to be a ConstraintLayout.
      return new ActivityPhotoMainSelectItemBinding((ConstraintLayout) rootView, itemImage,
          itemLook, itemSelectText, videoFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
