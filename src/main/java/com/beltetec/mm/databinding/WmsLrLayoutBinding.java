/*
 * Binds the wms_lr_layout layout, whose LinearLayout root contains an ImageView under R.id.ivImage
 * and a LinearLayout under R.id.secureView. inflate produces the tree and hands its root to bind,
 * which checks ivImage first and then secureView, throwing a NullPointerException with the first
 * missing id's name. The root is cast to LinearLayout, so it must be one.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class WmsLrLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout secureView;

  public WmsLrLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout secureView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.secureView = secureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsLrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsLrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's LinearLayout rather than parent; attaching
    // happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_lr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsLrLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.secureView;
      LinearLayout secureView = ViewBindings.findChildViewById(rootView, id);
      if (secureView == null) {
        break missingId;
      }

      // Only reached after both lookups, so an instance from bind never holds a null child; a root
      // of another type fails here with ClassCastException.
      return new WmsLrLayoutBinding((LinearLayout) rootView, ivImage, secureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
