/*
 * Wraps the pop_edit_time_style layout, giving typed access to its title and save texts, a plain
 * divider view and a RecyclerView. The inflate overloads inflate the layout and then call bind,
 * which checks each child in turn and throws on the first one missing. A binding therefore only
 * exists once all four children have been found under the root.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopEditTimeStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView resListView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvTitle;

  public PopEditTimeStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView resListView, @NonNull TextView save, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.resListView = resListView;
    this.save = save;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditTimeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditTimeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, since addView below does it; passing the parent
    // still gives root matching layout params.
    View root = inflater.inflate(R.layout.pop_edit_time_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditTimeStyleBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error code after it; the only other way
    // out is the return of a finished binding.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.res_list_view;
      RecyclerView resListView = ViewBindings.findChildViewById(rootView, id);
      if (resListView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new PopEditTimeStyleBinding((ConstraintLayout) rootView, line, resListView, save,
          tvTitle);
    }
    // Only the first missing child in lookup order is reported, e.g. absent line and tv_title give
    // a message naming line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
