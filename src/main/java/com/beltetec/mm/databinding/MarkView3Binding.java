/*
 * Gives typed access to six children of an inflated mark_view_3 tree: four text views, a
 * LinearLayout named llBottom and a RecyclerView. Inflate builds the tree and calls bind, which
 * resolves the six ids in a fixed order and stops at the first absent one, so a returned holder
 * has every field set. Since llBottom and recyclerView are bound as containers, whatever sits
 * inside them gets no fields here and must be reached through them.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Holds the views of R.layout.mark_view_3.
 */
public final class MarkView3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvPropertyUnit;

  @NonNull
  public final RecyclerView recyclerView;

  public MarkView3Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull TextView tvTime, @NonNull LinearLayout llBottom, @NonNull TextView tvPropertyUnit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.llBottom = llBottom;
    this.tvPropertyUnit = tvPropertyUnit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached so parent only supplies layout params; attaching is the
    // explicit addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView3Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break leaves it at the one that failed, e.g. R.id.tv_time if
    // title and date were found but not time.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The lookup's declared type drives the cast, so ll_bottom must be a LinearLayout and
      // recycler_view a RecyclerView or the assignment throws ClassCastException.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_property_unit;
      TextView tvPropertyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyUnit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // All six lookups succeeded here; the root itself must also be a LinearLayout for this cast.
      return new MarkView3Binding((LinearLayout) rootView, tvTitle, tvDate, tvTime, llBottom, tvPropertyUnit, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
