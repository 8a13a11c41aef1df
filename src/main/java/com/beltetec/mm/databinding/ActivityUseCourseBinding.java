/*
 * Turns the activity_use_course layout into typed, final view references so callers don't have to
 * look views up again. The caller gets an instance from inflate, which builds the tree from the
 * layout resource, or from bind, which takes a tree that already exists. Both paths end in bind.
 * It looks up the nine required child views in a fixed order and passes them, with the root, to
 * the constructor. If any lookup finds nothing, bind throws instead of returning a partly filled
 * binding, so every field of an instance returned by bind is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityUseCourseBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout. The layout's top element must
   * therefore be a ConstraintLayout, or the cast throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvAddLocationPhoto;

  @NonNull
  public final TextView tvAddLowerRight;

  @NonNull
  public final TextView tvRecordVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateAddress;

  @NonNull
  public final TextView tvUpdateTime;

  public ActivityUseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivBack,
      @NonNull StatusBarLayout statusbar, @NonNull TextView tvAddLocationPhoto,
      @NonNull TextView tvAddLowerRight, @NonNull TextView tvRecordVideo,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdateAddress,
      @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.statusbar = statusbar;
    this.tvAddLocationPhoto = tvAddLocationPhoto;
    this.tvAddLowerRight = tvAddLowerRight;
    this.tvRecordVideo = tvRecordVideo;
    this.tvTitle = tvTitle;
    this.tvUpdateAddress = tvUpdateAddress;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // by hand below, which keeps the returned root the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.activity_use_course, parent, false);
    // Callers must pass a non-null parent whenever attachToParent is true, because parent.addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it; the only
    // normal exit is the return. For example, if container is found but iv_back is not, id still
    // holds R.id.iv_back when the break fires, and the exception names that view.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tv_add_location_photo;
      TextView tvAddLocationPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocationPhoto == null) {
        break missingId;
      }

      id = R.id.tv_add_lower_right;
      TextView tvAddLowerRight = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLowerRight == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      TextView tvRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView tvUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddress == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      return new ActivityUseCourseBinding((ConstraintLayout) rootView, container, ivBack, statusbar,
          tvAddLocationPhoto, tvAddLowerRight, tvRecordVideo, tvTitle, tvUpdateAddress,
          tvUpdateTime);
    }
    // Only the first missing view in lookup order is reported, even if later ones are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
