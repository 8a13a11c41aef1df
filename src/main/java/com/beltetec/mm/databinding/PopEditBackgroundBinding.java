/*
 * Binds a popup layout whose root is a ConstraintLayout holding a divider view, a RecyclerView, a
 * save text view and a title. inflate loads R.layout.pop_edit_background and delegates to bind.
 * bind looks up line, res_list_view, save and tv_title in that order and returns the binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing id.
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

public final class PopEditBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View line;

  /**
   * This class sets no adapter or layout manager on the list; whoever uses the binding has to
   * supply both.
   */
  @NonNull
  public final RecyclerView resListView;

  @NonNull
  public final TextView save;

  /**
   * Bound from the id tv_title, not from an id named title.
   */
  @NonNull
  public final TextView title;

  public PopEditBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView resListView, @NonNull TextView save, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.line = line;
    this.resListView = resListView;
    this.save = save;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopEditBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true the view is added explicitly, and parent must then be non-null.
    View root = inflater.inflate(R.layout.pop_edit_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBackgroundBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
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
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with another root type throws
      // ClassCastException here.
      return new PopEditBackgroundBinding((ConstraintLayout) rootView, line, resListView, save,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
