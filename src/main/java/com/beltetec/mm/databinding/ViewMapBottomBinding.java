/*
 * Holds typed references to the root ConstraintLayout and the single confirm TextView of the
 * view_map_bottom layout. Either inflate overload builds the view tree and hands it to bind, which
 * looks up the child by id and wraps both views in one instance with final fields.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ViewMapBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView mapConfirm;

  public ViewMapBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView mapConfirm) {
    this.rootView = rootView;
    this.mapConfirm = mapConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. The addView below does the adding, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_map_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_map_confirm;
      TextView mapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (mapConfirm == null) {
        break missingId;
      }

      return new ViewMapBottomBinding((ConstraintLayout) rootView, mapConfirm);
    }
    // getResourceName turns the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
