/*
 * Turns the mark_view_51 layout into an object holding typed references to its root LinearLayout
 * and thirteen descendant views, so callers reach them as fields instead of repeating id lookups.
 * Either inflate overload reads the layout and hands the new root to bind. bind looks up each
 * required id in a fixed order and builds the instance only when every view is found. A missing
 * view stops binding with an exception naming that id, so a returned instance never holds a null
 * field.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView51Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView ftMark;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTime1;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMarkContainer;

  @NonNull
  public final LinearLayout llMarkGouContainer;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvTime3;

  public MarkView51Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull FontTextView ftMark, @NonNull FontTextView ftTime, @NonNull FontTextView ftTime1,
      @NonNull ImageView ivPingpai, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMarkContainer, @NonNull LinearLayout llMarkGouContainer,
      @NonNull LinearLayout midContainer, @NonNull FixedRecyclerView recyclerView,
      @NonNull LinearLayout timeContainer, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvTime3) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.ftMark = ftMark;
    this.ftTime = ftTime;
    this.ftTime1 = ftTime1;
    this.ivPingpai = ivPingpai;
    this.llContainer = llContainer;
    this.llMarkContainer = llMarkContainer;
    this.llMarkGouContainer = llMarkGouContainer;
    this.midContainer = midContainer;
    this.recyclerView = recyclerView;
    this.timeContainer = timeContainer;
    this.tvTime = tvTime;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received. This is the view to add to a container or
    // set as content when inflate was not asked to attach it.
    return rootView;
  }

  @NonNull
  public static MarkView51Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until a later
    // addView supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView51Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is used only
    // to build layout params, and the view is added separately below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_51, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView51Binding bind(@NonNull View rootView) {
    // id always holds the id tried last, so when a lookup fails and control breaks out of the
    // block, it names exactly the first missing view. For example, if brandImage is found but
    // ft_mark is not, the exception reports ft_mark and the later ids are never looked up.
    int id;
    missingId: {
      id = R.id.brandImage;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.ft_mark;
      FontTextView ftMark = ViewBindings.findChildViewById(rootView, id);
      if (ftMark == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_time_1;
      FontTextView ftTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ftTime1 == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_mark_container;
      LinearLayout llMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarkContainer == null) {
        break missingId;
      }

      id = R.id.ll_mark_gou_container;
      LinearLayout llMarkGouContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarkGouContainer == null) {
        break missingId;
      }

      id = R.id.mid_container;
      LinearLayout midContainer = ViewBindings.findChildViewById(rootView, id);
      if (midContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      FontTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException even when every child was found.
      return new MarkView51Binding((LinearLayout) rootView, brandImage, ftMark, ftTime, ftTime1,
          ivPingpai, llContainer, llMarkContainer, llMarkGouContainer, midContainer, recyclerView,
          timeContainer, tvTime, tvTime3);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
