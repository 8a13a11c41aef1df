/*
 * Binds the activity_contact layout, a LinearLayout root with seven required children: two
 * ImageViews, four TextViews and a StatusBarLayout. The two inflate overloads build the tree and
 * pass it to bind. bind checks each child id in order, then returns the filled object or throws a
 * NullPointerException naming the first missing one.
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

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityContactBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it must be a LinearLayout because bind casts the given view
   * to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEr;

  @NonNull
  public final TextView jumpWx;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvClickSave;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment with no checks; bind is what guarantees non-null arguments.
   */
  public ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEr, @NonNull TextView jumpWx, @NonNull StatusBarLayout statusbar,
      @NonNull TextView tvClickSave, @NonNull TextView tvSaveImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEr = ivEr;
    this.jumpWx = jumpWx;
    this.statusbar = statusbar;
    this.tvClickSave = tvClickSave;
    this.tvSaveImage = tvSaveImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false keeps the return value as the layout root; parent, when given, only supplies
    // layout params unless attachToParent triggers the addView below.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing.
    int id;
    // Stops at the first missing id: with iv_er and tv_title both absent, the message names only
    // iv_er.
    missingId: {
      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivEr = ViewBindings.findChildViewById(rootView, R.id.iv_er);
      if (ivEr == null) {
        id = R.id.iv_er;
        break missingId;
      }

      TextView jumpWx = ViewBindings.findChildViewById(rootView, R.id.jumpWx);
      if (jumpWx == null) {
        id = R.id.jumpWx;
        break missingId;
      }

      // statusbar is looked up as a StatusBarLayout, so a view of another class under that id
      // throws ClassCastException rather than being reported missing.
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, R.id.statusbar);
      if (statusbar == null) {
        id = R.id.statusbar;
        break missingId;
      }

      TextView tvClickSave = ViewBindings.findChildViewById(rootView, R.id.tv_click_save);
      if (tvClickSave == null) {
        id = R.id.tv_click_save;
        break missingId;
      }

      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, R.id.tv_save_image);
      if (tvSaveImage == null) {
        id = R.id.tv_save_image;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new ActivityContactBinding((LinearLayout) rootView, ivBack, ivEr, jumpWx, statusbar,
          tvClickSave, tvSaveImage, tvTitle);
    }
    // Builds the message from the full resource name of the missing id, so a missing tv_title
    // gives one ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
