/*
 * Binds mark_view_10 to typed fields. inflate builds the tree and passes it to bind. bind finds
 * the top image, the FixedRecyclerView and the title text under a ConstraintLayout root, then
 * stores them in one immutable holder. A missing view ends binding with a NullPointerException
 * that names its id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView10Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopYellow;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvTitle;

  public MarkView10Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopYellow,
      @NonNull FixedRecyclerView rv, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivTopYellow = ivTopYellow;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView10Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params fit its type. Attaching is done explicitly next,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView10Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The lookup order is iv_top_yellow, rv, tv_title. The first null leaves its id in id and
    // skips the return.
    missingId: {
      id = R.id.iv_top_yellow;
      ImageView ivTopYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopYellow == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new MarkView10Binding((ConstraintLayout) rootView, ivTopYellow, rv, tvTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
