/*
 * Binds the item_search_top layout, exposing its ConstraintLayout root and one ImageView,
 * iv_search. Both inflate overloads end in bind, so the same lookup and missing-view check apply
 * whether the caller inflates here or binds an existing view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemSearchTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSearch;

  public ItemSearchTopBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSearch) {
    this.root = root;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.item_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopBinding bind(@NonNull View rootView) {
    ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.iv_search);
    if (ivSearch == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.iv_search)));
    }

    // rootView must be the layout's ConstraintLayout root itself; the cast fails on any other view
    // type.
    return new ItemSearchTopBinding((ConstraintLayout) rootView, ivSearch);
  }
}
