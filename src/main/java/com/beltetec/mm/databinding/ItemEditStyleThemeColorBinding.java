/*
 * Holds typed references to an inflated item_edit_style_theme_color hierarchy: a FrameLayout root,
 * a plain View and an ImageView. Both inflate overloads end in bind, which looks up each child by
 * ID and calls the constructor only after every lookup succeeds, so no field is ever null.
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

/**
 * Views of item_edit_style_theme_color (one colour swatch of the style editor).
 */
public final class ItemEditStyleThemeColorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View colorView;

  @NonNull
  public final ImageView ivSelect;

  public ItemEditStyleThemeColorBinding(@NonNull FrameLayout rootView, @NonNull View colorView, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditStyleThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditStyleThemeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so attachToParent alone decides
    // attachment; when it is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_edit_style_theme_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditStyleThemeColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view not found; color_view
      // is checked first, so if both are absent only color_view is reported.
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemEditStyleThemeColorBinding((FrameLayout) rootView, colorView, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
