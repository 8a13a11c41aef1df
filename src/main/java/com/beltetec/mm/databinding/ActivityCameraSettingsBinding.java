/*
 * Binds the activity_camera_settings layout, a LinearLayout root with twenty required children: a
 * StatusBarLayout, three SwitchButtons, five ImageViews, four AppCompatTextViews, three TextViews
 * and four FrameLayouts. Both inflate overloads create the tree and hand it to bind. bind resolves
 * each child id in the order the fields are declared. It then either builds the object or throws a
 * NullPointerException naming the first id it could not resolve. Callers keep the returned object
 * to reach every switch and label without further lookups.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;
import com.suke.widget.SwitchButton;

public final class ActivityCameraSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so the layout's root
   * element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarLayout fhView;

  @NonNull
  public final SwitchButton ibAuto;

  @NonNull
  public final SwitchButton ibNoMark;

  @NonNull
  public final SwitchButton ibRevert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivVideoFrame;

  @NonNull
  public final TextView resolutionValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView tvFrame;

  @NonNull
  public final AppCompatTextView tvMuja;

  @NonNull
  public final AppCompatTextView tvRevert;

  @NonNull
  public final AppCompatTextView tvVideoFrame;

  @NonNull
  public final TextView videoValue;

  @NonNull
  public final FrameLayout viewResolution;

  @NonNull
  public final FrameLayout viewVideo;

  @NonNull
  public final ImageView weekMode0;

  @NonNull
  public final FrameLayout weekMode0Group;

  @NonNull
  public final ImageView weekMode1;

  @NonNull
  public final FrameLayout weekMode1Group;

  /**
   * Arguments are positional and many share a type, so their order must match the field list; the
   * compiler cannot catch two ImageViews or two FrameLayouts passed in swapped order.
   */
  public ActivityCameraSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarLayout fhView, @NonNull SwitchButton ibAuto,
      @NonNull SwitchButton ibNoMark, @NonNull SwitchButton ibRevert, @NonNull ImageView ivBack,
      @NonNull ImageView ivFrame, @NonNull ImageView ivVideoFrame,
      @NonNull TextView resolutionValue, @NonNull TextView titleText,
      @NonNull AppCompatTextView tvFrame, @NonNull AppCompatTextView tvMuja,
      @NonNull AppCompatTextView tvRevert, @NonNull AppCompatTextView tvVideoFrame,
      @NonNull TextView videoValue, @NonNull FrameLayout viewResolution,
      @NonNull FrameLayout viewVideo, @NonNull ImageView weekMode0,
      @NonNull FrameLayout weekMode0Group, @NonNull ImageView weekMode1,
      @NonNull FrameLayout weekMode1Group) {
    this.rootView = rootView;
    this.fhView = fhView;
    this.ibAuto = ibAuto;
    this.ibNoMark = ibNoMark;
    this.ibRevert = ibRevert;
    this.ivBack = ivBack;
    this.ivFrame = ivFrame;
    this.ivVideoFrame = ivVideoFrame;
    this.resolutionValue = resolutionValue;
    this.titleText = titleText;
    this.tvFrame = tvFrame;
    this.tvMuja = tvMuja;
    this.tvRevert = tvRevert;
    this.tvVideoFrame = tvVideoFrame;
    this.videoValue = videoValue;
    this.viewResolution = viewResolution;
    this.viewVideo = viewVideo;
    this.weekMode0 = weekMode0;
    this.weekMode0Group = weekMode0Group;
    this.weekMode1 = weekMode1;
    this.weekMode1Group = weekMode1Group;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root that bind expects, while
    // parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.activity_camera_settings, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingsBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing.
    int id;
    // Twenty guarded lookups run in order; the first null stores its id and breaks out, so with
    // both ib_auto and week_mode_1 missing only ib_auto is reported.
    missingId: {
      // The lookup casts to the declared type, so a fh_view of another class throws
      // ClassCastException here rather than failing the null check.
      StatusBarLayout fhView = ViewBindings.findChildViewById(rootView, R.id.fh_view);
      if (fhView == null) {
        id = R.id.fh_view;
        break missingId;
      }

      SwitchButton ibAuto = ViewBindings.findChildViewById(rootView, R.id.ib_auto);
      if (ibAuto == null) {
        id = R.id.ib_auto;
        break missingId;
      }

      SwitchButton ibNoMark = ViewBindings.findChildViewById(rootView, R.id.ib_no_mark);
      if (ibNoMark == null) {
        id = R.id.ib_no_mark;
        break missingId;
      }

      SwitchButton ibRevert = ViewBindings.findChildViewById(rootView, R.id.ib_revert);
      if (ibRevert == null) {
        id = R.id.ib_revert;
        break missingId;
      }

      ImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
      if (ivBack == null) {
        id = R.id.iv_back;
        break missingId;
      }

      ImageView ivFrame = ViewBindings.findChildViewById(rootView, R.id.iv_frame);
      if (ivFrame == null) {
        id = R.id.iv_frame;
        break missingId;
      }

      ImageView ivVideoFrame = ViewBindings.findChildViewById(rootView, R.id.iv_video_frame);
      if (ivVideoFrame == null) {
        id = R.id.iv_video_frame;
        break missingId;
      }

      // resolution_value and video_value are plain TextViews, unlike the AppCompatTextView fields,
      // so any TextView subclass satisfies these two lookups.
      TextView resolutionValue = ViewBindings.findChildViewById(rootView, R.id.resolution_value);
      if (resolutionValue == null) {
        id = R.id.resolution_value;
        break missingId;
      }

      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
      if (titleText == null) {
        id = R.id.title_text;
        break missingId;
      }

      // tv_frame, tv_muja, tv_revert and tv_video_frame must be AppCompatTextView or a subclass; a
      // plain TextView under one of these ids fails the cast.
      AppCompatTextView tvFrame = ViewBindings.findChildViewById(rootView, R.id.tv_frame);
      if (tvFrame == null) {
        id = R.id.tv_frame;
        break missingId;
      }

      AppCompatTextView tvMuja = ViewBindings.findChildViewById(rootView, R.id.tv_muja);
      if (tvMuja == null) {
        id = R.id.tv_muja;
        break missingId;
      }

      AppCompatTextView tvRevert = ViewBindings.findChildViewById(rootView, R.id.tv_revert);
      if (tvRevert == null) {
        id = R.id.tv_revert;
        break missingId;
      }

      AppCompatTextView tvVideoFrame = ViewBindings.findChildViewById(rootView, R.id.tv_video_frame);
      if (tvVideoFrame == null) {
        id = R.id.tv_video_frame;
        break missingId;
      }

      TextView videoValue = ViewBindings.findChildViewById(rootView, R.id.video_value);
      if (videoValue == null) {
        id = R.id.video_value;
        break missingId;
      }

      FrameLayout viewResolution = ViewBindings.findChildViewById(rootView, R.id.view_resolution);
      if (viewResolution == null) {
        id = R.id.view_resolution;
        break missingId;
      }

      FrameLayout viewVideo = ViewBindings.findChildViewById(rootView, R.id.view_video);
      if (viewVideo == null) {
        id = R.id.view_video;
        break missingId;
      }

      // week_mode_0 and week_mode_0_group are separate ids checked separately, so finding the
      // group says nothing about the image; the same holds for the _1 pair.
      ImageView weekMode0 = ViewBindings.findChildViewById(rootView, R.id.week_mode_0);
      if (weekMode0 == null) {
        id = R.id.week_mode_0;
        break missingId;
      }

      FrameLayout weekMode0Group = ViewBindings.findChildViewById(rootView, R.id.week_mode_0_group);
      if (weekMode0Group == null) {
        id = R.id.week_mode_0_group;
        break missingId;
      }

      ImageView weekMode1 = ViewBindings.findChildViewById(rootView, R.id.week_mode_1);
      if (weekMode1 == null) {
        id = R.id.week_mode_1;
        break missingId;
      }

      FrameLayout weekMode1Group = ViewBindings.findChildViewById(rootView, R.id.week_mode_1_group);
      if (weekMode1Group == null) {
        id = R.id.week_mode_1_group;
        break missingId;
      }

      // Reached only when all twenty children are non-null; the cast to LinearLayout can still
      // throw ClassCastException.
      return new ActivityCameraSettingsBinding((LinearLayout) rootView, fhView, ibAuto, ibNoMark,
          ibRevert, ivBack, ivFrame, ivVideoFrame, resolutionValue, titleText, tvFrame, tvMuja,
          tvRevert, tvVideoFrame, videoValue, viewResolution, viewVideo, weekMode0, weekMode0Group,
          weekMode1, weekMode1Group);
    }
    // getResourceName expands the int id to its package:type/entry form, so a missing video_value
    // produces a message ending in id/video_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
