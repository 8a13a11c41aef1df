/*
 * Binds the wms_select_date_pop layout, exposing its FrameLayout root, confirmBtn and dTitle text
 * views, a DatePickerView and a TimePickerView, a LinearLayout and a close ImageView as typed
 * fields. The inflate overloads create the view tree and hand it to bind; bind can also be called
 * on a tree inflated elsewhere. bind looks up six children in a fixed order and builds the binding
 * only when every one is present, so holders of an instance can use each field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.views.DatePickerView;
import com.beltetec.wms.views.TimePickerView;

public final class WmsSelectDatePopBinding implements ViewBinding {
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
  public final ImageView ivClose;

  @NonNull
  public final TimePickerView timePicker;

  public WmsSelectDatePopBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextView dTitle, @NonNull DatePickerView datePicker,
      @NonNull LinearLayout dateStep, @NonNull ImageView ivClose,
      @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dTitle = dTitle;
    this.datePicker = datePicker;
    this.dateStep = dateStep;
    this.ivClose = ivClose;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsSelectDatePopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and has no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsSelectDatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own FrameLayout root instead of the
    // parent, which is what bind casts. Attaching, if asked, happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wms_select_date_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsSelectDatePopBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that child's id. For example, if only
    // timePicker is missing, the five earlier lookups succeed and the message names timePicker.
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

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      return new WmsSelectDatePopBinding((FrameLayout) rootView, confirmBtn, dTitle, datePicker,
          dateStep, ivClose, timePicker);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
