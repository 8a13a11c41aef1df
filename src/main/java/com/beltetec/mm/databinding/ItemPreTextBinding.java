/*
 * Binds the item_pre_text layout: a ConstraintLayout root holding one TextView with the id tv_pre.
 * The inflate overloads build the layout and pass it to bind, which returns the binding or throws
 * if tv_pre is missing.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemPreTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPre;

  public ItemPreTextBinding(@NonNull ConstraintLayout root, @NonNull TextView tvPre) {
    this.root = root;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPreTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root takes no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pre_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreTextBinding bind(@NonNull View rootView) {
    // A missing tv_pre raises NullPointerException whose message carries the resource name from
    // getResourceName rather than the raw integer id.
    TextView tvPre = ViewBindings.findChildViewById(rootView, R.id.tv_pre);
    if (tvPre == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.tv_pre)));
    }

    return new ItemPreTextBinding((ConstraintLayout) rootView, tvPre);
  }
}
