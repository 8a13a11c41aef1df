/*
 * Gives typed access to the two buttons of pop_edit_pingpaitu under a LinearLayout root. Either
 * inflate overload inflates the layout and passes the root to bind. bind finds btn_select and then
 * btn_cancel by id and builds the holder only when both exist; otherwise it throws
 * NullPointerException naming the first one absent.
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

/**
 * Views of pop_edit_pingpaitu (pick the brand picture).
 */
public final class PopEditPingpaituBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final TextView btnCancel;

  public PopEditPingpaituBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSelect, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditPingpaituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditPingpaituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so it only reads layout params from parent. addView does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edit_pingpaitu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditPingpaituBinding bind(@NonNull View rootView) {
    int id;
    // If btn_select is absent, the break leaves id on it, so that id is reported even when
    // btn_cancel is absent too.
    missingId: {
      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead.
      return new PopEditPingpaituBinding((LinearLayout) rootView, btnSelect, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
