/*
 * Gives typed access to the LinearLayout root of item_mark_12 and its three TextViews. inflate
 * builds the hierarchy and passes it to bind; bind resolves tv_content, tv_key and tv_maohao in
 * that order and builds the object only when all three exist, otherwise it throws naming the first
 * one missing.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Holds the views of R.layout.item_mark_12.
 */
public final class ItemMark12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvMaohao;

  public ItemMark12Binding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull TextView tvKey, @NonNull TextView tvMaohao) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvKey = tvKey;
    this.tvMaohao = tvMaohao;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark12Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row: null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so the view joins parent only in the branch below; a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.item_mark_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark12Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if tv_key and tv_maohao are both absent, the break at tv_key leaves id pointing
      // at it, and tv_maohao is never checked.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = ViewBindings.findChildViewById(rootView, id);
      if (tvMaohao == null) {
        break missingId;
      }

      return new ItemMark12Binding((LinearLayout) rootView, tvContent, tvKey, tvMaohao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
