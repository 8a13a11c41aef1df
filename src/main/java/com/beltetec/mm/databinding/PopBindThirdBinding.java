/*
 * Binds the pop_bind_third layout and keeps its eleven required child views and the
 * ConstraintLayout root in final fields. Most fields have TextView or ImageView types, but tvQq,
 * tvWechat and viewDuanxin are held as plain View, so only View methods are available on them
 * without a cast. The inflate overloads build the tree and pass it to bind. bind resolves the ids
 * in the listed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopBindThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView avWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDuanxin;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvDuanxin;

  /**
   * tvQQ and tvQq are different fields bound to two separate ids, tv_QQ and tv_qq, which differ
   * only in letter case. The first is a TextView, the second a plain View.
   */
  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final View tvQq;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View tvWechat;

  @NonNull
  public final View viewDuanxin;

  public PopBindThirdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avWechat,
      @NonNull ImageView ivClose, @NonNull ImageView ivDuanxin, @NonNull ImageView ivQQ,
      @NonNull ImageView ivWechat, @NonNull TextView tvDuanxin, @NonNull TextView tvQQ,
      @NonNull View tvQq, @NonNull TextView tvTitle, @NonNull View tvWechat,
      @NonNull View viewDuanxin) {
    this.rootView = rootView;
    this.avWechat = avWechat;
    this.ivClose = ivClose;
    this.ivDuanxin = ivDuanxin;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.tvDuanxin = tvDuanxin;
    this.tvQQ = tvQQ;
    this.tvQq = tvQq;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.viewDuanxin = viewDuanxin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, producing a detached root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below does the attaching,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_bind_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBindThirdBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means the break carries the failing id out of this block to
    // the error path below. Lookups after the first failure never run.
    missingId: {
      id = R.id.av_wechat;
      TextView avWechat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_duanxin;
      ImageView ivDuanxin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDuanxin == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      ImageView ivQQ = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_duanxin;
      TextView tvDuanxin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDuanxin == null) {
        break missingId;
      }

      id = R.id.tv_QQ;
      TextView tvQQ = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      // Looked up without a cast because the field is a plain View. Only a null result fails
      // binding here, whatever type the found view has.
      View tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      View tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_duanxin;
      View viewDuanxin = ViewBindings.findChildViewById(rootView, id);
      if (viewDuanxin == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast of the root to ConstraintLayout is the one step
      // left that can fail.
      return new PopBindThirdBinding((ConstraintLayout) rootView, avWechat, ivClose, ivDuanxin,
          ivQQ, ivWechat, tvDuanxin, tvQQ, tvQq, tvTitle, tvWechat, viewDuanxin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
