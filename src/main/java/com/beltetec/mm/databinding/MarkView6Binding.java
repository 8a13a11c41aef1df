/*
 * Wraps the mark_view_6 layout, whose root must be a ConstraintLayout, in an object that holds
 * typed references to eight of its descendant views. Both inflate overloads create the view tree
 * and pass it to bind. bind finds each view by ID and either builds the binding or throws on the
 * first view that is absent, and it also accepts a tree inflated elsewhere. The final fields point
 * at the live views, so writing through them changes the layout.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;

/**
 * Obtain instances through bind or inflate, which check every reference first; the public
 * constructor checks nothing and only stores what it is given.
 */
public final class MarkView6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final FixedRecyclerView rl;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvHhMm;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  public MarkView6Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPingpai,
      @NonNull LinearLayout llMiddle, @NonNull FixedRecyclerView rl, @NonNull LinearLayout topLl,
      @NonNull TextView tvHhMm, @NonNull TextView tvMiddle, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivPingpai = ivPingpai;
    this.llMiddle = llMiddle;
    this.rl = rl;
    this.topLl = topLl;
    this.tvHhMm = tvHhMm;
    this.tvMiddle = tvMiddle;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater build layout params that suit parent
    // without adding the view. The view is attached in the next step, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // break leaves this labelled block early, so the code after it runs only when a lookup
    // returned null, with id still holding the ID that failed. For example, if iv_pingpai is found
    // but ll_middle is not, id is R.id.ll_middle.
    missingId: {
      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_hh_mm;
      TextView tvHhMm = ViewBindings.findChildViewById(rootView, id);
      if (tvHhMm == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MarkView6Binding((ConstraintLayout) rootView, ivPingpai, llMiddle, rl, topLl,
          tvHhMm, tvMiddle, tvTime, tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the form package:id/entry, so in the example above the message ends
    // in id/ll_middle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
