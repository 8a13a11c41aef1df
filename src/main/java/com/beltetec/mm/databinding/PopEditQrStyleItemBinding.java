/*
 * Binds pop_edit_qr_style_item, one row with a selection image and a name, to typed fields under a
 * FrameLayout root. inflate passes the fresh root to bind, which checks item_select and then
 * item_name. It throws NullPointerException naming the first absent id.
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

/**
 * Views of pop_edit_qr_style_item (one QR style row).
 */
public final class PopEditQrStyleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemName;

  /**
   * Keeps the given views unchecked; bind is what guarantees none is missing.
   */
  public PopEditQrStyleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemSelect, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemSelect = itemSelect;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditQrStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditQrStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent decides the addView below, not the inflate call, so passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.pop_edit_qr_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditQrStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root fails the cast with ClassCastException.
      return new PopEditQrStyleItemBinding((FrameLayout) rootView, itemSelect, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
