/*
 * Binds the activity_photo_main_date_select layout: eighteen child views become public final
 * fields, among them max and min groups of four text views each, RC layout containers and a status
 * bar layout. inflate produces the tree and calls bind, which searches for each ID in alphabetical
 * order. bind stops at the first absent view and throws with its resource name. When all are
 * present, it passes them to the constructor with the root cast to LinearLayout. Instances keep
 * nothing besides these references.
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

import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoMainDateSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers can use it as a LinearLayout without a
   * cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RCLinearLayout createTime;

  @NonNull
  public final TextView firstTimeItem;

  @NonNull
  public final RCFrameLayout firstTimeItemGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView max00;

  @NonNull
  public final TextView max01;

  @NonNull
  public final TextView max02;

  @NonNull
  public final TextView max03;

  @NonNull
  public final RCLinearLayout maxGroup;

  @NonNull
  public final TextView min00;

  @NonNull
  public final TextView min01;

  @NonNull
  public final TextView min02;

  @NonNull
  public final TextView min03;

  @NonNull
  public final RCLinearLayout minGroup;

  @NonNull
  public final LinearLayout otherTime;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. Many share the TextView
   * type, so swapping two arguments still compiles but binds each field to the other view.
   */
  public ActivityPhotoMainDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView complete, @NonNull RCLinearLayout createTime,
      @NonNull TextView firstTimeItem, @NonNull RCFrameLayout firstTimeItemGroup,
      @NonNull ImageView ivBack, @NonNull TextView max00, @NonNull TextView max01,
      @NonNull TextView max02, @NonNull TextView max03, @NonNull RCLinearLayout maxGroup,
      @NonNull TextView min00, @NonNull TextView min01, @NonNull TextView min02,
      @NonNull TextView min03, @NonNull RCLinearLayout minGroup, @NonNull LinearLayout otherTime,
      @NonNull StatusBarLayout statusbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.createTime = createTime;
    this.firstTimeItem = firstTimeItem;
    this.firstTimeItemGroup = firstTimeItemGroup;
    this.ivBack = ivBack;
    this.max00 = max00;
    this.max01 = max01;
    this.max02 = max02;
    this.max03 = max03;
    this.maxGroup = maxGroup;
    this.min00 = min00;
    this.min01 = min01;
    this.min02 = min02;
    this.min03 = min03;
    this.minGroup = minGroup;
    this.otherTime = otherTime;
    this.statusbar = statusbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so no parent exists to derive layout
   * parameters for the root.
   */
  @NonNull
  public static ActivityPhotoMainDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout's own root for bind; a
    // given parent only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_photo_main_date_select, parent, false);
    // Attaching is done manually, so a null parent with attachToParent true throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before looking up the view, so any break exits with id naming the view
    // just missed. Example: with max_02 and min_01 both absent, the search stops at max_02, the
    // eighth lookup. min_01 is never reached, so only max_02 appears in the message.
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.create_time;
      RCLinearLayout createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.first_time_item;
      TextView firstTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeItem == null) {
        break missingId;
      }

      id = R.id.first_time_item_group;
      RCFrameLayout firstTimeItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeItemGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.max_00;
      TextView max00 = ViewBindings.findChildViewById(rootView, id);
      if (max00 == null) {
        break missingId;
      }

      id = R.id.max_01;
      TextView max01 = ViewBindings.findChildViewById(rootView, id);
      if (max01 == null) {
        break missingId;
      }

      id = R.id.max_02;
      TextView max02 = ViewBindings.findChildViewById(rootView, id);
      if (max02 == null) {
        break missingId;
      }

      id = R.id.max_03;
      TextView max03 = ViewBindings.findChildViewById(rootView, id);
      if (max03 == null) {
        break missingId;
      }

      id = R.id.max_group;
      RCLinearLayout maxGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxGroup == null) {
        break missingId;
      }

      id = R.id.min_00;
      TextView min00 = ViewBindings.findChildViewById(rootView, id);
      if (min00 == null) {
        break missingId;
      }

      id = R.id.min_01;
      TextView min01 = ViewBindings.findChildViewById(rootView, id);
      if (min01 == null) {
        break missingId;
      }

      id = R.id.min_02;
      TextView min02 = ViewBindings.findChildViewById(rootView, id);
      if (min02 == null) {
        break missingId;
      }

      id = R.id.min_03;
      TextView min03 = ViewBindings.findChildViewById(rootView, id);
      if (min03 == null) {
        break missingId;
      }

      id = R.id.min_group;
      RCLinearLayout minGroup = ViewBindings.findChildViewById(rootView, id);
      if (minGroup == null) {
        break missingId;
      }

      id = R.id.other_time;
      // other_time must be a LinearLayout. findChildViewById returns the view under the type the
      // assignment expects without checking, so a different widget class would fail with
      // ClassCastException at this assignment.
      LinearLayout otherTime = ViewBindings.findChildViewById(rootView, id);
      if (otherTime == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all eighteen lookups succeeded. The cast of rootView is the one
      // remaining check and throws ClassCastException for a non-LinearLayout root.
      return new ActivityPhotoMainDateSelectBinding((LinearLayout) rootView, complete, createTime,
          firstTimeItem, firstTimeItemGroup, ivBack, max00, max01, max02, max03, maxGroup, min00,
          min01, min02, min03, minGroup, otherTime, statusbar, title);
    }
    // Resolves the stored id to a name such as package:id/max_02, so the NullPointerException
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
