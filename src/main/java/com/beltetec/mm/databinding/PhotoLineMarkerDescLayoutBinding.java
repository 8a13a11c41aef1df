/*
 * Binds the photo_line_marker_desc_layout layout, rooted in a FrameLayout, to a typed reference
 * for its one TextView with ID item_position. inflate builds the tree and passes it to bind, which
 * looks that view up and either returns the binding or throws with the ID's resource name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PhotoLineMarkerDescLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemPosition;

  public PhotoLineMarkerDescLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemPosition) {
    this.rootView = rootView;
    this.itemPosition = itemPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoLineMarkerDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLineMarkerDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false gets layout params from it without adding the view;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.photo_line_marker_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLineMarkerDescLayoutBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its resource name.
    int id;
    // A null lookup breaks out to the throw, and id then holds R.id.item_position, the only ID
    // tried.
    missingId: {
      id = R.id.item_position;
      TextView itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout.
      return new PhotoLineMarkerDescLayoutBinding((FrameLayout) rootView, itemPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
