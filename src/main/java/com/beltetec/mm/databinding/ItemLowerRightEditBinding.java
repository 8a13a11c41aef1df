/*
 * Holds typed references to the views of the item_lower_right_edit layout, whose root is a
 * ConstraintLayout. Inflation always runs through bind, which finds seven required children by id
 * and hands them to the constructor. If any child is absent, bind throws a NullPointerException
 * naming it instead of returning a partly filled binding. The final fields keep the binding fixed
 * to one view tree, whose top view getRoot returns.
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
import com.beltetec.mm.widget.FontTextView;

public final class ItemLowerRightEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMarkImg;

  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final FontTextView tvMarkName;

  /**
   * Only assigns fields and checks nothing, so callers that skip bind must supply the non-null
   * views the annotations promise.
   */
  public ItemLowerRightEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editLl, @NonNull ImageView ivAvatar, @NonNull ImageView ivBg,
      @NonNull ImageView ivMarkImg, @NonNull TextView ivName, @NonNull ImageView ivSelect,
      @NonNull FontTextView tvMarkName) {
    this.root = rootView;
    this.editLl = editLl;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivMarkImg = ivMarkImg;
    this.ivName = ivName;
    this.ivSelect = ivSelect;
    this.tvMarkName = tvMarkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLowerRightEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root carries no parent layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerRightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attaching happens only through the explicit addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_lower_right_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerRightEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mark_img;
      ImageView ivMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkImg == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_mark_name;
      // The declared FontTextView type fixes the cast applied to the found view, so a plain
      // TextView under tv_mark_name would throw ClassCastException rather than break to the
      // missing-view report.
      FontTextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the cast then requires the layout
      // root to be a ConstraintLayout.
      return new ItemLowerRightEditBinding((ConstraintLayout) rootView, editLl, ivAvatar, ivBg,
          ivMarkImg, ivName, ivSelect, tvMarkName);
    }
    // id is left at the first failing lookup, for example R.id.iv_bg when only iv_avatar was
    // found, and its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
