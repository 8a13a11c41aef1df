/*
 * Holds typed references to the views of the mark_view_42 layout, so callers reach them without
 * repeated ID lookups. Either inflate overload creates the layout's root and hands it to bind.
 * bind looks up twenty-two child views by ID, one after another, and builds the binding only once
 * every one is found. The first ID with no matching view ends the search and raises a
 * NullPointerException that names that ID's resource. The root must be a RelativeLayout and each
 * found view must have its declared class, or a ClassCastException follows.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView42Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final ImageView ivBoard;

  @NonNull
  public final ImageView ivDoA;

  @NonNull
  public final ImageView ivDoB;

  @NonNull
  public final ImageView ivDoC;

  @NonNull
  public final ImageView ivDoD;

  @NonNull
  public final ImageView ivDoE;

  @NonNull
  public final ImageView ivDoF;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FontTextView tvDay;

  @NonNull
  public final FontTextView tvHours;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvMil;

  @NonNull
  public final FontTextView tvMonth;

  @NonNull
  public final FontTextView tvSeconds;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvYears;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterY;

  /**
   * Stores each argument as given without checking it, so the non-null promise of the fields holds
   * only when callers pass views from a completed lookup, as bind does.
   */
  public MarkView42Binding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout c,
      @NonNull ImageView ivBoard, @NonNull ImageView ivDoA, @NonNull ImageView ivDoB,
      @NonNull ImageView ivDoC, @NonNull ImageView ivDoD, @NonNull ImageView ivDoE,
      @NonNull ImageView ivDoF, @NonNull ImageView ivL, @NonNull ImageView ivLoc,
      @NonNull ImageView ivR, @NonNull ImageView ivVip, @NonNull FontTextView tvDay,
      @NonNull FontTextView tvHours, @NonNull FontTextView tvLocation, @NonNull FontTextView tvMil,
      @NonNull FontTextView tvMonth, @NonNull FontTextView tvSeconds, @NonNull FontTextView tvTitle,
      @NonNull FontTextView tvYears, @NonNull View viewCenter, @NonNull View viewCenterY) {
    this.root = rootView;
    this.c = c;
    this.ivBoard = ivBoard;
    this.ivDoA = ivDoA;
    this.ivDoB = ivDoB;
    this.ivDoC = ivDoC;
    this.ivDoD = ivDoD;
    this.ivDoE = ivDoE;
    this.ivDoF = ivDoF;
    this.ivL = ivL;
    this.ivLoc = ivLoc;
    this.ivR = ivR;
    this.ivVip = ivVip;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvLocation = tvLocation;
    this.tvMil = tvMil;
    this.tvMonth = tvMonth;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
    this.tvYears = tvYears;
    this.viewCenter = viewCenter;
    this.viewCenterY = viewCenterY;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkView42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value equal to the layout's own root rather than
    // parent, which bind needs; a non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.mark_view_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView42Binding bind(@NonNull View rootView) {
    // Always holds the ID tried last, so after a break it names exactly the view that was missing.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code below, skipping the
    // constructor call.
    missingId: {
      id = R.id.c;
      // findChildViewById returns null when no view under the root carries the ID; the generic
      // result is cast to the variable's type, so a view with this ID but a different class throws
      // ClassCastException here.
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.iv_board;
      ImageView ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_do_a;
      ImageView ivDoA = ViewBindings.findChildViewById(rootView, id);
      if (ivDoA == null) {
        break missingId;
      }

      id = R.id.iv_do_b;
      ImageView ivDoB = ViewBindings.findChildViewById(rootView, id);
      if (ivDoB == null) {
        break missingId;
      }

      id = R.id.iv_do_c;
      ImageView ivDoC = ViewBindings.findChildViewById(rootView, id);
      if (ivDoC == null) {
        break missingId;
      }

      id = R.id.iv_do_d;
      ImageView ivDoD = ViewBindings.findChildViewById(rootView, id);
      if (ivDoD == null) {
        break missingId;
      }

      id = R.id.iv_do_e;
      ImageView ivDoE = ViewBindings.findChildViewById(rootView, id);
      if (ivDoE == null) {
        break missingId;
      }

      id = R.id.iv_do_f;
      ImageView ivDoF = ViewBindings.findChildViewById(rootView, id);
      if (ivDoF == null) {
        break missingId;
      }

      id = R.id.iv_l;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_r;
      ImageView ivR = ViewBindings.findChildViewById(rootView, id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_day;
      FontTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      FontTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mil;
      FontTextView tvMil = ViewBindings.findChildViewById(rootView, id);
      if (tvMil == null) {
        break missingId;
      }

      id = R.id.tv_month;
      FontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      FontTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_years;
      FontTextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_y;
      View viewCenterY = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterY == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast requires the inflated root to
      // be a RelativeLayout.
      return new MarkView42Binding((RelativeLayout) rootView, c, ivBoard, ivDoA, ivDoB, ivDoC,
          ivDoD, ivDoE, ivDoF, ivL, ivLoc, ivR, ivVip, tvDay, tvHours, tvLocation, tvMil, tvMonth,
          tvSeconds, tvTitle, tvYears, viewCenter, viewCenterY);
    }
    // Example: if iv_do_c is absent, the four lookups before it pass and id stays at iv_do_c.
    // getResourceName then turns it into a package:type/entry string ending in id/iv_do_c for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
