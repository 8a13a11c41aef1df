/*
 * Binds the wms_widget_xrth layout, exposing its ConstraintLayout root and twelve children as
 * typed fields. The children are four ImageViews, a nested ConstraintLayout, three
 * RCFontTextViews, one FontTextView, a LinearLayout and two ConstraintLayout Group helpers.
 * inflate creates the tree and passes it to bind, and bind may also be used on a tree inflated
 * elsewhere. bind looks up every child by id in a fixed order and builds the binding only when all
 * twelve are found, so each field stays non-null for the binding's lifetime.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class WmsWidgetXrthBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RCFontTextView dHourTv;

  @NonNull
  public final RCFontTextView dMinuteTv;

  @NonNull
  public final RCFontTextView dSecondTv;

  @NonNull
  public final ImageView ivXrth;

  @NonNull
  public final ImageView lastCountIv;

  @NonNull
  public final FontTextView lastCountTv;

  @NonNull
  public final LinearLayout ndTimer;

  /**
   * A Group applies its visibility to the views it references, so changing this field's visibility
   * also changes those views; vipLastGroup behaves the same way.
   */
  @NonNull
  public final Group newDiscountGroup;

  /**
   * This field is an ImageView, not a Group, matching the type looked up under the newUserGroup
   * id, so setting its visibility affects only that image.
   */
  @NonNull
  public final ImageView newUserGroup;

  @NonNull
  public final Group vipLastGroup;

  public WmsWidgetXrthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull RCFontTextView dHourTv,
      @NonNull RCFontTextView dMinuteTv, @NonNull RCFontTextView dSecondTv,
      @NonNull ImageView ivXrth, @NonNull ImageView lastCountIv, @NonNull FontTextView lastCountTv,
      @NonNull LinearLayout ndTimer, @NonNull Group newDiscountGroup,
      @NonNull ImageView newUserGroup, @NonNull Group vipLastGroup) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.dHourTv = dHourTv;
    this.dMinuteTv = dMinuteTv;
    this.dSecondTv = dSecondTv;
    this.ivXrth = ivXrth;
    this.lastCountIv = lastCountIv;
    this.lastCountTv = lastCountTv;
    this.ndTimer = ndTimer;
    this.newDiscountGroup = newDiscountGroup;
    this.newUserGroup = newUserGroup;
    this.vipLastGroup = vipLastGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsWidgetXrthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsWidgetXrthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ConstraintLayout root itself. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.wms_widget_xrth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsWidgetXrthBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the child being searched, and any null breaks out with id unchanged. For example,
    // if vipLastGroup alone is absent, the first eleven lookups succeed and the message names
    // vipLastGroup.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dHourTv;
      RCFontTextView dHourTv = ViewBindings.findChildViewById(rootView, id);
      if (dHourTv == null) {
        break missingId;
      }

      id = R.id.dMinuteTv;
      RCFontTextView dMinuteTv = ViewBindings.findChildViewById(rootView, id);
      if (dMinuteTv == null) {
        break missingId;
      }

      id = R.id.dSecondTv;
      RCFontTextView dSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (dSecondTv == null) {
        break missingId;
      }

      // The ivXrth field comes from the iv_xrth id; every other id here matches its field name.
      id = R.id.iv_xrth;
      ImageView ivXrth = ViewBindings.findChildViewById(rootView, id);
      if (ivXrth == null) {
        break missingId;
      }

      id = R.id.lastCountIv;
      ImageView lastCountIv = ViewBindings.findChildViewById(rootView, id);
      if (lastCountIv == null) {
        break missingId;
      }

      id = R.id.lastCountTv;
      FontTextView lastCountTv = ViewBindings.findChildViewById(rootView, id);
      if (lastCountTv == null) {
        break missingId;
      }

      id = R.id.ndTimer;
      LinearLayout ndTimer = ViewBindings.findChildViewById(rootView, id);
      if (ndTimer == null) {
        break missingId;
      }

      id = R.id.newDiscountGroup;
      Group newDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (newDiscountGroup == null) {
        break missingId;
      }

      id = R.id.newUserGroup;
      ImageView newUserGroup = ViewBindings.findChildViewById(rootView, id);
      if (newUserGroup == null) {
        break missingId;
      }

      id = R.id.vipLastGroup;
      Group vipLastGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipLastGroup == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; content is a separate
      // ConstraintLayout found by id among its descendants.
      return new WmsWidgetXrthBinding((ConstraintLayout) rootView, close, content, dHourTv,
          dMinuteTv, dSecondTv, ivXrth, lastCountIv, lastCountTv, ndTimer, newDiscountGroup,
          newUserGroup, vipLastGroup);
    }
    // The message is built from the resource name of the first missing id, and a
    // NullPointerException is thrown so callers see which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
