/*
 * Binds the mark_view_17 layout, whose root is a RelativeLayout, to seven typed child views.
 * inflate builds the tree and passes it to bind, which looks the children up by ID in a fixed
 * order and either returns an instance holding all of them or throws naming the first absent ID.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView17Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftHour;

  @NonNull
  public final FontTextView ftMinute;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final ImageView ivMaohao;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout timeLayout;

  /**
   * Keeps the references without checking them; bind is what guarantees they all came from under
   * rootView.
   */
  public MarkView17Binding(@NonNull RelativeLayout rootView, @NonNull FontTextView ftAddress,
      @NonNull FontTextView ftHour, @NonNull FontTextView ftMinute, @NonNull FontTextView ftTime,
      @NonNull ImageView ivMaohao, @NonNull ImageView ivVip,
      @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.ftAddress = ftAddress;
    this.ftHour = ftHour;
    this.ftMinute = ftMinute;
    this.ftTime = ftTime;
    this.ivMaohao = ivMaohao;
    this.ivVip = ivVip;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root; parent only supplies
    // layout params here and is attached to below.
    View root = inflater.inflate(R.layout.mark_view_17, parent, false);
    // A true flag with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView17Binding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the ID just searched; e.g. if ft_address is found but ft_hour
    // is not, id is R.id.ft_hour, the message names ft_hour, and the later lookups never run.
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

      id = R.id.ft_minute;
      FontTextView ftMinute = ViewBindings.findChildViewById(rootView, id);
      if (ftMinute == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.iv_maohao;
      ImageView ivMaohao = ViewBindings.findChildViewById(rootView, id);
      if (ivMaohao == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws a ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new MarkView17Binding((RelativeLayout) rootView, ftAddress, ftHour, ftMinute, ftTime,
          ivMaohao, ivVip, timeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
