/*
 * Binds the wms_widget_datepicker layout, a FrameLayout root holding three NumberPicker wheels
 * exposed as dayWheel, monthWheel and yearWheel. inflate builds the tree and passes it to bind.
 * bind finds each wheel by id and returns a binding only when all three exist; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.views.numberpicker.NumberPicker;

public final class WmsWidgetDatepickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NumberPicker dayWheel;

  @NonNull
  public final NumberPicker monthWheel;

  @NonNull
  public final NumberPicker yearWheel;

  public WmsWidgetDatepickerBinding(@NonNull FrameLayout rootView, @NonNull NumberPicker dayWheel,
      @NonNull NumberPicker monthWheel, @NonNull NumberPicker yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsWidgetDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsWidgetDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated FrameLayout rather than the parent. Attachment, if
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_widget_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsWidgetDatepickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookup stops at the first absent wheel. If monthWheel is missing, yearWheel is never
    // searched and the message names monthWheel.
    missingId: {
      id = R.id.dayWheel;
      NumberPicker dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.monthWheel;
      NumberPicker monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      NumberPicker yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the bound root is a FrameLayout.
      return new WmsWidgetDatepickerBinding((FrameLayout) rootView, dayWheel, monthWheel,
          yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
