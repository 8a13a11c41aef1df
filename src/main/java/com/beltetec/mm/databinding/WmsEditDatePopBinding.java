/*
 * Binds the wms_edit_date_pop layout to typed, final references for its root FrameLayout and 16
 * required child views. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks each child up by id in field order and constructs the binding only when all are
 * present. The first absent id is reported through a NullPointerException carrying its resource
 * name.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.views.DatePickerView;
import com.beltetec.wms.views.TimePickerView;

/**
 * Follows the same pattern as the other binding in this package: it implements ViewBinding, and
 * each child is a public final field fixed at construction.
 */
public final class WmsEditDatePopBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts its argument to FrameLayout, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dTitle;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final LinearLayout dateStep;

  @NonNull
  public final LinearLayout fmtAction;

  @NonNull
  public final TextView fmtPickAction;

  @NonNull
  public final TextView fmtTitle;

  @NonNull
  public final TextView formatCancel;

  @NonNull
  public final TextView formatOk;

  @NonNull
  public final RecyclerView formatRv;

  @NonNull
  public final ConstraintLayout formatStep;

  @NonNull
  public final FrameLayout highLight;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lhline;

  @NonNull
  public final TimePickerView timePicker;

  /**
   * Stores references without checks; the argument order must match the call in bind, where four
   * adjacent TextView parameters (fmtPickAction, fmtTitle, formatCancel, formatOk) could be
   * swapped without a compile error.
   */
  public WmsEditDatePopBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextView dTitle, @NonNull DatePickerView datePicker,
      @NonNull LinearLayout dateStep, @NonNull LinearLayout fmtAction,
      @NonNull TextView fmtPickAction, @NonNull TextView fmtTitle, @NonNull TextView formatCancel,
      @NonNull TextView formatOk, @NonNull RecyclerView formatRv,
      @NonNull ConstraintLayout formatStep, @NonNull FrameLayout highLight,
      @NonNull SwitchCompat highLightCheck, @NonNull ImageView ivClose, @NonNull View lhline,
      @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dTitle = dTitle;
    this.datePicker = datePicker;
    this.dateStep = dateStep;
    this.fmtAction = fmtAction;
    this.fmtPickAction = fmtPickAction;
    this.fmtTitle = fmtTitle;
    this.formatCancel = formatCancel;
    this.formatOk = formatOk;
    this.formatRv = formatRv;
    this.formatStep = formatStep;
    this.highLight = highLight;
    this.highLightCheck = highLightCheck;
    this.ivClose = ivClose;
    this.lhline = lhline;
    this.timePicker = timePicker;
  }

  /**
   * Returns the root as a FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsEditDatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsEditDatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching stays false so inflate returns the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.wms_edit_date_pop, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsEditDatePopBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id and the block is left.
    int id;
    // Each check sets id first, so a break leaves id naming the earliest missing child in this
    // order.
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dTitle;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.dateStep;
      LinearLayout dateStep = ViewBindings.findChildViewById(rootView, id);
      if (dateStep == null) {
        break missingId;
      }

      id = R.id.fmtAction;
      LinearLayout fmtAction = ViewBindings.findChildViewById(rootView, id);
      if (fmtAction == null) {
        break missingId;
      }

      id = R.id.fmtPickAction;
      TextView fmtPickAction = ViewBindings.findChildViewById(rootView, id);
      if (fmtPickAction == null) {
        break missingId;
      }

      id = R.id.fmtTitle;
      TextView fmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fmtTitle == null) {
        break missingId;
      }

      id = R.id.formatCancel;
      TextView formatCancel = ViewBindings.findChildViewById(rootView, id);
      if (formatCancel == null) {
        break missingId;
      }

      id = R.id.formatOk;
      TextView formatOk = ViewBindings.findChildViewById(rootView, id);
      if (formatOk == null) {
        break missingId;
      }

      id = R.id.formatRv;
      RecyclerView formatRv = ViewBindings.findChildViewById(rootView, id);
      if (formatRv == null) {
        break missingId;
      }

      id = R.id.formatStep;
      ConstraintLayout formatStep = ViewBindings.findChildViewById(rootView, id);
      if (formatStep == null) {
        break missingId;
      }

      id = R.id.highLight;
      FrameLayout highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }

      id = R.id.highLightCheck;
      SwitchCompat highLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (highLightCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lhline;
      // Declared as plain View, so any view class with this id is accepted, and only its absence
      // fails the check.
      View lhline = ViewBindings.findChildViewById(rootView, id);
      if (lhline == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only after all 16 lookups succeed; the FrameLayout cast is the remaining check on
      // the root.
      return new WmsEditDatePopBinding((FrameLayout) rootView, confirmBtn, dTitle, datePicker,
          dateStep, fmtAction, fmtPickAction, fmtTitle, formatCancel, formatOk, formatRv,
          formatStep, highLight, highLightCheck, ivClose, lhline, timePicker);
    }
    // The message carries the full resource name of the missing id, in package:id/entry form,
    // rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
