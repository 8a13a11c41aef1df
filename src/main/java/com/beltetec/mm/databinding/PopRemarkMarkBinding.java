/*
 * Gives typed access to the pop_remark_mark layout: a ConstraintLayout root and thirteen child
 * views. Several children use widget classes such as RCLinearLayout, RCFrameLayout, FontTextView,
 * MaxHeightRecyclerView and StatusBarLayout, and the rest are plain Android views. The inflate
 * overloads build the tree and hand its root to bind. bind resolves the ids in a fixed order and
 * throws with the name of the first one it cannot find, so every field of a bound instance refers
 * to a view in that tree.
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

import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;
import com.beltetec.mm.widget.MaxHeightRecyclerView;
import com.beltetec.mm.widget.StatusBarLayout;

public final class PopRemarkMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RCLinearLayout colorGroup;

  @NonNull
  public final RCFrameLayout colorTag;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup, but only View
   * methods are reachable without a further cast.
   */
  @NonNull
  public final View colorTagView;

  @NonNull
  public final TextView colorTitle;

  /**
   * Despite its name, container is an ImageView, so the layout's container view must be an
   * ImageView or subclass for bind to succeed.
   */
  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout hesitoryLl;

  @NonNull
  public final MaxHeightRecyclerView hsRl;

  @NonNull
  public final FontTextView remarkText;

  @NonNull
  public final StatusBarLayout status;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final LinearLayout view;

  /**
   * Stores the fourteen references as given with no checks; only bind guarantees they are
   * non-null.
   */
  public PopRemarkMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCLinearLayout colorGroup, @NonNull RCFrameLayout colorTag,
      @NonNull View colorTagView, @NonNull TextView colorTitle, @NonNull ImageView container,
      @NonNull EditText etTitle, @NonNull LinearLayout hesitoryLl,
      @NonNull MaxHeightRecyclerView hsRl, @NonNull FontTextView remarkText,
      @NonNull StatusBarLayout status, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.colorGroup = colorGroup;
    this.colorTag = colorTag;
    this.colorTagView = colorTagView;
    this.colorTitle = colorTitle;
    this.container = container;
    this.etTitle = etTitle;
    this.hesitoryLl = hesitoryLl;
    this.hsRl = hsRl;
    this.remarkText = remarkText;
    this.status = status;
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
  public static PopRemarkMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRemarkMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View as the layout root for bind, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.pop_remark_mark, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRemarkMarkBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives a break and identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.color_group;
      // The assignment casts to the declared widget class, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error below.
      RCLinearLayout colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.color_tag;
      RCFrameLayout colorTag = ViewBindings.findChildViewById(rootView, id);
      if (colorTag == null) {
        break missingId;
      }

      id = R.id.color_tag_view;
      // Because the target type is View, this lookup can only fail by the id being absent, never
      // by a class mismatch.
      View colorTagView = ViewBindings.findChildViewById(rootView, id);
      if (colorTagView == null) {
        break missingId;
      }

      id = R.id.color_title;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.hs_rl;
      MaxHeightRecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.remark_text;
      FontTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.status;
      // Resolved like the other children, so the StatusBarLayout must sit below the root and not
      // be the root itself.
      StatusBarLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new PopRemarkMarkBinding((ConstraintLayout) rootView, colorGroup, colorTag,
          colorTagView, colorTitle, container, etTitle, hesitoryLl, hsRl, remarkText, status,
          tvCancel, tvComplete, view);
    }
    // For example, a layout without hs_rl gives a message ending in "id/hs_rl".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
