/*
 * Gives typed access to the views of the activity_edit_image_size layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind. bind fetches nine required descendants by id
 * in a fixed order, then passes them with the root to the constructor. The first view that cannot
 * be found aborts the whole bind with a NullPointerException naming its id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ActivityEditImageSizeBinding implements ViewBinding {
  /**
   * Root of the layout as returned by getRoot. bind casts the incoming view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alphLl;

  @NonNull
  public final FrameLayout barLl;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout markFl;

  @NonNull
  public final SeekBar sbW;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final LinearLayout sizeLl;

  @NonNull
  public final TextView tvChange;

  public ActivityEditImageSizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alphLl,
      @NonNull FrameLayout barLl, @NonNull TextView btComplete, @NonNull ImageView ivBack,
      @NonNull RelativeLayout markFl, @NonNull SeekBar sbW, @NonNull SeekBar sbX,
      @NonNull LinearLayout sizeLl, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.alphLl = alphLl;
    this.barLl = barLl;
    this.btComplete = btComplete;
    this.ivBack = ivBack;
    this.markFl = markFl;
    this.sbW = sbW;
    this.sbX = sbX;
    this.sizeLl = sizeLl;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a detached view. With no parent, the root's own layout_ attributes are not turned
   * into layout parameters.
   */
  @NonNull
  public static ActivityEditImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. Attaching, when asked, happens through addView
    // below, so bind sees the same view either way.
    View root = inflater.inflate(R.layout.activity_edit_image_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById searches below rootView rather than rootView itself, and its return type is
   * inferred from each assignment. A view of the wrong class under a required id therefore fails
   * with a ClassCastException, not the missing-id error.
   */
  @NonNull
  public static ActivityEditImageSizeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error path with id still set to the failed lookup.
    missingId: {
      id = R.id.alph_ll;
      LinearLayout alphLl = ViewBindings.findChildViewById(rootView, id);
      if (alphLl == null) {
        break missingId;
      }

      id = R.id.bar_ll;
      FrameLayout barLl = ViewBindings.findChildViewById(rootView, id);
      if (barLl == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mark_fl;
      RelativeLayout markFl = ViewBindings.findChildViewById(rootView, id);
      if (markFl == null) {
        break missingId;
      }

      id = R.id.sb_w;
      SeekBar sbW = ViewBindings.findChildViewById(rootView, id);
      if (sbW == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.size_ll;
      LinearLayout sizeLl = ViewBindings.findChildViewById(rootView, id);
      if (sizeLl == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Only reached once all nine views were found. For example, a layout lacking sb_x never gets
      // here and reports sb_x, even if size_ll and tv_change are also absent.
      return new ActivityEditImageSizeBinding((LinearLayout) rootView, alphLl, barLl, btComplete,
          ivBack, markFl, sbW, sbX, sizeLl, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
