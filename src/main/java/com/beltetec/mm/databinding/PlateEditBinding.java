/*
 * Gives typed access to the seven required child views of the plate_edit layout, keeping each in a
 * final field beside the root. The inflate overloads create the view tree and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind checks every id before constructing
 * anything, so an instance built by bind has no missing view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.views.DatePickerView;

public final class PlateEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aTitle;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView jgDesc;

  @NonNull
  public final EditText jgTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public PlateEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aTitle,
      @NonNull DatePickerView datePicker, @NonNull TextView jgDesc, @NonNull EditText jgTitle,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.aTitle = aTitle;
    this.datePicker = datePicker;
    this.jgDesc = jgDesc;
    this.jgTitle = jgTitle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and because attachToParent
    // is false the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params for the
    // root. addView then attaches it, so a caller passing true must also pass a parent.
    View root = inflater.inflate(R.layout.plate_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id still holds
    // the view that was absent. The lookups run top to bottom, so only the first absent id is
    // reported.
    missingId: {
      id = R.id.a_title;
      TextView aTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aTitle == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = (DatePickerView) ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.jg_desc;
      TextView jgDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jgDesc == null) {
        break missingId;
      }

      id = R.id.jg_title;
      EditText jgTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (jgTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new PlateEditBinding((ConstraintLayout) rootView, aTitle, datePicker, jgDesc, jgTitle,
          title, tvCancel, tvComplete);
    }
    // getResourceName gives the full package:type/entry name, so the message names the layout id,
    // for example its tv_cancel entry, instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
