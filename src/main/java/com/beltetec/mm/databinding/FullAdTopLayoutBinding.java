/*
 * Binds the full_ad_top_layout layout: a FrameLayout root and two ImageView children looked up by
 * id. inflate creates the tree, attaches it to the parent if asked, and hands the root to bind.
 * bind checks owen_close before owen_vip and throws for the first id not found.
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

public final class FullAdTopLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView owenClose;

  @NonNull
  public final ImageView owenVip;

  public FullAdTopLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView owenClose,
      @NonNull ImageView owenVip) {
    this.rootView = rootView;
    this.owenClose = owenClose;
    this.owenVip = owenVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullAdTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullAdTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here. Adding it by hand afterwards keeps the
    // returned view as the root that bind expects.
    View root = inflater.inflate(R.layout.full_ad_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullAdTopLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // The order of lookups decides the message. If both ids are absent, only owen_close is
    // reported, since the first break ends the search.
    missingId: {
      id = R.id.owen_close;
      ImageView owenClose = ViewBindings.findChildViewById(rootView, id);
      if (owenClose == null) {
        break missingId;
      }

      id = R.id.owen_vip;
      ImageView owenVip = ViewBindings.findChildViewById(rootView, id);
      if (owenVip == null) {
        break missingId;
      }

      return new FullAdTopLayoutBinding((FrameLayout) rootView, owenClose, owenVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
