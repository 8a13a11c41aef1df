/*
 * Gives typed access to the mark_view_47 tree: a ConstraintLayout root holding an ImageView, a
 * FixedRecyclerView, three FontTextViews and a plain View. Callers obtain an instance through
 * inflate, which creates the tree, or through bind, which works on an existing tree. bind looks up
 * the six children one by one and throws on the first absent id. The stored references are final,
 * so one instance stays tied to one view tree.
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
import com.beltetec.mm.widget.FontTextView;

public final class MarkView47Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvDate;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvWeek;

  @NonNull
  public final View viewLine;

  /**
   * The constructor only stores its arguments and checks nothing. The non-null guarantee comes
   * from bind, which calls it only after every lookup has succeeded.
   */
  public MarkView47Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull FixedRecyclerView rv, @NonNull FontTextView tvDate, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvWeek, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView47Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView47Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params.
    // attachToParent true then adds it explicitly and depends on parent being non-null.
    View root = inflater.inflate(R.layout.mark_view_47, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView47Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // There are six lookups in field order: iv_top, rv, tv_date, tv_time, tv_week, then view_line.
    // When one of them is absent, the rest are never searched.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      FontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      FontTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes that the tree's root is a ConstraintLayout. A root of another type throws
      // ClassCastException here instead of the missing-view exception below.
      return new MarkView47Binding((ConstraintLayout) rootView, ivTop, rv, tvDate, tvTime, tvWeek,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
