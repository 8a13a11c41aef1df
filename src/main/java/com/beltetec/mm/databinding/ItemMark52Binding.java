/*
 * Binds the item_mark_52 layout: a LinearLayout root with an ImageView and three TextViews named
 * by id. Inflation goes through bind, which checks the four ids in a fixed order and stops at the
 * first one it cannot find. Only when every view exists does it build the binding, whose final
 * fields then stay fixed for its lifetime.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemMark52Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final TextView tvTitle;

  public ItemMark52Binding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull TextView tvContent, @NonNull TextView tvMaohao, @NonNull TextView tvTitle) {
    this.root = root;
    this.icon = icon;
    this.tvContent = tvContent;
    this.tvMaohao = tvMaohao;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, typed as LinearLayout.
    return root;
  }

  @NonNull
  public static ItemMark52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the item's LinearLayout and not the parent. This is why the add
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_mark_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark52Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The order is icon, tv_content, tv_maohao, then tv_title. If icon and tv_title are both
    // absent, only icon is reported because the block exits at the first null.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = ViewBindings.findChildViewById(rootView, id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes that is the layout's top element. A different root type
      // throws ClassCastException here.
      return new ItemMark52Binding((LinearLayout) rootView, icon, tvContent, tvMaohao, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
