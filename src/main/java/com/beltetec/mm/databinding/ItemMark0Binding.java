/*
 * Holds typed references to the views of the item_mark_0 layout, whose root is a ConstraintLayout.
 * Both inflate overloads create the layout and delegate to bind, which finds ten required children
 * by id in a fixed order. Only when every lookup succeeds does bind call the constructor; the
 * first failure throws a NullPointerException naming that id. Because the fields are final, one
 * binding instance always refers to the same view tree, reached through getRoot.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark0Binding implements ViewBinding {
  /**
   * Top view of the layout; llContainer is a separate ConstraintLayout found below it, not this
   * root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final FrameLayout ivLeftGroup;

  @NonNull
  public final ImageView ivLeftNew;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRightBottom;

  @NonNull
  public final FrameLayout ivRightBottomGroup;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvRemember;

  /**
   * Stores the given views without checks; bind supplies ten children that were each found under
   * the root.
   */
  public ItemMark0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull FrameLayout ivLeftGroup, @NonNull ImageView ivLeftNew, @NonNull ImageView ivRight,
      @NonNull ImageView ivRightBottom, @NonNull FrameLayout ivRightBottomGroup,
      @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llLocation,
      @NonNull FontTextView tvLocation, @NonNull FontTextView tvRemember) {
    this.root = rootView;
    this.ivLeft = ivLeft;
    this.ivLeftGroup = ivLeftGroup;
    this.ivLeftNew = ivLeftNew;
    this.ivRight = ivRight;
    this.ivRightBottom = ivRightBottom;
    this.ivRightBottomGroup = ivRightBottomGroup;
    this.llContainer = llContainer;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
    this.tvRemember = tvRemember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMark0Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the root is returned detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false builds matching layout params but defers attaching to
    // the addView below, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_mark_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark0Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups search below rootView and cast their results to the declared types, so a view of
      // the wrong class under an id throws ClassCastException rather than breaking out as missing.
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_left_group;
      FrameLayout ivLeftGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftGroup == null) {
        break missingId;
      }

      id = R.id.iv_left_new;
      ImageView ivLeftNew = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftNew == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom;
      ImageView ivRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottom == null) {
        break missingId;
      }

      id = R.id.iv_right_bottom_group;
      FrameLayout ivRightBottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBottomGroup == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      // The declared FontTextView type is the cast target, so the view under tv_location must be a
      // FontTextView or a subclass.
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      FontTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires the inflated root to be a
      // ConstraintLayout.
      return new ItemMark0Binding((ConstraintLayout) rootView, ivLeft, ivLeftGroup, ivLeftNew,
          ivRight, ivRightBottom, ivRightBottomGroup, llContainer, llLocation, tvLocation,
          tvRemember);
    }
    // id keeps the failing lookup; if only ll_location is absent, the first seven lookups succeed
    // and the message names ll_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
