/*
 * Binds an inflated pop_edit_color_picker tree to a ColorPickerView from the top.defaults colour
 * picker library and a confirm text view. Inflate builds the tree and calls bind, which finds the
 * picker then the confirm view, and returns the holder or throws naming the first id not found.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import top.defaults.colorpicker.ColorPickerView;

/**
 * Views of pop_edit_color_picker (a free colour and its confirm).
 */
public final class PopEditColorPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the library's ColorPickerView, so the view under color_picker must be of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView tvConfirm;

  public PopEditColorPickerBinding(@NonNull LinearLayout rootView, @NonNull ColorPickerView colorPicker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by the addView below when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditColorPickerBinding bind(@NonNull View rootView) {
    int id;
    // The picker is checked before the confirm view; a break leaves id at whichever lookup
    // returned null.
    missingId: {
      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new PopEditColorPickerBinding((LinearLayout) rootView, colorPicker, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
