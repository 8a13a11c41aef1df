/*
 * Binds the xgn_login_tips_pop_layout tree to typed fields: the ConstraintLayout root plus a
 * LinearLayout, an ImageView and three TextViews. inflate creates the tree, attaches it by hand
 * when asked, and passes it to bind, which resolves the five children in order from content to
 * update. The binding is constructed only after every lookup succeeds. Otherwise the first missing
 * id is turned into its resource name and thrown in a NullPointerException.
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

public final class XgnLoginTipsPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final TextView quick;

  @NonNull
  public final TextView update;

  public XgnLoginTipsPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull TextView ivContent,
      @NonNull TextView quick, @NonNull TextView update) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.quick = quick;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XgnLoginTipsPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XgnLoginTipsPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the explicit addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.xgn_login_tips_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XgnLoginTipsPopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several ids are absent only the first one checked is
    // reported.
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
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.quick;
      TextView quick = ViewBindings.findChildViewById(rootView, id);
      if (quick == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // Casting the root means the layout's top-level element must be a ConstraintLayout.
      return new XgnLoginTipsPopLayoutBinding((ConstraintLayout) rootView, content, ivClose,
          ivContent, quick, update);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
