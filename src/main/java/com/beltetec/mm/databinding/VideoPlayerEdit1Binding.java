/*
 * Gives typed, final references to the views of the video_player_edit1 layout, which besides
 * platform widgets holds views of classes from other packages: an EglRenderView, a WaterMarkBgView
 * and a VDHLayout. inflate builds the tree from that layout and always ends in bind, which can
 * also take a tree inflated elsewhere. bind looks up nineteen children by ID in alphabetical
 * order, throws a NullPointerException naming the first ID it cannot find, and otherwise passes
 * the root and every child to the constructor, whose result exposes them as fields and the root
 * through getRoot.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gd.glrecord.egl.texture.EglRenderView;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.WaterMarkBgView;
import com.beltetec.wms.views.VDHLayout;

public final class VideoPlayerEdit1Binding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout before storing it
   * here, and getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  /**
   * Typed as VDHLayout, so the view with this ID must be that class or a subclass; a view of
   * another class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final VDHLayout dragView;

  /**
   * Like dragView, the view with this ID must be an EglRenderView for bind's typed assignment to
   * succeed.
   */
  @NonNull
  public final EglRenderView glRenderView;

  @NonNull
  public final WaterMarkBgView ivMarkBg;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  /**
   * start and start1 are separate views with separate IDs, and bind needs both to be present.
   */
  @NonNull
  public final ImageView start1;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final FrameLayout videoHandleLayout;

  /**
   * Takes every reference as given; the non-null guarantee comes from bind, so calling this
   * directly puts that duty on the caller.
   */
  public VideoPlayerEdit1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current,
      @NonNull VDHLayout dragView, @NonNull EglRenderView glRenderView,
      @NonNull WaterMarkBgView ivMarkBg, @NonNull RelativeLayout layoutBottom,
      @NonNull RelativeLayout layoutTop, @NonNull ProgressBar loading, @NonNull ImageView poster,
      @NonNull TextView replayText, @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout,
      @NonNull ImageView start, @NonNull ImageView start1, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total,
      @NonNull FrameLayout videoHandleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.dragView = dragView;
    this.glRenderView = glRenderView;
    this.ivMarkBg = ivMarkBg;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.start1 = start1;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.videoHandleLayout = videoHandleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerEdit1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerEdit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's root, which bind must
    // receive; the parent is still passed so it can supply the root's layout params, and
    // attachment happens explicitly below.
    View root = inflater.inflate(R.layout.video_player_edit1, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerEdit1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return; id then still names
    // the lookup that failed, and the code after the block turns it into the error.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      // The views from other packages sit in the same alphabetical sequence, so a missing dragView
      // is reported before a missing glRenderView, iv_mark_bg or any later ID.
      id = R.id.dragView;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.glRenderView;
      EglRenderView glRenderView = ViewBindings.findChildViewById(rootView, id);
      if (glRenderView == null) {
        break missingId;
      }

      id = R.id.iv_mark_bg;
      WaterMarkBgView ivMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_handle_layout;
      FrameLayout videoHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHandleLayout == null) {
        break missingId;
      }

      // The root passed to bind must itself be a RelativeLayout; this cast runs only after all
      // nineteen lookups succeed.
      return new VideoPlayerEdit1Binding((RelativeLayout) rootView, back, bottomSeekProgress,
          current, dragView, glRenderView, ivMarkBg, layoutBottom, layoutTop, loading, poster,
          replayText, retryBtn, retryLayout, start, start1, startLayout, surfaceContainer, total,
          videoHandleLayout);
    }
    // getResourceName maps the numeric ID to a package:id/entry name, so if only
    // video_handle_layout is absent the message ends in id/video_handle_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
