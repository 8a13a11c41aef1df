/*
 * Binds the qr_code_map layout: a LinearLayout root holding two ImageViews, mapImage and qrImage.
 * Both inflate overloads inflate the layout without attaching it, optionally add it to the parent,
 * and then call bind. bind checks mapImage first and then qrImage, returning the binding only when
 * both exist.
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

public final class QrCodeMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ImageView qrImage;

  public QrCodeMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapImage,
      @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.mapImage = mapImage;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself; a non-null parent only
    // provides layout parameters.
    View root = inflater.inflate(R.layout.qr_code_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeMapBinding bind(@NonNull View rootView) {
    // On break, id holds the first view that was not found.
    int id;
    missingId: {
      // mapImage is checked first, so if both images are missing, the exception names mapImage.
      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new QrCodeMapBinding((LinearLayout) rootView, mapImage, qrImage);
    }
    // Maps whichever id failed to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
