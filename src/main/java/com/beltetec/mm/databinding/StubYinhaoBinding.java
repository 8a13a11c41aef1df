/*
 * Binds the stub_yinhao layout, which exposes the same field names as the stub_center binding: a
 * SwitchCompat and a TextView beneath a LinearLayout root. inflate builds the tree without
 * attaching, and bind resolves both ids in order and returns the holder, or throws naming the
 * missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class StubYinhaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final TextView highTitle;

  public StubYinhaoBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat highLightCheck,
      @NonNull TextView highTitle) {
    this.rootView = rootView;
    this.highLightCheck = highLightCheck;
    this.highTitle = highTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubYinhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubYinhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value, so bind searches it and not the parent.
    View root = inflater.inflate(R.layout.stub_yinhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubYinhaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.highLightCheck;
      // The lookup is generic, so the SwitchCompat type is enforced by this assignment; a
      // mismatched widget with this id throws ClassCastException.
      SwitchCompat highLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (highLightCheck == null) {
        break missingId;
      }

      id = R.id.high_title;
      TextView highTitle = ViewBindings.findChildViewById(rootView, id);
      if (highTitle == null) {
        break missingId;
      }

      return new StubYinhaoBinding((LinearLayout) rootView, highLightCheck, highTitle);
    }
    // getResourceName renders the id as package:type/entry, so the message ends in "id/high_title"
    // when the title is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
