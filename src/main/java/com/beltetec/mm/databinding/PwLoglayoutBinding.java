/*
 * Gives typed, final references to the views of the pw_loglayout layout: a LinearLayout root and
 * thirteen descendants found by id. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks the children up one at a time and builds the binding only when every one is present.
 * Otherwise it throws, naming the first id that is missing. The instance holds no state beyond
 * these views, so each field refers to the same view for the binding's whole lifetime.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.views.QMUISpanTouchFixTextView;

/**
 * Each field is set once by the constructor and never reassigned, and getRoot hands back that same
 * root. Callers should add the root to a window or container, not the child views.
 */
public final class PwLoglayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivYouke;

  @NonNull
  public final LinearLayoutCompat privacy;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouke;

  @NonNull
  public final LinearLayout viewQq;

  @NonNull
  public final LinearLayout viewTourists;

  @NonNull
  public final LinearLayout viewWechat;

  /**
   * Stores the views exactly as given, without any check; bind is the path that guarantees each
   * one was actually found, so calling this constructor directly skips that guarantee.
   */
  public PwLoglayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView accountLogin,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClose, @NonNull ImageView ivQQ,
      @NonNull ImageView ivYouke, @NonNull LinearLayoutCompat privacy,
      @NonNull QMUISpanTouchFixTextView tvAgreement, @NonNull TextView tvQQ,
      @NonNull TextView tvTitle, @NonNull TextView tvYouke, @NonNull LinearLayout viewQq,
      @NonNull LinearLayout viewTourists, @NonNull LinearLayout viewWechat) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivQQ = ivQQ;
    this.ivYouke = ivYouke;
    this.privacy = privacy;
    this.tvAgreement = tvAgreement;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
    this.tvYouke = tvYouke;
    this.viewQq = viewQq;
    this.viewTourists = viewTourists;
    this.viewWechat = viewWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwLoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwLoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false on purpose: a given parent is used only so the inflater can
    // build layout parameters for the root. With true, inflate would return the parent rather than
    // the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.pw_loglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that succeeds falls through to the next, and the return is reached only when all
   * thirteen are non-null. The order of the checks decides which missing id is reported.
   */
  @NonNull
  public static PwLoglayoutBinding bind(@NonNull View rootView) {
    // On break, id holds the first view that was not found.
    int id;
    missingId: {
      id = R.id.accountLogin;
      // findChildViewById searches the views beneath the given root, so the root itself never
      // matches; it is cast and stored directly when the binding is built.
      TextView accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_youke;
      ImageView ivYouke = ViewBindings.findChildViewById(rootView, id);
      if (ivYouke == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayoutCompat privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_QQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_youke;
      TextView tvYouke = ViewBindings.findChildViewById(rootView, id);
      if (tvYouke == null) {
        break missingId;
      }

      id = R.id.view_qq;
      LinearLayout viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.view_tourists;
      LinearLayout viewTourists = ViewBindings.findChildViewById(rootView, id);
      if (viewTourists == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      LinearLayout viewWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      // Assumes the view passed to bind is a LinearLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new PwLoglayoutBinding((LinearLayout) rootView, accountLogin, ivCheck, ivClose, ivQQ,
          ivYouke, privacy, tvAgreement, tvQQ, tvTitle, tvYouke, viewQq, viewTourists, viewWechat);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable name
    // rather than a number. Because lookups run in order, if both iv_check and iv_close are
    // absent, only iv_check is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
