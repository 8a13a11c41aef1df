/*
 * Exposes the mark_view_49 tree through typed fields. Its root is a FrameLayout rather than a
 * ConstraintLayout, and it holds two ImageViews, a FixedRecyclerView and a FontTextView. The
 * inflate overloads create the tree and call bind, which resolves the four children in order. bind
 * returns a holder only when all four are present and otherwise throws with the missing resource
 * name.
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
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView49Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * The constructor stores the views as given without validation. bind is the path that ensures
   * none of them is null.
   */
  public MarkView49Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivPingpai, @NonNull FixedRecyclerView rv, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivPingpai = ivPingpai;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView49Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached. The later addView does
    // the attaching and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_49, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView49Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order iv_line, iv_pingpai, rv, tv_title. For example, if only rv is
    // absent, id is left at R.id.rv when the block is exited.
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match the field type. A tree whose root is another
      // class fails here with ClassCastException.
      return new MarkView49Binding((FrameLayout) rootView, ivLine, ivPingpai, rv, tvTitle);
    }
    // The name is resolved from whichever id was last assigned before the break, so it always
    // matches the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
