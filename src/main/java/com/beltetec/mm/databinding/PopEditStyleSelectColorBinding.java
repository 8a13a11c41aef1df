/*
 * Binds the pop_edit_style_select_color layout into public final fields for a ColorPickerView from
 * the top.defaults.colorpicker library, a background view, a show group and several text views.
 * inflate builds the view tree and always hands it to bind. bind resolves the nine children in a
 * fixed order and returns an instance only when every one is found. Otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

import top.defaults.colorpicker.ColorPickerView;

public final class PopEditStyleSelectColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView colorInput;

  /**
   * Because the generic lookup result is assigned to this type, a view with id colorPicker of any
   * other class makes bind throw ClassCastException at that assignment. Unlike the other ids in
   * this layout, this id is camel case.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView colorText;

  /**
   * Typed as plain View, so the layout can use any view class for select_color_bg without breaking
   * its lookup.
   */
  @NonNull
  public final View selectColorBg;

  @NonNull
  public final LinearLayout showGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleReset;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Only stores the views it receives and does no lookups or checks. Code that bypasses bind must
   * pass every view itself.
   */
  public PopEditStyleSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView colorInput, @NonNull ColorPickerView colorPicker,
      @NonNull TextView colorText, @NonNull View selectColorBg, @NonNull LinearLayout showGroup,
      @NonNull TextView title, @NonNull TextView titleReset, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.colorInput = colorInput;
    this.colorPicker = colorPicker;
    this.colorText = colorText;
    this.selectColorBg = selectColorBg;
    this.showGroup = showGroup;
    this.title = title;
    this.titleReset = titleReset;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditStyleSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditStyleSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater, since the false flag stops it from
    // attaching. The branch below attaches and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_edit_style_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditStyleSelectColorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every lookup sets id before searching, so a break leaves id at the first view not found and
    // skips the rest. For example, if color_input and colorPicker are found but color_text is
    // absent, the message names color_text, and show_group onward is never checked.
    missingId: {
      id = R.id.color_input;
      TextView colorInput = ViewBindings.findChildViewById(rootView, id);
      if (colorInput == null) {
        break missingId;
      }

      id = R.id.colorPicker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.select_color_bg;
      View selectColorBg = ViewBindings.findChildViewById(rootView, id);
      if (selectColorBg == null) {
        break missingId;
      }

      id = R.id.show_group;
      LinearLayout showGroup = ViewBindings.findChildViewById(rootView, id);
      if (showGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_reset;
      TextView titleReset = ViewBindings.findChildViewById(rootView, id);
      if (titleReset == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new PopEditStyleSelectColorBinding((ConstraintLayout) rootView, colorInput, colorPicker,
          colorText, selectColorBg, showGroup, title, titleReset, tvCancel, tvComplete);
    }
    // The resource name has the form package:id/entry, so the thrown message points at the layout
    // id rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
