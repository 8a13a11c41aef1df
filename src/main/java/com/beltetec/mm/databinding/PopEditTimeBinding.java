/*
 * Wraps the pop_edit_time layout so callers get typed references to its confirm text, time picker
 * and two linear layouts. Callers either go through an inflate overload, which ends in bind, or
 * hand an already inflated view straight to bind. bind resolves every required child and throws if
 * one is absent, so a returned binding has all fields set.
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
import com.beltetec.wms.views.TimePickerView;

public final class PopEditTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final TimePickerView timePicker;

  @NonNull
  public final LinearLayout timepickerLayout;

  @NonNull
  public final TextView tvConfirm;

  public PopEditTimeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLine,
      @NonNull TimePickerView timePicker, @NonNull LinearLayout timepickerLayout,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.timePicker = timePicker;
    this.timepickerLayout = timepickerLayout;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so root gets layout params suited to it, but attachToRoot stays false
    // because the addView below does the attaching.
    View root = inflater.inflate(R.layout.pop_edit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditTimeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID; if
    // time_picker is absent, timepicker and tv_confirm are never looked up.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timepickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new PopEditTimeBinding((ConstraintLayout) rootView, bottomLine, timePicker,
          timepickerLayout, tvConfirm);
    }
    // Turns the int ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
