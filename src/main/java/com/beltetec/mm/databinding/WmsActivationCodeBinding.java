/*
 * Holds typed views for the wms_activation_code layout: a ConstraintLayout root, a
 * StatusBarLayout, an EditText, an ImageView and a TextView. inflate builds the tree and delegates
 * to bind, which checks the four ids in order and builds the holder only if all of them resolve.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class WmsActivationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appBar;

  /**
   * This is the only editable view in this binding.
   */
  @NonNull
  public final EditText code;

  /**
   * Field names here differ from their ids: close comes from iv_close and active from tv_active,
   * which matters when editing the layout.
   */
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView active;

  public WmsActivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appBar, @NonNull EditText code, @NonNull ImageView close,
      @NonNull TextView active) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.code = code;
    this.close = close;
    this.active = active;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. addView attaches the root afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      StatusBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      return new WmsActivationCodeBinding((ConstraintLayout) rootView, appBar, code, close, active);
    }
    // This point is reached only through a break, with id set to the first of appBar, code,
    // iv_close and tv_active that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
