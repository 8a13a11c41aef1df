/*
 * Holds typed references to the four child views of the activity_photo_edit_image_item layout and
 * to its FrameLayout root. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds the children by id in a fixed order and stops at the first one that is absent.
 * A binding is built only when every view was found, so no field is null once the constructor
 * runs; a missing view ends in a NullPointerException that names its resource.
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
import com.beltetec.mm.photo.PhotoEditLayout;
import com.beltetec.mm.widget.WaterMarkBgView;
import com.beltetec.wms.views.VDHLayout;

public final class ActivityPhotoEditImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VDHLayout dragView;

  @NonNull
  public final PhotoEditLayout editLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final WaterMarkBgView waterBg;

  /**
   * Stores the views as given, without checking them; bind is the path that ensures each one is
   * present.
   */
  public ActivityPhotoEditImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull VDHLayout dragView, @NonNull PhotoEditLayout editLayout,
      @NonNull ImageView itemImage, @NonNull WaterMarkBgView waterBg) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.editLayout = editLayout;
    this.itemImage = itemImage;
    this.waterBg = waterBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here, and the step below adds it instead. A given
    // parent still supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.activity_photo_edit_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditImageItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so after a break id names the missing view. If
    // drag_view and edit_layout are found but item_image is not, the message names item_image and
    // water_bg is never searched.
    missingId: {
      id = R.id.drag_view;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      PhotoEditLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.water_bg;
      WaterMarkBgView waterBg = ViewBindings.findChildViewById(rootView, id);
      if (waterBg == null) {
        break missingId;
      }

      return new ActivityPhotoEditImageItemBinding((FrameLayout) rootView, dragView, editLayout,
          itemImage, waterBg);
    }
    // getResourceName turns the int id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
