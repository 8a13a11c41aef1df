/*
 * Binds the activity_resolution_ratio layout to typed fields for a back button, background image,
 * tips text, list and status bar. The inflate overloads load the layout and call bind. bind checks
 * five child ids in order and builds the binding around the ConstraintLayout root. The first id it
 * cannot find ends binding with a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityResolutionRatioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView ivTips;

  /**
   * Filled from the view whose id is rv, passed in through the constructor's rv parameter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarLayout statusBar;

  public ActivityResolutionRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull TextView ivTips,
      @NonNull RecyclerView rv, @NonNull StatusBarLayout statusBar) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivTips = ivTips;
    this.recyclerView = rv;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityResolutionRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolutionRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false yields fitting layout params without adding the view.
    // The manual addView below keeps the inflated root as the value given to bind.
    View root = inflater.inflate(R.layout.activity_resolution_ratio, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolutionRatioBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run iv_back, iv_bg, iv_tips, rv, statusBar. Leaving the block without returning
    // means one was missing, and id names it. For example, with rv and statusBar both absent, rv
    // is reported.
    missingId: {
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

      id = R.id.iv_tips;
      TextView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // This layout's id is statusBar, a different R.id field from the statusbar id used by the
      // other status-bar layouts here, so lookups must use this exact spelling.
      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityResolutionRatioBinding((ConstraintLayout) rootView, ivBack, ivBg, ivTips,
          rv, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
