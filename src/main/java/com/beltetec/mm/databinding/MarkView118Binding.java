/*
 * Binds the views of an inflated mark_view_118 layout, rooted at a FrameLayout, to final typed
 * fields so callers can reach them without repeated id lookups. inflate passes no parent to
 * inflateWithParent, which inflates the tree unattached, attaches it only on request and passes it
 * to bind. bind resolves seventeen child ids in a fixed order and jumps to a NullPointerException
 * naming the first id it cannot find. It calls the constructor only once all are present, so no
 * binding it returns has a null field.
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
import com.beltetec.mm.widget.FontTextView;
import com.beltetec.mm.widget.StrokeTextView118;
import com.beltetec.wms.views.RotateLayout;

/**
 * A view binding class for the view `layout/mark_view_118.xml`.
 */
public final class MarkView118Binding implements ViewBinding {
  /**
   * The root view of `layout/mark_view_118.xml`.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView aivCheckInIcon;

  @NonNull
  public final AppCompatImageView aivCheckInInSetLogo;

  @NonNull
  public final StrokeTextView118 atvCheckInTime;

  /**
   * Declared as RotateLayout, so the view with the atvIconGroup id must be of that class;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RotateLayout atvIconGroup;

  @NonNull
  public final AppCompatImageView atvIconType;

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

  /**
   * Like atvCheckInTime, typed as StrokeTextView118, so the view with the dt1 id must be that
   * class or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StrokeTextView118 dt1;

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
   * Stores the given views as they are, without checks; bind is the path that ensures none is
   * null, so direct callers must ensure that themselves.
   */
  public MarkView118Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivCheckInIcon, @NonNull AppCompatImageView aivCheckInInSetLogo,
      @NonNull StrokeTextView118 atvCheckInTime, @NonNull RotateLayout atvIconGroup,
      @NonNull AppCompatImageView atvIconType, @NonNull ImageView blockImg,
      @NonNull AppCompatImageView checkInIcon, @NonNull RCConstraintLayout clInnerLogoStyle,
      @NonNull LinearLayout customMark, @NonNull CardView cvLogoContainer,
      @NonNull StrokeTextView118 dt1, @NonNull ImageView imprintLlIv,
      @NonNull FontTextView imprintLlTv, @NonNull ImageView ivImprint,
      @NonNull LinearLayout ivImprintLl, @NonNull FixedRecyclerView rl,
      @NonNull RelativeLayout topLayout) {
    this.root = rootView;
    this.aivCheckInIcon = aivCheckInIcon;
    this.aivCheckInInSetLogo = aivCheckInInSetLogo;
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
    return root;
  }

  @NonNull
  public static MarkView118Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is left unattached and its layout params are not built from a
    // parent.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MarkView118Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.mark_view_118, parent, false);
    // The inflater attaches nothing itself, so this is the only place the view joins parent;
    // attachToParent true requires a non-null parent.
    if(attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static MarkView118Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out on a null lookup leaves id at the
    // failing view; for example, with aivCheckInIcon and aivCheckInInSetLogo found but
    // atvCheckInTime absent, id is R.id.atvCheckInTime and the message names that id. Because
    // checks run in this order, only the first absent view is reported even when several are
    // absent.
    missingId:
    {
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

      id = R.id.atvCheckInTime;
      StrokeTextView118 atvCheckInTime = ViewBindings.findChildViewById(rootView, id);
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
      StrokeTextView118 dt1 = ViewBindings.findChildViewById(rootView, id);
      if (dt1 == null) {
        break missingId;
      }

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

      // Reached only after every lookup returned a view; the cast to FrameLayout throws
      // ClassCastException if the layout root is some other type.
      return new MarkView118Binding((FrameLayout) rootView, aivCheckInIcon, aivCheckInInSetLogo,
          atvCheckInTime, atvIconGroup, atvIconType, blockImg, checkInIcon, clInnerLogoStyle,
          customMark, cvLogoContainer, dt1, imprintLlIv, imprintLlTv, ivImprint, ivImprintLl, rl,
          topLayout);
    }
    // getResourceName maps the failed id to its package:type/entry name, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
