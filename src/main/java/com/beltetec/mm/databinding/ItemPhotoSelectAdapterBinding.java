/*
 * Binds the item_photo_select_adapter layout: a root ConstraintLayout holding two ImageViews and a
 * plain View. Callers either inflate through the overloads, which all end in bind, or call bind on
 * a view that is already inflated. bind resolves the three children by id and either returns a
 * fully populated binding or throws, naming the first id it could not find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemPhotoSelectAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivImgSelect;

  @NonNull
  public final ImageView ivPhotoImage;

  @NonNull
  public final View vFrame;

  public ItemPhotoSelectAdapterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivImgSelect, @NonNull ImageView ivPhotoImage, @NonNull View vFrame) {
    this.root = root;
    this.ivImgSelect = ivImgSelect;
    this.ivPhotoImage = ivPhotoImage;
    this.vFrame = vFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoSelectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by hand, so the same bind call
    // runs whether or not the view joins the parent.
    View root = inflater.inflate(R.layout.item_photo_select_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectAdapterBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    // Lookups run in the order iv_img_select, iv_photo_image, v_frame and stop at the first miss,
    // so only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.iv_img_select;
      ImageView ivImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSelect == null) {
        break missingId;
      }

      id = R.id.iv_photo_image;
      ImageView ivPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImage == null) {
        break missingId;
      }

      id = R.id.v_frame;
      View vFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFrame == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new ItemPhotoSelectAdapterBinding((ConstraintLayout) rootView, ivImgSelect,
          ivPhotoImage, vFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
