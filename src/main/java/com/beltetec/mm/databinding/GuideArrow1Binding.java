/*
 * Binds the guide_arrow1 layout, whose ConstraintLayout root is exposed twice: as rootView and as
 * clArrow. inflate creates the tree, optionally attaches it, and calls bind. bind looks up
 * iv_arrow and then tv_title, throwing for the first that is missing.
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

public final class GuideArrow1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clArrow is the same object as rootView, because bind assigns it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvTitle;

  public GuideArrow1Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clArrow,
      @NonNull ImageView ivArrow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clArrow = clArrow;
    this.ivArrow = ivArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideArrow1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideArrow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the root as the return value, so bind sees the layout root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.guide_arrow1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideArrow1Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      // Taking clArrow from the root needs no lookup and sets no id, so it can never be the id an
      // exception reports. A root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout clArrow = (ConstraintLayout) rootView;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new GuideArrow1Binding((ConstraintLayout) rootView, clArrow, ivArrow, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
