/*
 * Binds eight colour swatch views of an inflated pop_edit_color tree to final fields, from default
 * and custom through six named colours. The inflate overloads create the tree and pass it to bind,
 * which checks all eight ids in field order and either returns the complete holder or throws
 * naming the first id it could not find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Views of pop_edit_color (the theme colour choices of an item).
 */
public final class PopEditColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * All eight swatches are typed as plain View, so any view class under these ids is accepted
   * without a cast failure.
   */
  @NonNull
  public final View viewDefault;

  @NonNull
  public final View viewCustom;

  @NonNull
  public final View viewBlack;

  @NonNull
  public final View viewWhite;

  @NonNull
  public final View viewRed;

  @NonNull
  public final View viewBlue;

  @NonNull
  public final View viewYellow;

  @NonNull
  public final View viewPurple;

  public PopEditColorBinding(@NonNull LinearLayout rootView, @NonNull View viewDefault, @NonNull View viewCustom, @NonNull View viewBlack, @NonNull View viewWhite, @NonNull View viewRed, @NonNull View viewBlue, @NonNull View viewYellow, @NonNull View viewPurple) {
    this.rootView = rootView;
    this.viewDefault = viewDefault;
    this.viewCustom = viewCustom;
    this.viewBlack = viewBlack;
    this.viewWhite = viewWhite;
    this.viewRed = viewRed;
    this.viewBlue = viewBlue;
    this.viewYellow = viewYellow;
    this.viewPurple = viewPurple;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params; the root
    // is added only if attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditColorBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to it; e.g. a layout lacking view_red and
    // view_blue reports view_red, the earlier of the two.
    missingId: {
      id = R.id.view_default;
      View viewDefault = ViewBindings.findChildViewById(rootView, id);
      if (viewDefault == null) {
        break missingId;
      }

      id = R.id.view_custom;
      View viewCustom = ViewBindings.findChildViewById(rootView, id);
      if (viewCustom == null) {
        break missingId;
      }

      // The six named colours are checked black, white, red, blue, yellow, purple, matching the
      // constructor order used below.
      id = R.id.view_black;
      View viewBlack = ViewBindings.findChildViewById(rootView, id);
      if (viewBlack == null) {
        break missingId;
      }

      id = R.id.view_white;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      id = R.id.view_red;
      View viewRed = ViewBindings.findChildViewById(rootView, id);
      if (viewRed == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.view_yellow;
      View viewYellow = ViewBindings.findChildViewById(rootView, id);
      if (viewYellow == null) {
        break missingId;
      }

      id = R.id.view_purple;
      View viewPurple = ViewBindings.findChildViewById(rootView, id);
      if (viewPurple == null) {
        break missingId;
      }

      // Only the root is cast, so this line fails with ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new PopEditColorBinding((LinearLayout) rootView, viewDefault, viewCustom, viewBlack, viewWhite, viewRed, viewBlue, viewYellow, viewPurple);
    }
    // getResourceName converts the failing int id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
