/*
 * Binds one item layout: a FrameLayout root holding a text view and two image views, with the ids
 * item_default, item_image and item_select. inflate loads R.layout.pop_edit_background_item and
 * hands the root to bind. bind finds the three children in that order and builds the binding only
 * when all of them are present, so every field is non-null once an instance exists.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopEditBackgroundItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemSelect;

  /**
   * Arguments are stored as given. itemImage and itemSelect share a type, so swapping them still
   * compiles but exchanges the two views.
   */
  public PopEditBackgroundItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDefault,
      @NonNull ImageView itemImage, @NonNull ImageView itemSelect) {
    this.root = rootView;
    this.itemDefault = itemDefault;
    this.itemImage = itemImage;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopEditBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root gets layout parameters from parent but stays detached.
    // With true it is added via addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBackgroundItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.item_default;
      TextView itemDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemDefault == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new PopEditBackgroundItemBinding((FrameLayout) rootView, itemDefault, itemImage,
          itemSelect);
    }
    // id holds whichever of the three lookups failed, so a missing item_select produces a message
    // ending in id/item_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
