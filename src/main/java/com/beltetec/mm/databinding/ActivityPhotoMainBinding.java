/*
 * Binds the activity_photo_main layout to typed, final view fields. Either inflate overload builds
 * the view tree and passes its root to bind. bind looks up the eight child views by ID and throws
 * on the first one missing; otherwise it hands them, with the root, to the constructor. The object
 * holds only these references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoMainBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addMark;

  @NonNull
  public final TextView addMarkList;

  @NonNull
  public final TextView allPhoto;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView shareWeixin;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final ViewPager viewPager;

  public ActivityPhotoMainBinding(@NonNull LinearLayout rootView, @NonNull TextView addMark,
      @NonNull TextView addMarkList, @NonNull TextView allPhoto, @NonNull TextView delete,
      @NonNull ImageView ivBack, @NonNull TextView shareWeixin, @NonNull StatusBarLayout statusbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addMark = addMark;
    this.addMarkList = addMarkList;
    this.allPhoto = allPhoto;
    this.delete = delete;
    this.ivBack = ivBack;
    this.shareWeixin = shareWeixin;
    this.statusbar = statusbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout parameters for the root from,
   * and nothing is attached.
   */
  @NonNull
  public static ActivityPhotoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout parameters, and adding happens
    // below so that inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_photo_main, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, in alphabetical ID order, so breaking out of this
    // block leaves id on the first view not found. If add_mark_list alone is absent, id ends as
    // R.id.add_mark_list and the six later IDs are never checked.
    missingId: {
      id = R.id.add_mark;
      TextView addMark = ViewBindings.findChildViewById(rootView, id);
      if (addMark == null) {
        break missingId;
      }

      id = R.id.add_mark_list;
      TextView addMarkList = ViewBindings.findChildViewById(rootView, id);
      if (addMarkList == null) {
        break missingId;
      }

      id = R.id.all_photo;
      TextView allPhoto = ViewBindings.findChildViewById(rootView, id);
      if (allPhoto == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all eight lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityPhotoMainBinding((LinearLayout) rootView, addMark, addMarkList, allPhoto,
          delete, ivBack, shareWeixin, statusbar, viewPager);
    }
    // Converts the failing ID into its resource name, such as package:id/view_pager, so the
    // exception names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
