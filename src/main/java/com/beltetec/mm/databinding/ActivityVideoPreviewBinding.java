/*
 * Binds the activity_video_preview layout: it inflates or accepts a view tree, finds the five
 * required child views by id and keeps them in final fields next to the ConstraintLayout root.
 * inflate always ends in bind, so both ways of getting an instance share the same checks. A
 * missing child makes bind throw a NullPointerException that names the missing id's resource.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.page.video.AGVideoCustom;
import com.beltetec.mm.widget.ClickTransparentImage;
import com.beltetec.mm.widget.ClickTransparentTextView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ClickTransparentImage ivSure;

  @NonNull
  public final ClickTransparentTextView tvRephotograph;

  @NonNull
  public final ClickTransparentTextView tvShare;

  @NonNull
  public final AGVideoCustom videoViewer;

  public ActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreview, @NonNull ClickTransparentImage ivSure,
      @NonNull ClickTransparentTextView tvRephotograph, @NonNull ClickTransparentTextView tvShare,
      @NonNull AGVideoCustom videoViewer) {
    this.rootView = rootView;
    this.clPreview = clPreview;
    this.ivSure = ivSure;
    this.tvRephotograph = tvRephotograph;
    this.tvShare = tvShare;
    this.videoViewer = videoViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params without
    // adding it. The addView below adds it only on request.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_preview, iv_sure, tv_rephotograph, tv_share, video_viewer. The
    // first null breaks out with id left on that view, so a tree missing both iv_sure and tv_share
    // reports iv_sure.
    missingId: {
      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ClickTransparentImage ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tv_rephotograph;
      ClickTransparentTextView tvRephotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvRephotograph == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ClickTransparentTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_viewer;
      AGVideoCustom videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      // rootView is cast here, after all lookups succeed. A root that is not a ConstraintLayout
      // therefore surfaces as ClassCastException only when every child is present.
      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, clPreview, ivSure,
          tvRephotograph, tvShare, videoViewer);
    }
    // The id left over from the failed lookup is resolved to its resource name so the message
    // shows a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
