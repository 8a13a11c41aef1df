/*
 * Binds the item_pingpaitu layout, whose LinearLayout root holds a single ImageView found by the
 * id im_pingpai. Inflation goes through bind, which checks that one child and throws if it is
 * absent.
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

public final class ItemPingpaituBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imPingpai;

  public ItemPingpaituBinding(@NonNull LinearLayout root, @NonNull ImageView imPingpai) {
    this.root = root;
    this.imPingpai = imPingpai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPingpaituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPingpaituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only contributes layout params; addView below
    // attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pingpaitu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPingpaituBinding bind(@NonNull View rootView) {
    // With only one child to find there is no labeled block; the error message names im_pingpai
    // directly through getResourceName.
    ImageView imPingpai = ViewBindings.findChildViewById(rootView, R.id.im_pingpai);
    if (imPingpai == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.im_pingpai)));
    }

    return new ItemPingpaituBinding((LinearLayout) rootView, imPingpai);
  }
}
