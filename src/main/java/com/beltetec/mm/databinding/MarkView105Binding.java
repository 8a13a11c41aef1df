/*
 * Binds the mark_view_105 layout, whose root is a ConstraintLayout, to typed fields: an image, a
 * ConstraintLayout container and three FixedRecyclerView children. inflate builds the layout and
 * passes its root to bind, which looks up the five children in order. bind constructs the binding
 * only when all five are found; otherwise it throws a NullPointerException naming the first
 * missing ID.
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
import com.beltetec.mm.widget.FixedRecyclerView;

public final class MarkView105Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  /**
   * Stored as a ConstraintLayout. bind fails with ClassCastException if the view under
   * ll_container has another type.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final FixedRecyclerView rvBottom;

  @NonNull
  public final FixedRecyclerView rvCenter;

  @NonNull
  public final FixedRecyclerView rvTitle;

  public MarkView105Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout llContainer, @NonNull FixedRecyclerView rvBottom,
      @NonNull FixedRecyclerView rvCenter, @NonNull FixedRecyclerView rvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.rvBottom = rvBottom;
    this.rvCenter = rvCenter;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the result is the layout root. Attaching, if requested, happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView105Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      FixedRecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_center;
      FixedRecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_title;
      FixedRecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed. A root of
      // another type throws ClassCastException at this point.
      return new MarkView105Binding((ConstraintLayout) rootView, ivVip, llContainer, rvBottom,
          rvCenter, rvTitle);
    }
    // id still holds the ID whose lookup returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
