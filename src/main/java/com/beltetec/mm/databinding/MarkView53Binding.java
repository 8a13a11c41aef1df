/*
 * Gives typed access to the mark_view_53 layout: a ConstraintLayout root with four FontTextViews,
 * two ImageViews, a LinearLayout and a plain View. The inflate overloads produce the view tree,
 * and bind looks up all eight children in turn. bind builds the instance only if none is missing;
 * otherwise it throws with the missing id's name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView53Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftHour;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftWeekWeather;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Kept as a plain View because view_line is looked up without a narrower type, so a view of any
   * type with that id will bind.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor accepts its arguments as given; only bind checks that each view exists.
   */
  public MarkView53Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftAddress,
      @NonNull FontTextView ftHour, @NonNull FontTextView ftTime,
      @NonNull FontTextView ftWeekWeather, @NonNull ImageView ivPingpai, @NonNull ImageView ivVip,
      @NonNull LinearLayout llContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ftAddress = ftAddress;
    this.ftHour = ftHour;
    this.ftTime = ftTime;
    this.ftWeekWeather = ftWeekWeather;
    this.ivPingpai = ivPingpai;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView53Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView53Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent contributes layout params only. Attaching happens
    // through the addView below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_53, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView53Binding bind(@NonNull View rootView) {
    // id is updated before each lookup and left unchanged by a break, so the throw below reports
    // the first id in this order that is missing. For example, with ft_hour absent, the message
    // names ft_hour even if view_line is absent too.
    int id;
    missingId: {
      id = R.id.ft_address;
      FontTextView ftAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftAddress == null) {
        break missingId;
      }

      id = R.id.ft_hour;
      FontTextView ftHour = ViewBindings.findChildViewById(rootView, id);
      if (ftHour == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_week_weather;
      FontTextView ftWeekWeather = ViewBindings.findChildViewById(rootView, id);
      if (ftWeekWeather == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type throws
      // ClassCastException here, after all children were found.
      return new MarkView53Binding((ConstraintLayout) rootView, ftAddress, ftHour, ftTime,
          ftWeekWeather, ivPingpai, ivVip, llContainer, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
