/*
 * Binds the activity_eidit_lower_right layout to typed references to its views. One of the inflate
 * methods builds the view tree and passes the root to bind. bind looks up each required child by
 * id and hands the views to the constructor, which only stores them. bind needs a ConstraintLayout
 * root and throws if any required child is absent, so a returned binding has every field set. The
 * cl field is the root view itself, not a separate child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;
import com.beltetec.wms.views.VDHLayout;

public final class ActivityEiditLowerRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final TextView btComplete;

  /**
   * Holds the same object as rootView, because bind casts the root into this slot instead of
   * searching for a child with its own id.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VDHLayout vdh;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the views exactly as given and checks nothing; bind is the path that ensures each view
   * exists and has the declared type.
   */
  public ActivityEiditLowerRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appbar, @NonNull TextView btComplete, @NonNull ConstraintLayout cl,
      @NonNull ImageView ivBack, @NonNull TabLayout tablayout, @NonNull TextView tvTitle,
      @NonNull VDHLayout vdh, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btComplete = btComplete;
    this.cl = cl;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.vdh = vdh;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEiditLowerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEiditLowerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout parameters, and attaching is
    // done separately below, so bind receives the layout's own root in both cases rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_eidit_lower_right, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEiditLowerRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.appbar;
      StatusBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      // The cast comes after the first two lookups, so a root that is not a ConstraintLayout
      // passes those checks and then fails here with ClassCastException rather than the
      // missing-view error.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; the root is cast a second time for
      // the rootView slot.
      return new ActivityEiditLowerRightBinding((ConstraintLayout) rootView, appbar, btComplete, cl,
          ivBack, tablayout, tvTitle, vdh, viewpager);
    }
    // id still holds the id from the failing step. If tablayout and vdh are both absent, tablayout
    // is checked first, so only its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
