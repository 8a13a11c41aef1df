/*
 * Wraps the views of the fragment_edit_lower_right_scale layout in final fields so callers can
 * reach them without their own lookups. The path is inflate, then an optional add to a parent,
 * then bind. bind finds each child by id in a fixed order. It either builds the binding or throws,
 * naming the first id it could not find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class FragmentEditLowerRightScaleBinding implements ViewBinding {
  /**
   * The root is not looked up; bind casts the view it receives, so the layout's root must be a
   * FrameLayout or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout maskLayer;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final TextView t;

  @NonNull
  public final TextView tabP;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSmall;

  public FragmentEditLowerRightScaleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout maskLayer, @NonNull SeekBar sbX, @NonNull TextView t,
      @NonNull TextView tabP, @NonNull TextView tvBig, @NonNull TextView tvReset,
      @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.maskLayer = maskLayer;
    this.sbX = sbX;
    this.t = t;
    this.tabP = tabP;
    this.tvBig = tvBig;
    this.tvReset = tvReset;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent. A non-null
    // parent still lets the root's layout parameters be built for it. Attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_scale, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightScaleBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // A break here skips the return and falls through to the throw, with id still holding the
    // failed lookup. For example, if maskLayer is found but sb_x is not, the message names sb_x
    // and the later ids are never tried.
    missingId: {
      id = R.id.maskLayer;
      FrameLayout maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = ViewBindings.findChildViewById(rootView, id);
      if (t == null) {
        break missingId;
      }

      id = R.id.tabP;
      TextView tabP = ViewBindings.findChildViewById(rootView, id);
      if (tabP == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      return new FragmentEditLowerRightScaleBinding((FrameLayout) rootView, maskLayer, sbX, t,
          tabP, tvBig, tvReset, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
