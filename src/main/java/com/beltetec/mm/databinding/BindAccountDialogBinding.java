/*
 * Binds the bind_account_dialog layout: a ConstraintLayout root holding a LinearLayout, a close
 * image, two text views and two further images. inflate creates the tree from the resource and
 * passes it to bind; bind also accepts a tree inflated elsewhere. bind finds all six children by
 * id in a fixed order and only then builds the instance. The first child it cannot find stops it
 * with a NullPointerException that names that view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class BindAccountDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvTitle;

  public BindAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull TextView ivContent,
      @NonNull ImageView ivQQ, @NonNull ImageView ivWechat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, since attachToRoot is false. The root is added
    // to parent below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.bind_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountDialogBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks straight out of this block. For example, if content and
    // iv_close are found but iv_content is not, id is R.id.iv_content and the remaining three
    // lookups are skipped.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // findChildViewById is generic, so the result is cast to TextView at this assignment. A view
      // with this id of another type throws ClassCastException here, not the missing-view error.
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BindAccountDialogBinding((ConstraintLayout) rootView, content, ivClose, ivContent,
          ivQQ, ivWechat, tvTitle);
    }
    // Turns the numeric id into a resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
