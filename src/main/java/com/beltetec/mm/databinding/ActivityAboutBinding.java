/*
 * Wraps the activity_about layout in an object that keeps typed references to its FrameLayout root
 * and four child views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. Callers then show getRoot and use the public fields directly.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RCFrameLayout appIcon;

  @NonNull
  public final TextView closeManager;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvVersion;

  /**
   * Keeps the views exactly as passed, with no null checks; bind is the path that checks every one
   * first.
   */
  public ActivityAboutBinding(@NonNull FrameLayout rootView, @NonNull RCFrameLayout appIcon,
      @NonNull TextView closeManager, @NonNull ImageView ivBack, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.closeManager = closeManager;
    this.ivBack = ivBack;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params and the call returns
    // the layout's own root, which bind needs; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first miss, so with app_icon and tv_version both
    // absent only app_icon is reported.
    missingId: {
      RCFrameLayout appIcon = ViewBindings.findChildViewById(rootView, R.id.app_icon);
      if (appIcon == null) {
        id = R.id.app_icon;
        break missingId;
      }

      TextView closeManager = ViewBindings.findChildViewById(rootView, R.id.close_manager);
      if (closeManager == null) {
        id = R.id.close_manager;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      TextView tvVersion = ViewBindings.findChildViewById(rootView, R.id.tv_version);
      if (tvVersion == null) {
        id = R.id.tv_version;
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout, even when
      // all four children were found.
      return new ActivityAboutBinding((FrameLayout) rootView, appIcon, closeManager, ivBack,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
