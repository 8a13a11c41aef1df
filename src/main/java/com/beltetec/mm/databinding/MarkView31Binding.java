/*
 * Wraps mark_view_31, a LinearLayout root with three RecyclerViews: rv_title, rv_center and
 * rv_bottom. inflate produces the hierarchy and bind looks the three lists up in that order,
 * building the object only if each is present.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Holds the views of R.layout.mark_view_31.
 */
public final class MarkView31Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final RecyclerView rvCenter;

  @NonNull
  public final RecyclerView rvBottom;

  public MarkView31Binding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTitle, @NonNull RecyclerView rvCenter, @NonNull RecyclerView rvBottom) {
    this.rootView = rootView;
    this.rvTitle = rvTitle;
    this.rvCenter = rvCenter;
    this.rvBottom = rvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView31Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left out of the inflate call and done below only when asked; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.mark_view_31, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView31Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_title;
      // Every lookup result is cast to RecyclerView by the assignment, so a view of another type
      // under any of the three IDs throws ClassCastException instead of the missing-view error.
      RecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      id = R.id.rv_center;
      RecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      // Example: with only rv_bottom absent, the first two lookups pass, id ends at rv_bottom and
      // the message names it.
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      return new MarkView31Binding((LinearLayout) rootView, rvTitle, rvCenter, rvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
