/*
 * Binds the item_weather_with_icon layout: a ConstraintLayout root holding three ImageViews.
 * Callers inflate through the overloads or bind an existing view. Either way bind looks up iv_bg,
 * iv_select and iv_weather in that order and returns a binding only when all three exist;
 * otherwise it throws with the first missing id's resource name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemWeatherWithIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivWeather;

  public ItemWeatherWithIconBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBg,
      @NonNull ImageView ivSelect, @NonNull ImageView ivWeather) {
    this.root = root;
    this.ivBg = ivBg;
    this.ivSelect = ivSelect;
    this.ivWeather = ivWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWeatherWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeatherWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params at inflation; addView below attaches the root when asked,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_weather_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeatherWithIconBinding bind(@NonNull View rootView) {
    // id holds the first view id that was not found.
    int id;
    // Stops at the first missing child; e.g. with iv_bg missing, id stays iv_bg and neither
    // iv_select nor iv_weather is searched.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
      if (ivWeather == null) {
        break missingId;
      }

      return new ItemWeatherWithIconBinding((ConstraintLayout) rootView, ivBg, ivSelect, ivWeather);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
