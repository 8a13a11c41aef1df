/*
 * Binds the fragment_edit_lower_right_padding layout, rooted in a FrameLayout, to ten required
 * children: four image views, a mask FrameLayout, three text views and two RCFontTextView values.
 * inflate builds the tree and hands it to bind, which looks up each child in turn and builds the
 * binding only when all ten are found. The first missing child stops the search and raises an
 * exception carrying its resource name.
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

import com.gcssloop.widget.RCFontTextView;
import com.beltetec.mm.R;

public final class FragmentEditLowerRightPaddingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView downImage;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView upImage;

  @NonNull
  public final FrameLayout maskLayer;

  @NonNull
  public final TextView leftRightText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView upDownText;

  /**
   * xValueText and yValueText are RCFontTextView rather than plain TextView, so the xValue and
   * yValue ids must resolve to that type.
   */
  @NonNull
  public final RCFontTextView xValueText;

  @NonNull
  public final RCFontTextView yValueText;

  /**
   * Parameters follow the layout ids (ivDown, tvLeftRight, xValue) and are stored under different
   * field names; the argument order must match the call in bind, since several parameters share a
   * type and a swap would still compile.
   */
  public FragmentEditLowerRightPaddingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDown, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivUp, @NonNull FrameLayout maskLayer, @NonNull TextView tvLeftRight,
      @NonNull TextView tvReset, @NonNull TextView tvUpDown, @NonNull RCFontTextView xValue,
      @NonNull RCFontTextView yValue) {
    this.rootView = rootView;
    this.downImage = ivDown;
    this.leftImage = ivLeft;
    this.rightImage = ivRight;
    this.upImage = ivUp;
    this.maskLayer = maskLayer;
    this.leftRightText = tvLeftRight;
    this.resetText = tvReset;
    this.upDownText = tvUpDown;
    this.xValueText = xValue;
    this.yValueText = yValue;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightPaddingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightPaddingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is left to addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_padding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightPaddingBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in the order iv_down to yValue, and id tracks the current one; if iv_up is
    // absent after the first three succeed, the message names iv_up and the lookups from maskLayer
    // onward are skipped.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_up;
      ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.maskLayer;
      FrameLayout maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.tv_left_right;
      TextView tvLeftRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRight == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_up_down;
      TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      id = R.id.xValue;
      RCFontTextView xValue = ViewBindings.findChildViewById(rootView, id);
      if (xValue == null) {
        break missingId;
      }

      id = R.id.yValue;
      RCFontTextView yValue = ViewBindings.findChildViewById(rootView, id);
      if (yValue == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, matching the return type of getRoot.
      return new FragmentEditLowerRightPaddingBinding((FrameLayout) rootView, ivDown, ivLeft,
          ivRight, ivUp, maskLayer, tvLeftRight, tvReset, tvUpDown, xValue, yValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
