/*
 * Holds typed references to the title, date and address text views of an inflated mark_view_37
 * tree. The inflate overloads produce the tree and call bind, which checks the three required
 * children in order and either builds the holder or reports the first missing id by name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Holds the views of R.layout.mark_view_37.
 */
public final class MarkView37Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvAddress;

  public MarkView37Binding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDate, @NonNull TextView tvAddress) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDate = tvDate;
    this.tvAddress = tvAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView37Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; when
    // attachToParent is true the parent is used for addView and must not be null.
    View root = inflater.inflate(R.layout.mark_view_37, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView37Binding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block lands on the throw below, with id left at the value of the failed
    // lookup; a complete tree never leaves the block except through the return.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root class raises
      // ClassCastException here instead of the missing-view error.
      return new MarkView37Binding((LinearLayout) rootView, tvTitle, tvDate, tvAddress);
    }
    // The resource name is looked up only on failure, so a successful bind never touches
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
