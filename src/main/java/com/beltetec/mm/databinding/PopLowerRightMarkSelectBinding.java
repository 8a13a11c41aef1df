/*
 * Gives typed access to the views of the pop_lower_right_mark_select layout: a ConstraintLayout
 * root plus a nested ConstraintLayout, an EditText, two ImageViews, two RecyclerViews, a
 * ClickDarkTextView and five TextViews. The inflate overloads build the tree and hand its root to
 * bind, which resolves each id in order and throws with the name of the first one that is absent.
 * Unlike the other fields, clRoot is not looked up. It is the root itself, so rootView and clRoot
 * end up referring to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.ClickDarkTextView;

public final class PopLowerRightMarkSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKeyboard;

  /**
   * Holds the same instance as rootView when built by bind, so changes made through either field
   * affect the same root view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGaoshi;

  /**
   * bind assigns the iv_my_mark view to a TextView variable, so the layout must declare a TextView
   * or subclass there, or that assignment throws ClassCastException.
   */
  @NonNull
  public final TextView ivMyMark;

  @NonNull
  public final RecyclerView rvMyMark;

  @NonNull
  public final RecyclerView rvNetMark;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvNetMark;

  /**
   * Typed as the project's ClickDarkTextView, so the tv_save view in the layout must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final ClickDarkTextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes rootView and clRoot as separate arguments even though bind passes the same object for
   * both; no argument is checked for null.
   */
  public PopLowerRightMarkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKeyboard, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull ImageView ivGaoshi,
      @NonNull TextView ivMyMark, @NonNull RecyclerView rvMyMark, @NonNull RecyclerView rvNetMark,
      @NonNull TextView tvEditName, @NonNull TextView tvNetMark, @NonNull ClickDarkTextView tvSave,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clKeyboard = clKeyboard;
    this.clRoot = clRoot;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivGaoshi = ivGaoshi;
    this.ivMyMark = ivMyMark;
    this.rvMyMark = rvMyMark;
    this.rvNetMark = rvNetMark;
    this.tvEditName = tvEditName;
    this.tvNetMark = tvNetMark;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLowerRightMarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLowerRightMarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then adding the view by hand keeps the returned View as the layout
    // root for bind, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.pop_lower_right_mark_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLowerRightMarkSelectBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw can report the id of the failed lookup.
    int id;
    missingId: {
      // Because cl_keyboard is checked first, a layout lacking it fails with that id's name before
      // the clRoot cast below can throw ClassCastException on a root that is not a
      // ConstraintLayout.
      id = R.id.cl_keyboard;
      ConstraintLayout clKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (clKeyboard == null) {
        break missingId;
      }

      // The root layout itself doubles as cl_root
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gaoshi;
      ImageView ivGaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivGaoshi == null) {
        break missingId;
      }

      id = R.id.iv_my_mark;
      TextView ivMyMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMark == null) {
        break missingId;
      }

      id = R.id.rv_my_mark;
      RecyclerView rvMyMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMark == null) {
        break missingId;
      }

      id = R.id.rv_net_mark;
      RecyclerView rvNetMark = ViewBindings.findChildViewById(rootView, id);
      if (rvNetMark == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_net_mark;
      TextView tvNetMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNetMark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ClickDarkTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The search is confined to rootView's subtree, so tv_title matches only this layout's view
      // even though other layouts use the same id.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast a second time here and is the same object already stored as clRoot.
      return new PopLowerRightMarkSelectBinding((ConstraintLayout) rootView, clKeyboard, clRoot,
          etName, ivClose, ivGaoshi, ivMyMark, rvMyMark, rvNetMark, tvEditName, tvNetMark, tvSave,
          tvTip, tvTitle);
    }
    // Converts the last attempted id to its package:type/entry name; for example, a missing
    // et_name gives a message ending in "id/et_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
