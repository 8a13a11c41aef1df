/*
 * Binds the wms_address_history_item layout, a FrameLayout root containing an ImageView named
 * action and a FontTextView named title. inflate calls the inflater with attachToRoot false and
 * adds the root to parent itself only when asked, so parent must be non-null in that case. bind
 * then resolves both ids and builds the instance.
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
import com.beltetec.mm.widget.FontTextView;

public final class WmsAddressHistoryItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView action;

  @NonNull
  public final FontTextView title;

  public WmsAddressHistoryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView action,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.action = action;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_address_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the last attempted id in id, so after a failed lookup the throw
    // below reports exactly that view; with action present and title absent, it reports title.
    missingId: {
      id = R.id.action;
      ImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both references are non-null here, matching the @NonNull fields.
      return new WmsAddressHistoryItemBinding((FrameLayout) rootView, action, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
