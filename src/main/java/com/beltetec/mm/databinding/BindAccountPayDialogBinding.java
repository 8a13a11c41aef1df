/*
 * Binds the bind_account_pay_dialog layout, keeping a ConstraintLayout root and six required
 * children: the bind and pay text views, a LinearLayout, a close image, and two more text views.
 * inflate always finishes through bind, which looks each child up by id before calling the
 * constructor. Binding is all-or-nothing: the first missing child throws a NullPointerException
 * naming its resource, and no instance is returned.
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

public final class BindAccountPayDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bind;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field bind and the static method bind share a name. Java keeps fields and methods in
   * separate namespaces, so both compile, and the call inside inflate still reaches the method.
   */
  public BindAccountPayDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bind,
      @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull TextView ivContent,
      @NonNull TextView pay, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bind = bind;
    this.content = content;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.pay = pay;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_account_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bind, content, iv_close, iv_content, pay, tv_title. A missing view breaks out
    // with id still on it, so a tree lacking both pay and tv_title reports pay.
    missingId: {
      id = R.id.bind;
      TextView bind = ViewBindings.findChildViewById(rootView, id);
      if (bind == null) {
        break missingId;
      }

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
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all six lookups succeed. A root of
      // another type fails with ClassCastException at this point.
      return new BindAccountPayDialogBinding((ConstraintLayout) rootView, bind, content, ivClose,
          ivContent, pay, tvTitle);
    }
    // Reports only the first missing view in lookup order, by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
