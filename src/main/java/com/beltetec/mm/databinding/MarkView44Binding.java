/*
 * Wraps the mark_view_44 layout, rooted in a FrameLayout, and exposes thirteen of its child views
 * as final fields, among them a FixedRecyclerView. inflate creates the view tree and bind walks
 * the thirteen IDs in order, constructing the binding only when all are present. A missing ID
 * stops the walk at once and is reported by resource name in a NullPointerException.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView44Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout clSanitationMiddle;

  @NonNull
  public final ConstraintLayout clSanitationTop;

  @NonNull
  public final ImageView ivSanitationDivider;

  @NonNull
  public final ImageView ivSanitationHeaderBG;

  @NonNull
  public final ImageView ivSanitationMiddleDivider;

  @NonNull
  public final ImageView ivSanitationStar;

  @NonNull
  public final ImageView ivVip;

  /**
   * Only the list view itself is bound here; this binding sets no adapter or items on it.
   */
  @NonNull
  public final FixedRecyclerView rvSanitationCustomItems;

  @NonNull
  public final FontTextView tvSanitationDateWeekWeather;

  @NonNull
  public final FontTextView tvSanitationLocationInfo;

  @NonNull
  public final FontTextView tvSanitationTime;

  @NonNull
  public final FontTextView tvSanitationTimeDescribe;

  @NonNull
  public final FontTextView tvSanitationTitle;

  /**
   * Assigns fields in parameter order; each argument must match its field, since several share a
   * type and a swap would not be caught.
   */
  public MarkView44Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSanitationMiddle, @NonNull ConstraintLayout clSanitationTop,
      @NonNull ImageView ivSanitationDivider, @NonNull ImageView ivSanitationHeaderBG,
      @NonNull ImageView ivSanitationMiddleDivider, @NonNull ImageView ivSanitationStar,
      @NonNull ImageView ivVip, @NonNull FixedRecyclerView rvSanitationCustomItems,
      @NonNull FontTextView tvSanitationDateWeekWeather,
      @NonNull FontTextView tvSanitationLocationInfo, @NonNull FontTextView tvSanitationTime,
      @NonNull FontTextView tvSanitationTimeDescribe, @NonNull FontTextView tvSanitationTitle) {
    this.root = rootView;
    this.clSanitationMiddle = clSanitationMiddle;
    this.clSanitationTop = clSanitationTop;
    this.ivSanitationDivider = ivSanitationDivider;
    this.ivSanitationHeaderBG = ivSanitationHeaderBG;
    this.ivSanitationMiddleDivider = ivSanitationMiddleDivider;
    this.ivSanitationStar = ivSanitationStar;
    this.ivVip = ivVip;
    this.rvSanitationCustomItems = rvSanitationCustomItems;
    this.tvSanitationDateWeekWeather = tvSanitationDateWeekWeather;
    this.tvSanitationLocationInfo = tvSanitationLocationInfo;
    this.tvSanitationTime = tvSanitationTime;
    this.tvSanitationTimeDescribe = tvSanitationTimeDescribe;
    this.tvSanitationTitle = tvSanitationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkView44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the call returns the layout's root, which bind casts to
    // FrameLayout; attaching happens just below instead.
    View root = inflater.inflate(R.layout.mark_view_44, parent, false);
    // A true flag relies on parent being non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView44Binding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the failure message refers to the right view.
    int id;
    missingId: {
      id = R.id.clSanitationMiddle;
      ConstraintLayout clSanitationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clSanitationMiddle == null) {
        break missingId;
      }

      id = R.id.clSanitationTop;
      ConstraintLayout clSanitationTop = ViewBindings.findChildViewById(rootView, id);
      if (clSanitationTop == null) {
        break missingId;
      }

      id = R.id.ivSanitationDivider;
      ImageView ivSanitationDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationDivider == null) {
        break missingId;
      }

      id = R.id.ivSanitationHeaderBG;
      ImageView ivSanitationHeaderBG = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationHeaderBG == null) {
        break missingId;
      }

      id = R.id.ivSanitationMiddleDivider;
      ImageView ivSanitationMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationMiddleDivider == null) {
        break missingId;
      }

      id = R.id.ivSanitationStar;
      ImageView ivSanitationStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationStar == null) {
        break missingId;
      }

      // Uses the iv_vip ID, the same name MarkView42Binding looks up; each binding searches only
      // its own root, so the two do not conflict.
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rvSanitationCustomItems;
      // The result is cast to FixedRecyclerView; a view with this ID of any other class throws
      // ClassCastException instead of taking the missing-ID path.
      FixedRecyclerView rvSanitationCustomItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSanitationCustomItems == null) {
        break missingId;
      }

      id = R.id.tvSanitationDateWeekWeather;
      FontTextView tvSanitationDateWeekWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationDateWeekWeather == null) {
        break missingId;
      }

      id = R.id.tvSanitationLocationInfo;
      FontTextView tvSanitationLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvSanitationTime;
      FontTextView tvSanitationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationTime == null) {
        break missingId;
      }

      id = R.id.tvSanitationTimeDescribe;
      FontTextView tvSanitationTimeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationTimeDescribe == null) {
        break missingId;
      }

      id = R.id.tvSanitationTitle;
      FontTextView tvSanitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root cast assumes the layout's top view is a FrameLayout.
      return new MarkView44Binding((FrameLayout) rootView, clSanitationMiddle, clSanitationTop,
          ivSanitationDivider, ivSanitationHeaderBG, ivSanitationMiddleDivider, ivSanitationStar,
          ivVip, rvSanitationCustomItems, tvSanitationDateWeekWeather, tvSanitationLocationInfo,
          tvSanitationTime, tvSanitationTimeDescribe, tvSanitationTitle);
    }
    // Example: if rvSanitationCustomItems is absent, the seven earlier IDs resolve and id stays at
    // that ID. The message then reads "Missing required view with ID: " plus its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
