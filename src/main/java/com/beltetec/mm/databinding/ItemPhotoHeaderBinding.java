/*
 * Wraps the item_photo_header layout in one object with typed fields for its root
 * ConstraintLayout, two ImageViews and a TextView. The inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by id and throws if one is absent, so a binding it
 * returns has every field set.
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

public final class ItemPhotoHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure each one was
   * actually found in the layout.
   */
  public ItemPhotoHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImg,
      @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater give the root the parent's layout
    // params, while attaching is left to the step below; when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.item_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoHeaderBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    // Each lookup writes its id before searching, so a break leaves id on the failing view; e.g.
    // if iv_img and iv_select are found but tv_title is not, the message names tv_title.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPhotoHeaderBinding((ConstraintLayout) rootView, ivImg, ivSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
