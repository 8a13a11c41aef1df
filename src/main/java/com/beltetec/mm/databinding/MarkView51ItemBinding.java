/*
 * Wraps the mark_view_51_item layout, whose root is a LinearLayout, in an object with final fields
 * for eight of its descendant views, among them a ConstraintLayout, a Space and a plain View. The
 * inflate overloads build the view tree and pass its root to bind. bind resolves the ids one after
 * another and throws on the first one absent, so every field of a returned instance is non-null.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView51ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView itemJwd;

  /**
   * Typed only as View, so callers get no widget-specific methods for item_tag without casting.
   */
  @NonNull
  public final View itemTag;

  @NonNull
  public final FontTextView itemText;

  @NonNull
  public final FontTextView itemText1;

  @NonNull
  public final ImageView itemUserTag;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final ConstraintLayout remarkGroup;

  @NonNull
  public final Space space;

  public MarkView51ItemBinding(@NonNull LinearLayout rootView, @NonNull FontTextView itemJwd,
      @NonNull View itemTag, @NonNull FontTextView itemText, @NonNull FontTextView itemText1,
      @NonNull ImageView itemUserTag, @NonNull LinearLayout llWeatherContainer,
      @NonNull ConstraintLayout remarkGroup, @NonNull Space space) {
    this.rootView = rootView;
    this.itemJwd = itemJwd;
    this.itemTag = itemTag;
    this.itemText = itemText;
    this.itemText1 = itemText1;
    this.itemUserTag = itemUserTag;
    this.llWeatherContainer = llWeatherContainer;
    this.remarkGroup = remarkGroup;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView51ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView51ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so its layout params apply, and attaching is
    // left to the explicit addView below. attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.mark_view_51_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView51ItemBinding bind(@NonNull View rootView) {
    // Lookups run in the order item_jwd, item_tag, item_text, item_text1, item_user_tag,
    // ll_weather_container, remark_group, space. When several are missing, only the earliest in
    // this order is reported, because id keeps the value that failed.
    int id;
    missingId: {
      id = R.id.item_jwd;
      FontTextView itemJwd = ViewBindings.findChildViewById(rootView, id);
      if (itemJwd == null) {
        break missingId;
      }

      id = R.id.item_tag;
      View itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_text;
      FontTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text1;
      FontTextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_user_tag;
      ImageView itemUserTag = ViewBindings.findChildViewById(rootView, id);
      if (itemUserTag == null) {
        break missingId;
      }

      id = R.id.ll_weather_container;
      LinearLayout llWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherContainer == null) {
        break missingId;
      }

      id = R.id.remark_group;
      ConstraintLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if bind is called on a tree whose root is another type,
      // this throws ClassCastException.
      return new MarkView51ItemBinding((LinearLayout) rootView, itemJwd, itemTag, itemText,
          itemText1, itemUserTag, llWeatherContainer, remarkGroup, space);
    }
    // getResourceName gives the full resource name, so the message shows the id as it appears in
    // resources rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
