/*
 * Binds the wms_select_inerval_pop layout, giving typed access to its FrameLayout root, a cancel
 * RCFontTextView, an okay TextView, dTitle, a LinearLayout, a close image and four NumberPicker
 * wheels named selectDay, selectHou, selectMin and selectSec. Creation flows through inflate into
 * bind, or through bind alone for an existing tree. bind resolves nine children by id in
 * declaration order and throws on the first absent one, so a constructed binding never carries a
 * null field.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.beltetec.mm.R;
import com.beltetec.wms.views.numberpicker.NumberPicker;

public final class WmsSelectInervalPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RCFontTextView cancel;

  @NonNull
  public final TextView dTitle;

  @NonNull
  public final LinearLayout dateStep;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView okay;

  /**
   * The four pickers come from the select_day, select_hou, select_min and select_sec ids; bind
   * maps each underscored id to the matching field name here.
   */
  @NonNull
  public final NumberPicker selectDay;

  @NonNull
  public final NumberPicker selectHou;

  @NonNull
  public final NumberPicker selectMin;

  @NonNull
  public final NumberPicker selectSec;

  public WmsSelectInervalPopBinding(@NonNull FrameLayout rootView,
      @NonNull RCFontTextView cancel, @NonNull TextView dTitle, @NonNull LinearLayout dateStep,
      @NonNull ImageView ivClose, @NonNull TextView okay, @NonNull NumberPicker selectDay,
      @NonNull NumberPicker selectHou, @NonNull NumberPicker selectMin,
      @NonNull NumberPicker selectSec) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dTitle = dTitle;
    this.dateStep = dateStep;
    this.ivClose = ivClose;
    this.okay = okay;
    this.selectDay = selectDay;
    this.selectHou = selectHou;
    this.selectMin = selectMin;
    this.selectSec = selectSec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsSelectInervalPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsSelectInervalPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so with attachToRoot false it returns the layout's own root,
    // which bind expects to be a FrameLayout. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wms_select_inerval_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsSelectInervalPopBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order only shapes the error: id is overwritten before each search, so a break reports
    // the first missing id. For instance, if the day and hour pickers exist but the minute picker
    // does not, the message names select_min and select_sec is never searched.
    missingId: {
      id = R.id.cancel;
      RCFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dTitle;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.dateStep;
      LinearLayout dateStep = ViewBindings.findChildViewById(rootView, id);
      if (dateStep == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.okay;
      TextView okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.select_day;
      NumberPicker selectDay = ViewBindings.findChildViewById(rootView, id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.select_hou;
      NumberPicker selectHou = ViewBindings.findChildViewById(rootView, id);
      if (selectHou == null) {
        break missingId;
      }

      id = R.id.select_min;
      NumberPicker selectMin = ViewBindings.findChildViewById(rootView, id);
      if (selectMin == null) {
        break missingId;
      }

      id = R.id.select_sec;
      NumberPicker selectSec = ViewBindings.findChildViewById(rootView, id);
      if (selectSec == null) {
        break missingId;
      }

      // Casting succeeds only if the root of the bound tree is a FrameLayout.
      return new WmsSelectInervalPopBinding((FrameLayout) rootView, cancel, dTitle, dateStep,
          ivClose, okay, selectDay, selectHou, selectMin, selectSec);
    }
    // If the id has no resource entry, getResourceName throws its own Resources.NotFoundException
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
