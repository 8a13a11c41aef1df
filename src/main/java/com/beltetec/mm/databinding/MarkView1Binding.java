/*
 * Binds the mark_view_1 layout, rooted in a ConstraintLayout, to four typed child views, among
 * them a FixedRecyclerView and a FontWeightTextView. inflate builds the tree and bind checks each
 * required ID before constructing; a missing view aborts with an exception naming it.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontWeightTextView;

public final class MarkView1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FrameLayout timeCard;

  @NonNull
  public final FontWeightTextView tvClick;

  /**
   * Assigns the references without validation; the guarantee that each one is present comes from
   * bind.
   */
  public MarkView1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgTitle,
      @NonNull FixedRecyclerView rv, @NonNull FrameLayout timeCard,
      @NonNull FontWeightTextView tvClick) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.rv = rv;
    this.timeCard = timeCard;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's root is returned; parent, when given, supplies layout
    // params and receives the view below only if attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_bg_title, rv, timeCard, tv_click; e.g. with rv missing, id is
    // R.id.rv at the break and the message ends in id/rv.
    missingId: {
      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.timeCard;
      FrameLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.tv_click;
      FontWeightTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new MarkView1Binding((ConstraintLayout) rootView, ivBgTitle, rv, timeCard, tvClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name of the first missing ID, and no instance is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
