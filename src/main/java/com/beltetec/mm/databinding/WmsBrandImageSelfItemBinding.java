/*
 * Gives typed access to the wms_brand_image_self_item layout, whose root is a FrameLayout holding
 * two required views: an ImageView with id delAction and an RCImageView with id image. inflate
 * creates the root and passes it to bind, which checks both ids and constructs the object only
 * when both are present.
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

import com.gcssloop.widget.RCImageView;
import com.beltetec.mm.R;

public final class WmsBrandImageSelfItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView delAction;

  @NonNull
  public final RCImageView image;

  public WmsBrandImageSelfItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView delAction, @NonNull RCImageView image) {
    this.rootView = rootView;
    this.delAction = delAction;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageSelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the FrameLayout root itself, which bind casts and
    // searches.
    View root = inflater.inflate(R.layout.wms_brand_image_self_item, parent, false);
    // When this is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageSelfItemBinding bind(@NonNull View rootView) {
    int id;
    // delAction is checked before image, so if both are missing, id stays at delAction's id and
    // the exception names delAction.
    missingId: {
      id = R.id.delAction;
      ImageView delAction = ViewBindings.findChildViewById(rootView, id);
      if (delAction == null) {
        break missingId;
      }

      id = R.id.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new WmsBrandImageSelfItemBinding((FrameLayout) rootView, delAction, image);
    }
    // Converts the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
