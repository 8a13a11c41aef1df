/*
 * Collects the views of mark_view_30 into final fields: three TextViews, a RecyclerView, a nested
 * LinearLayout and another TextView, all under a LinearLayout root. bind resolves them in field
 * order and constructs the binding only after the last lookup succeeds; inflate creates the
 * hierarchy and delegates to bind.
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
 * Holds the views of R.layout.mark_view_30.
 */
public final class MarkView30Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout clKeyContent;

  @NonNull
  public final TextView tvKeyContent;

  public MarkView30Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTime, @NonNull TextView tvWeek, @NonNull TextView tvDate, @NonNull RecyclerView recyclerView, @NonNull LinearLayout clKeyContent, @NonNull TextView tvKeyContent) {
    this.rootView = rootView;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.tvDate = tvDate;
    this.recyclerView = recyclerView;
    this.clKeyContent = clKeyContent;
    this.tvKeyContent = tvKeyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView30Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a container, so it carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added to parent afterwards only on request,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.mark_view_30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView30Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before each lookup so the exception path can name the view whose lookup
      // returned null.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.cl_key_content;
      // cl_key_content must be a LinearLayout; any other view type under this ID makes the
      // assignment throw ClassCastException.
      LinearLayout clKeyContent = ViewBindings.findChildViewById(rootView, id);
      if (clKeyContent == null) {
        break missingId;
      }

      id = R.id.tv_key_content;
      // tv_key_content is searched from the root, not from cl_key_content, so it is found wherever
      // it sits under the root.
      TextView tvKeyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyContent == null) {
        break missingId;
      }

      // Reached only with all six children found; the root itself must be a LinearLayout or the
      // cast throws.
      return new MarkView30Binding((LinearLayout) rootView, tvTime, tvWeek, tvDate, recyclerView, clKeyContent, tvKeyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
