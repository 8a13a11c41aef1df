/*
 * Binds the activity_photo_main_video_play layout, giving typed access to its back button, status
 * bar and PlayVideoCustom viewer. inflate loads the layout, attaches it to a parent if asked, and
 * hands the root to bind. bind looks up the three children in order and builds the binding around
 * the LinearLayout root. The first child that is not found stops binding with a
 * NullPointerException naming that id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.page.video.edit.PlayVideoCustom;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoMainVideoPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final PlayVideoCustom videoViewer;

  /**
   * The constructor parameter statusbar is stored in the field statusBar.
   */
  public ActivityPhotoMainVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull StatusBarLayout statusbar,
      @NonNull PlayVideoCustom videoViewer) {
    this.root = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusbar;
    this.videoViewer = videoViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoMainVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Attaching happens below, so the returned binding
    // wraps the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_photo_main_video_play, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Reaching the code after this block means a break happened, with id set to the missing view.
    // The check order is iv_back, statusbar, video_viewer.
    missingId: {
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

      id = R.id.video_viewer;
      PlayVideoCustom videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityPhotoMainVideoPlayBinding((LinearLayout) rootView, ivBack, statusbar,
          videoViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
