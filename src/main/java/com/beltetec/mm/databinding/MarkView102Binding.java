/*
 * Binds the mark_view_102 layout, whose root must be a FrameLayout, and exposes nineteen required
 * descendants as public final fields. inflate builds the tree from R.layout.mark_view_102 and
 * passes it to bind, which resolves each id in declaration order. The first id that is not found
 * stops the lookups and is reported by resource name in a NullPointerException. When every id is
 * found, bind casts the root and builds the binding.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCConstraintLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextClockView;
import com.beltetec.mm.widget.FontTextView;
import com.beltetec.wms.views.RotateLayout;

public final class MarkView102Binding implements ViewBinding {
  /**
   * Filled from the view passed to bind, so the layout's top element must be a FrameLayout or the
   * final cast fails.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivCheckInIcon;

  @NonNull
  public final AppCompatImageView aivCheckInInSetLogo;

  @NonNull
  public final AppCompatImageView aivDividerLine;

  @NonNull
  public final AppCompatImageView aivLogoBG;

  @NonNull
  public final FontTextClockView atvCheckInTime;

  @NonNull
  public final RotateLayout atvIconGroup;

  @NonNull
  public final AppCompatImageView atvIconType;

  /**
   * Typed as ImageView, so bind accepts any ImageView subclass here, including AppCompatImageView.
   * The fields typed AppCompatImageView do not accept a plain ImageView.
   */
  @NonNull
  public final ImageView blockImg;

  @NonNull
  public final AppCompatImageView checkInIcon;

  @NonNull
  public final RCConstraintLayout clInnerLogoStyle;

  @NonNull
  public final LinearLayout customMark;

  @NonNull
  public final CardView cvLogoContainer;

  @NonNull
  public final FontTextClockView dt1;

  @NonNull
  public final ImageView imprintLlIv;

  @NonNull
  public final FontTextView imprintLlTv;

  @NonNull
  public final ImageView ivImprint;

  @NonNull
  public final LinearLayout ivImprintLl;

  @NonNull
  public final FixedRecyclerView rl;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Assigns each argument to its field with no checks; every instance made through bind gets all
   * nineteen children from one tree.
   */
  public MarkView102Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivCheckInIcon, @NonNull AppCompatImageView aivCheckInInSetLogo,
      @NonNull AppCompatImageView aivDividerLine, @NonNull AppCompatImageView aivLogoBG,
      @NonNull FontTextClockView atvCheckInTime, @NonNull RotateLayout atvIconGroup,
      @NonNull AppCompatImageView atvIconType, @NonNull ImageView blockImg,
      @NonNull AppCompatImageView checkInIcon, @NonNull RCConstraintLayout clInnerLogoStyle,
      @NonNull LinearLayout customMark, @NonNull CardView cvLogoContainer,
      @NonNull FontTextClockView dt1, @NonNull ImageView imprintLlIv,
      @NonNull FontTextView imprintLlTv, @NonNull ImageView ivImprint,
      @NonNull LinearLayout ivImprintLl, @NonNull FixedRecyclerView rl,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.aivCheckInIcon = aivCheckInIcon;
    this.aivCheckInInSetLogo = aivCheckInInSetLogo;
    this.aivDividerLine = aivDividerLine;
    this.aivLogoBG = aivLogoBG;
    this.atvCheckInTime = atvCheckInTime;
    this.atvIconGroup = atvIconGroup;
    this.atvIconType = atvIconType;
    this.blockImg = blockImg;
    this.checkInIcon = checkInIcon;
    this.clInnerLogoStyle = clInnerLogoStyle;
    this.customMark = customMark;
    this.cvLogoContainer = cvLogoContainer;
    this.dt1 = dt1;
    this.imprintLlIv = imprintLlIv;
    this.imprintLlTv = imprintLlTv;
    this.ivImprint = ivImprint;
    this.ivImprintLl = ivImprintLl;
    this.rl = rl;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; the caller places getRoot() in a
   * hierarchy later.
   */
  @NonNull
  public static MarkView102Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so it can supply LayoutParams. Adding the root happens
   * separately and needs parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static MarkView102Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_view_102, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The labeled block lets every failed lookup jump to one shared error path, with id still
   * holding the id that failed. For example, if cvLogoContainer is missing, the eleven lookups
   * before it succeed, and the message names R.id.cvLogoContainer.
   */
  @NonNull
  public static MarkView102Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aivCheckInIcon;
      AppCompatImageView aivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCheckInIcon == null) {
        break missingId;
      }

      id = R.id.aivCheckInInSetLogo;
      AppCompatImageView aivCheckInInSetLogo = ViewBindings.findChildViewById(rootView, id);
      if (aivCheckInInSetLogo == null) {
        break missingId;
      }

      id = R.id.aivDividerLine;
      AppCompatImageView aivDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (aivDividerLine == null) {
        break missingId;
      }

      id = R.id.aivLogoBG;
      AppCompatImageView aivLogoBG = ViewBindings.findChildViewById(rootView, id);
      if (aivLogoBG == null) {
        break missingId;
      }

      id = R.id.atvCheckInTime;
      // The result is cast to FontTextClockView on assignment, so a view of another class with
      // this id throws ClassCastException rather than being treated as missing.
      FontTextClockView atvCheckInTime = ViewBindings.findChildViewById(rootView, id);
      if (atvCheckInTime == null) {
        break missingId;
      }

      id = R.id.atvIconGroup;
      RotateLayout atvIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (atvIconGroup == null) {
        break missingId;
      }

      id = R.id.atvIconType;
      AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
      if (atvIconType == null) {
        break missingId;
      }

      id = R.id.blockImg;
      ImageView blockImg = ViewBindings.findChildViewById(rootView, id);
      if (blockImg == null) {
        break missingId;
      }

      id = R.id.checkInIcon;
      AppCompatImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = R.id.clInnerLogoStyle;
      RCConstraintLayout clInnerLogoStyle = ViewBindings.findChildViewById(rootView, id);
      if (clInnerLogoStyle == null) {
        break missingId;
      }

      id = R.id.customMark;
      LinearLayout customMark = ViewBindings.findChildViewById(rootView, id);
      if (customMark == null) {
        break missingId;
      }

      id = R.id.cvLogoContainer;
      CardView cvLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvLogoContainer == null) {
        break missingId;
      }

      id = R.id.dt1;
      FontTextClockView dt1 = ViewBindings.findChildViewById(rootView, id);
      if (dt1 == null) {
        break missingId;
      }

      // From here the layout ids use underscores while the fields use camel case, so imprint_ll_iv
      // is held in imprintLlIv. Search the layout for the underscore name.
      id = R.id.imprint_ll_iv;
      ImageView imprintLlIv = ViewBindings.findChildViewById(rootView, id);
      if (imprintLlIv == null) {
        break missingId;
      }

      id = R.id.imprint_ll_tv;
      FontTextView imprintLlTv = ViewBindings.findChildViewById(rootView, id);
      if (imprintLlTv == null) {
        break missingId;
      }

      id = R.id.iv_imprint;
      ImageView ivImprint = ViewBindings.findChildViewById(rootView, id);
      if (ivImprint == null) {
        break missingId;
      }

      id = R.id.iv_imprint_ll;
      LinearLayout ivImprintLl = ViewBindings.findChildViewById(rootView, id);
      if (ivImprintLl == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. The root cast comes after all of them, so a wrong
      // root type is caught only once all children are found.
      return new MarkView102Binding((FrameLayout) rootView, aivCheckInIcon, aivCheckInInSetLogo,
          aivDividerLine, aivLogoBG, atvCheckInTime, atvIconGroup, atvIconType, blockImg,
          checkInIcon, clInnerLogoStyle, customMark, cvLogoContainer, dt1, imprintLlIv, imprintLlTv,
          ivImprint, ivImprintLl, rl, topLayout);
    }
    // getResourceName returns the full name, made of package, type and entry, which makes the
    // failing view easy to locate in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
