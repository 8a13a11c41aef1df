/*
 * Maps the activity_video_size_layout layout onto final fields: three FrameLayout items, their
 * matching select ImageViews, back and background images, a tips view, a LinearLayout, a status
 * bar and the ConstraintLayout root. Callers either inflate the layout, optionally adding it to a
 * parent, or bind a tree they already hold. inflate delegates to bind, so every instance bind
 * returns has passed the same eleven lookups. A missing child stops binding with a
 * NullPointerException instead of leaving a null field.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityVideoSizeLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout item1080;

  @NonNull
  public final FrameLayout item540;

  @NonNull
  public final FrameLayout item720;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSelect1080;

  @NonNull
  public final ImageView ivSelect540;

  @NonNull
  public final ImageView ivSelect720;

  @NonNull
  public final TextView ivTips;

  @NonNull
  public final LinearLayout rv;

  @NonNull
  public final StatusBarLayout statusBar;

  /**
   * The constructor stores references only and runs no checks. Those live in bind, which is the
   * path that guarantees non-null arguments.
   */
  public ActivityVideoSizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout item1080, @NonNull FrameLayout item540, @NonNull FrameLayout item720,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivSelect1080,
      @NonNull ImageView ivSelect540, @NonNull ImageView ivSelect720, @NonNull TextView ivTips,
      @NonNull LinearLayout rv, @NonNull StatusBarLayout statusBar) {
    this.rootView = rootView;
    this.item1080 = item1080;
    this.item540 = item540;
    this.item720 = item720;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivSelect1080 = ivSelect1080;
    this.ivSelect540 = ivSelect540;
    this.ivSelect720 = ivSelect720;
    this.ivTips = ivTips;
    this.rv = rv;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned root is the inflated view. Attaching happens
    // manually just below, and only when asked.
    View root = inflater.inflate(R.layout.activity_video_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order starting at item_1080. A break leaves id on the first view
    // not found. For example, if item_1080 is present and item_540 is not, id equals R.id.item_540
    // and the lookups of item_720 onward never run.
    missingId: {
      id = R.id.item_1080;
      FrameLayout item1080 = ViewBindings.findChildViewById(rootView, id);
      if (item1080 == null) {
        break missingId;
      }

      id = R.id.item_540;
      FrameLayout item540 = ViewBindings.findChildViewById(rootView, id);
      if (item540 == null) {
        break missingId;
      }

      id = R.id.item_720;
      FrameLayout item720 = ViewBindings.findChildViewById(rootView, id);
      if (item720 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_select_1080;
      ImageView ivSelect1080 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect1080 == null) {
        break missingId;
      }

      id = R.id.iv_select_540;
      ImageView ivSelect540 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect540 == null) {
        break missingId;
      }

      id = R.id.iv_select_720;
      ImageView ivSelect720 = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect720 == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      TextView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv;
      LinearLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. item1080, item540 and
      // item720 share the type FrameLayout, and the three select views share ImageView, so
      // swapping two of them would still compile and bind the wrong view.
      return new ActivityVideoSizeLayoutBinding((ConstraintLayout) rootView, item1080, item540,
          item720, ivBack, ivBg, ivSelect1080, ivSelect540, ivSelect720, ivTips, rv, statusBar);
    }
    // getResourceName gives a readable package:type/name string, such as com.beltetec.mm:id/item_540,
    // instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. The
    // message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
