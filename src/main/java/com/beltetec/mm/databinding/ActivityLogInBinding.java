/*
 * Binds the activity_log_in layout to typed references to its views under a ConstraintLayout root.
 * inflate produces the tree, optionally adds it to a parent, and then calls bind. bind resolves
 * eleven child ids one after another, builds the binding only if every one is found, and otherwise
 * throws naming the first id that was absent. The two divider fields are typed as plain View, so
 * any view type with those ids is accepted.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ActivityLogInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final LinearLayout confirmLl;

  @NonNull
  public final EditText etConfirmCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSendConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as View, so the lookup does not depend on the concrete class used in the layout for
   * view_split.
   */
  @NonNull
  public final View viewSplit;

  @NonNull
  public final View viewSplit2;

  /**
   * Takes the views in the same order bind finds them and stores them unchecked. Passing them
   * directly bypasses the presence checks.
   */
  public ActivityLogInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btComplete,
      @NonNull LinearLayout confirmLl, @NonNull EditText etConfirmCode, @NonNull EditText etPhone,
      @NonNull ImageView ivClose, @NonNull LinearLayout phoneContainer,
      @NonNull TextView tvCountDown, @NonNull TextView tvSendConfirm, @NonNull TextView tvTitle,
      @NonNull View viewSplit, @NonNull View viewSplit2) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.confirmLl = confirmLl;
    this.etConfirmCode = etConfirmCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.phoneContainer = phoneContainer;
    this.tvCountDown = tvCountDown;
    this.tvSendConfirm = tvSendConfirm;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
    this.viewSplit2 = viewSplit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is always the layout's root, whichever parent is
    // passed.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    // When this is true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in declaration order, and each one updates id first, so a break carries the id
    // of the failing view out of the block.
    missingId: {
      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.confirm_ll;
      LinearLayout confirmLl = ViewBindings.findChildViewById(rootView, id);
      if (confirmLl == null) {
        break missingId;
      }

      id = R.id.et_confirm_code;
      EditText etConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // The id name uses mixed case, tv_countDown, and the lookup must match that spelling
      // exactly.
      id = R.id.tv_countDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_send_confirm;
      TextView tvSendConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSendConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_split_2;
      View viewSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit2 == null) {
        break missingId;
      }

      // Reached only if all eleven views were found. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException, not with the missing-view exception.
      return new ActivityLogInBinding((ConstraintLayout) rootView, btComplete, confirmLl,
          etConfirmCode, etPhone, ivClose, phoneContainer, tvCountDown, tvSendConfirm, tvTitle,
          viewSplit, viewSplit2);
    }
    // With et_phone and tv_title both absent, the message names et_phone, because it is checked
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
