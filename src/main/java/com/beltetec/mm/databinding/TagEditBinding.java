/*
 * Binds the tag_edit layout under a ConstraintLayout root: a count label, an editable value field,
 * a title and two action texts. inflate produces the tree, and bind resolves the five children in
 * declaration order, stopping at the first missing id and reporting it, so bind returns a holder
 * only when all five were found.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class TagEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final EditText tagValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public TagEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagCount,
      @NonNull EditText tagValue, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.tagCount = tagCount;
    this.tagValue = tagValue;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater returns the new root and only borrows the parent for layout
    // parameters; the addView below does the attaching.
    View root = inflater.inflate(R.layout.tag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagEditBinding bind(@NonNull View rootView) {
    // Set before each of the five lookups; if tagCount, tagValue and title are found but tv_cancel
    // is not, it holds R.id.tv_cancel when the block is left.
    int id;
    missingId: {
      id = R.id.tagCount;
      TextView tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tagValue;
      // The EditText type comes from this assignment; a plain TextView with id tagValue would
      // throw ClassCastException here.
      EditText tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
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

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new TagEditBinding((ConstraintLayout) rootView, tagCount, tagValue, title, tvCancel,
          tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
