/*
 * Binds the stub_center layout, a LinearLayout holding a SwitchCompat and a TextView: inflate
 * builds and optionally attaches the tree, then bind finds both children by id and packs them with
 * the root into a holder, or throws naming the first id it could not find.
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

public final class StubCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final TextView highTitle;

  public StubCenterBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat highLightCheck,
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
  public static StubCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the returned view is the new root; when attachToParent is true,
    // the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.stub_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // highLightCheck is checked before high_title, so a layout missing both reports only
      // highLightCheck.
      id = R.id.highLightCheck;
      SwitchCompat highLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (highLightCheck == null) {
        break missingId;
      }

      id = R.id.high_title;
      // A view with id high_title that is not a TextView fails this assignment with
      // ClassCastException.
      TextView highTitle = ViewBindings.findChildViewById(rootView, id);
      if (highTitle == null) {
        break missingId;
      }

      return new StubCenterBinding((LinearLayout) rootView, highLightCheck, highTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
