/*
 * Binds the pop_add_mark layout and exposes, through final fields, thirteen required child views,
 * one nested binding and the ConstraintLayout root. The nested entry, highLight, is an included
 * sub-layout: bind finds its root view by id and wraps it in a StubHighlightBinding, so callers
 * reach the sub-layout's children through that object. The inflate overloads produce the tree and
 * pass it to bind. bind checks the ids in the listed order and stops at the first absent one by
 * throwing a NullPointerException with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.MaxHeightRecyclerView;
import com.beltetec.mm.widget.StatusBarLayout;

public final class PopAddMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout hesitoryLl;

  /**
   * Holds the binding of the included sub-layout rather than a View, so the included tree is
   * reached through this object's own fields.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final MaxHeightRecyclerView hsRl;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final StatusBarLayout status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final ConstraintLayout view;

  public PopAddMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull LinearLayout hesitoryLl,
      @NonNull StubHighlightBinding highLight, @NonNull MaxHeightRecyclerView hsRl,
      @NonNull ConstraintLayout llContainer, @NonNull RelativeLayout rlTitleContainer,
      @NonNull StatusBarLayout status, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvDelete, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.container = container;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.hesitoryLl = hesitoryLl;
    this.highLight = highLight;
    this.hsRl = hsRl;
    this.llContainer = llContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.status = status;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with a null parent and no attachment, the caller must add getRoot()
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only shapes the root's layout params. Attachment
    // is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_add_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddMarkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break from this labeled block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.container;
      ImageView container = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      // The root of the included layout is fetched as a plain View and null-checked like the
      // others. It is then handed to StubHighlightBinding.bind, and any exception that nested bind
      // raises propagates from here before hs_rl and the later ids are checked.
      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.hs_rl;
      MaxHeightRecyclerView hsRl = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.status;
      StatusBarLayout status = (StatusBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw highLight view. The cast requires
      // the inflated root to be a ConstraintLayout.
      return new PopAddMarkBinding((ConstraintLayout) rootView, container, etContent, etTitle,
          hesitoryLl, binding_highLight, hsRl, llContainer, rlTitleContainer, status, title,
          tvCancel, tvComplete, tvDelete, view);
    }
    // Turns the remembered id into its full resource name and throws with it; for example, an
    // absent et_title is reported by its et_title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
