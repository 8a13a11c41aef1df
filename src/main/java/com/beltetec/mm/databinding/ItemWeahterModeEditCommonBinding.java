/*
 * Binds the item_weahter_mode_edit_common layout, exposing its ConstraintLayout root, an ImageView
 * and a TextView. Both inflate overloads feed bind, which resolves iv_close and then tv_history.
 * It either returns a binding with both set or throws, naming the first one missing.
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

public final class ItemWeahterModeEditCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHistory;

  public ItemWeahterModeEditCommonBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull TextView tvHistory) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWeahterModeEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so nothing is attached and the caller must add the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeahterModeEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_weahter_mode_edit_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeahterModeEditCommonBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    // id is overwritten before each search, so at the break it holds the id being looked up; e.g.
    // iv_close found and tv_history absent leaves id as tv_history.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemWeahterModeEditCommonBinding((ConstraintLayout) rootView, ivClose, tvHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
