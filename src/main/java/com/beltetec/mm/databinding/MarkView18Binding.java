/*
 * Binds the mark_view_18 layout, rooted in a ConstraintLayout, to four typed child views: inflate
 * creates the tree and bind checks each required ID in turn before building the instance.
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
import com.beltetec.mm.widget.FontTextView;

public final class MarkView18Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftHhMm;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivVip;

  public MarkView18Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftHhMm,
      @NonNull FontTextView ftTime, @NonNull ImageView ivTime, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ftHhMm = ftHhMm;
    this.ftTime = ftTime;
    this.ivTime = ivTime;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout's own root comes back, then adds it to parent when asked;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.mark_view_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView18Binding bind(@NonNull View rootView) {
    int id;
    // The first ID not found breaks out with id still set to it, so the exception names that view;
    // for instance, a missing iv_time is reported even if iv_vip is also absent, because iv_vip is
    // never looked up.
    missingId: {
      id = R.id.ft_hh_mm;
      FontTextView ftHhMm = ViewBindings.findChildViewById(rootView, id);
      if (ftHhMm == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, or the cast throws.
      return new MarkView18Binding((ConstraintLayout) rootView, ftHhMm, ftTime, ivTime, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Raised only after a break, carrying the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
