/*
 * Maps mark_view_11, a LinearLayout with four TextViews, onto final fields. Code that needs it
 * calls inflate, or bind for an already inflated view. bind resolves project_view, name_view,
 * type_two_view and coordinates_view in order and fails fast on the first one it cannot find.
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
 * Holds the views of R.layout.mark_view_11.
 */
public final class MarkView11Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView projectView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView typeTwoView;

  @NonNull
  public final TextView coordinatesView;

  public MarkView11Binding(@NonNull LinearLayout rootView, @NonNull TextView projectView, @NonNull TextView nameView, @NonNull TextView typeTwoView, @NonNull TextView coordinatesView) {
    this.rootView = rootView;
    this.projectView = projectView;
    this.nameView = nameView;
    this.typeTwoView = typeTwoView;
    this.coordinatesView = coordinatesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView11Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the attachToParent branch below is the
    // only place the view joins parent; that branch requires parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView11Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup assigns id first; the single exception path after the block reads id to name
      // whichever view broke out.
      id = R.id.project_view;
      TextView projectView = ViewBindings.findChildViewById(rootView, id);
      if (projectView == null) {
        break missingId;
      }

      id = R.id.name_view;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.type_two_view;
      TextView typeTwoView = ViewBindings.findChildViewById(rootView, id);
      if (typeTwoView == null) {
        break missingId;
      }

      id = R.id.coordinates_view;
      TextView coordinatesView = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast throws
      // ClassCastException for a root that is not a LinearLayout.
      return new MarkView11Binding((LinearLayout) rootView, projectView, nameView, typeTwoView, coordinatesView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with name_view absent, the message is the prefix plus the resource name of
    // name_view, in the package:id/name_view form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
