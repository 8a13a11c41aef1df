/*
 * Gives typed access to the child views of the pop_edit_imprint layout. An inflate overload builds
 * the layout and hands its root to bind, or a caller passes an already inflated root to bind
 * directly. bind finds each required child by id, in field order. It either returns a fully
 * populated binding or throws naming the first missing id. This layout has no nested bindings:
 * every field is a plain view found by id under the root.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopEditImprintBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout etGroup;

  @NonNull
  public final LinearLayout hesitoryLl;

  /**
   * Typed as the plain RecyclerView class, so the element with id hs_rl must be a RecyclerView or
   * a subclass of it.
   */
  @NonNull
  public final RecyclerView hsRl;

  @NonNull
  public final TextView item0;

  @NonNull
  public final TextView item1;

  /**
   * Separate from rootView: this ConstraintLayout is found by id beneath the root, whereas
   * rootView is the root itself.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Assigns the resolved views as given and does no checking; bind is the path that guarantees
   * they come from one tree.
   */
  public PopEditImprintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull EditText editText, @NonNull LinearLayout etGroup,
      @NonNull LinearLayout hesitoryLl, @NonNull RecyclerView hsRl, @NonNull TextView item0,
      @NonNull TextView item1, @NonNull ConstraintLayout llContainer, @NonNull TextView preTv,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.container = container;
    this.editText = editText;
    this.etGroup = etGroup;
    this.hesitoryLl = hesitoryLl;
    this.hsRl = hsRl;
    this.item0 = item0;
    this.item1 = item1;
    this.llContainer = llContainer;
    this.preTv = preTv;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditImprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the root is neither attached
    // nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; it only decides whether addView runs
    // next.
    View root = inflater.inflate(R.layout.pop_edit_imprint, parent, false);
    if (attachToParent) {
      // This call fails when attachToParent is true and parent is null, so that pair of arguments
      // needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditImprintBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each lookup first stores its id and then searches under rootView. The first null result
    // breaks out, leaving id set to that child's id.
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_group;
      LinearLayout etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.hs_rl;
      RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.item_0;
      TextView item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the layout root to be
      // a ConstraintLayout, and a different root class throws ClassCastException here.
      return new PopEditImprintBinding((ConstraintLayout) rootView, container, editText, etGroup,
          hesitoryLl, hsRl, item0, item1, llContainer, preTv, rlTitleContainer, title, tvCancel,
          tvComplete, view);
    }
    // getResourceName gives the package:type/entry form of the id, so a missing pre_tv yields a
    // message ending in id/pre_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
