/*
 * Holds typed references to the four child views of the
 * activity_photo_line_select_address_map_item layout and to its ConstraintLayout root. The inflate
 * overloads build the layout and pass its root to bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first missing one, so a returned binding always has
 * every field set.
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

public final class ActivityPhotoLineSelectAddressMapItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to ConstraintLayout, so the layout's root must
   * be of that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ImageView itemCollect;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemTitle;

  /**
   * Assigns the views as passed without checks; bind ensures each is non-null first.
   */
  public ActivityPhotoLineSelectAddressMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddress, @NonNull ImageView itemCollect,
      @NonNull ImageView itemDelete, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemCollect = itemCollect;
    this.itemDelete = itemDelete;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the step below adds it only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_photo_line_select_address_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup and kept after a break. If item_address is found but
    // item_collect is not, the message names item_collect, and item_delete and item_title are
    // never searched.
    missingId: {
      // The lookup searches only under this rootView, so this item_address is typed as TextView.
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_collect;
      ImageView itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups pass; a root of another class throws
      // ClassCastException here.
      return new ActivityPhotoLineSelectAddressMapItemBinding((ConstraintLayout) rootView,
          itemAddress, itemCollect, itemDelete, itemTitle);
    }
    // getResourceName expands the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
