/*
 * Binds the qr_only_map layout, a LinearLayout root with a single ImageView found by the mapImage
 * id. The inflate overloads prepare the root and hand it to bind, which returns the binding or
 * throws, naming the missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class QrOnlyMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mapImage;

  public QrOnlyMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapImage) {
    this.rootView = rootView;
    this.mapImage = mapImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrOnlyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrOnlyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than the parent;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.qr_only_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrOnlyMapBinding bind(@NonNull View rootView) {
    // On break, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout; anything else throws ClassCastException
      // here.
      return new QrOnlyMapBinding((LinearLayout) rootView, mapImage);
    }
    // Reached only when mapImage is absent, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
