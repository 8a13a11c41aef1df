/*
 * Binds the activity_feed_back layout to typed references to its views. inflate builds the tree
 * under an optional parent and passes the root to bind. bind checks eight child ids in a fixed
 * order and constructs the binding only when all eight are found. The root must be a
 * ConstraintLayout, and it is exposed through getRoot.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to its field without validation. Calling the constructor directly skips
   * the presence checks that bind performs.
   */
  public ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btComplete,
      @NonNull RelativeLayout container, @NonNull EditText etInput, @NonNull EditText etNum,
      @NonNull TextView inputCount, @NonNull ImageView ivBack, @NonNull StatusBarLayout statusbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.container = container;
    this.etInput = etInput;
    this.etNum = etNum;
    this.inputCount = inputCount;
    this.ivBack = ivBack;
    this.statusbar = statusbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so root is the layout's own root view
    // even when a parent is given. Attaching is handled by the branch that follows.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break leaves this block with id set to the view that was not found, skipping the return.
    // Only a full run reaches the constructor.
    missingId: {
      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight lookups succeeded by this point. The root is cast only now, so a
      // non-ConstraintLayout root throws ClassCastException after every child was found.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btComplete, container, etInput,
          etNum, inputCount, ivBack, statusbar, tvTitle);
    }
    // Turns the numeric id from the failing step into its resource name, so the exception names
    // the missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
