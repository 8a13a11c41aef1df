/*
 * Binds the wms_address_list_item layout, a FrameLayout root holding one FontTextView, tvText,
 * which is looked up by the id tv_text.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class WmsAddressListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FontTextView tvText;

  public WmsAddressListItemBinding(@NonNull FrameLayout rootView, @NonNull FontTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps the root detached while letting the inflater
    // derive its layout params from parent.
    View root = inflater.inflate(R.layout.wms_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressListItemBinding bind(@NonNull View rootView) {
    // With a single required view, the check is done inline, and no labelled block is needed to
    // remember which id failed.
    int id = R.id.tv_text;
    FontTextView tvText = ViewBindings.findChildViewById(rootView, id);
    if (tvText == null) {
      // The message carries the full resource name of tv_text, so a layout that drops or renames
      // that view fails here at bind time.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new WmsAddressListItemBinding((FrameLayout) rootView, tvText);
  }
}
