/*
 * Binds the activity_login_third_layout layout to typed references to its views under a
 * LinearLayout root. inflate creates the tree and calls bind. bind finds five children by id, in
 * order, before constructing the binding, and throws with the resource name of the first one
 * missing. getRoot returns the stored root.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityLoginThirdLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarLayout fhview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout loginQq;

  @NonNull
  public final LinearLayout loginWeixin;

  @NonNull
  public final TextView noBind;

  /**
   * Keeps the given views as they are. Only bind checks that each one exists.
   */
  public ActivityLoginThirdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarLayout fhview, @NonNull ImageView ivBack, @NonNull LinearLayout loginQq,
      @NonNull LinearLayout loginWeixin, @NonNull TextView noBind) {
    this.rootView = rootView;
    this.fhview = fhview;
    this.ivBack = ivBack;
    this.loginQq = loginQq;
    this.loginWeixin = loginWeixin;
    this.noBind = noBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so bind receives the layout root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_login_third_layout, parent, false);
    // Requires a non-null parent when true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginThirdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves this block with id set to its own id, so later children are not
    // searched.
    missingId: {
      id = R.id.fhview;
      StatusBarLayout fhview = ViewBindings.findChildViewById(rootView, id);
      if (fhview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.login_qq;
      LinearLayout loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_weixin;
      LinearLayout loginWeixin = ViewBindings.findChildViewById(rootView, id);
      if (loginWeixin == null) {
        break missingId;
      }

      id = R.id.no_bind;
      TextView noBind = ViewBindings.findChildViewById(rootView, id);
      if (noBind == null) {
        break missingId;
      }

      // All five lookups succeeded. The cast throws ClassCastException if the inflated root is not
      // a LinearLayout.
      return new ActivityLoginThirdLayoutBinding((LinearLayout) rootView, fhview, ivBack, loginQq,
          loginWeixin, noBind);
    }
    // If login_qq is absent, it is named here even when login_weixin or no_bind is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
