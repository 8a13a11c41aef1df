/*
 * Holds typed references to the plate_render layout: six FontTextView children, the daysTv
 * LinearLayout (a container rather than a text view) and the ConstraintLayout root. Both inflate
 * overloads lead into bind. bind resolves all seven ids in the order listed and throws a
 * NullPointerException naming the first one it cannot find, so an instance built by bind has every
 * field set.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class PlateRenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView dayFlag;

  @NonNull
  public final LinearLayout daysTv;

  @NonNull
  public final FontTextView jzDateTv;

  @NonNull
  public final FontTextView jzDaysTv;

  @NonNull
  public final FontTextView jzLabelTv;

  @NonNull
  public final FontTextView jzTitleTv;

  @NonNull
  public final FontTextView todayTv;

  public PlateRenderBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView dayFlag,
      @NonNull LinearLayout daysTv, @NonNull FontTextView jzDateTv, @NonNull FontTextView jzDaysTv,
      @NonNull FontTextView jzLabelTv, @NonNull FontTextView jzTitleTv,
      @NonNull FontTextView todayTv) {
    this.rootView = rootView;
    this.dayFlag = dayFlag;
    this.daysTv = daysTv;
    this.jzDateTv = jzDateTv;
    this.jzDaysTv = jzDaysTv;
    this.jzLabelTv = jzLabelTv;
    this.jzTitleTv = jzTitleTv;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateRenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the result is a detached tree that the caller must
    // add to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens through addView below, so the
    // same path serves both values of the flag.
    View root = inflater.inflate(R.layout.plate_render, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateRenderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the code after this labeled block with id still set to that
    // lookup's resource, which becomes the error message. Nothing is constructed in that case.
    missingId: {
      id = R.id.dayFlag;
      FontTextView dayFlag = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (dayFlag == null) {
        break missingId;
      }

      id = R.id.daysTv;
      LinearLayout daysTv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.jzDateTv;
      FontTextView jzDateTv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (jzDateTv == null) {
        break missingId;
      }

      id = R.id.jzDaysTv;
      FontTextView jzDaysTv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (jzDaysTv == null) {
        break missingId;
      }

      id = R.id.jzLabelTv;
      FontTextView jzLabelTv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (jzLabelTv == null) {
        break missingId;
      }

      id = R.id.jzTitleTv;
      FontTextView jzTitleTv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (jzTitleTv == null) {
        break missingId;
      }

      id = R.id.todayTv;
      FontTextView todayTv = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      // Casting the passed root to ConstraintLayout means bind accepts only a tree whose top
      // element has that type. A different root fails with ClassCastException even when all
      // children are found.
      return new PlateRenderBinding((ConstraintLayout) rootView, dayFlag, daysTv, jzDateTv,
          jzDaysTv, jzLabelTv, jzTitleTv, todayTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
