/*
 * Holds typed references to the mark_view_46 tree: a ConstraintLayout root, a FixedRecyclerView
 * and a FontTextView. The inflate overloads create the tree and route it through bind, which looks
 * up both children by id. bind returns the holder only when every child is found and otherwise
 * throws, so a returned instance always has non-null fields.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView46Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvTime;

  public MarkView46Binding(@NonNull ConstraintLayout rootView, @NonNull FixedRecyclerView rv,
      @NonNull FontTextView tvTime) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView46Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it afterwards, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_46, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView46Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MarkView46Binding((ConstraintLayout) rootView, rv, tvTime);
    }
    // getResourceName turns the id that failed back into its resource name. If rv is found but
    // tv_time is not, id still holds R.id.tv_time at this point, and that name ends up in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
