/*
 * Binds the qr_code_1 layout: a LinearLayout root with one required ImageView found by the qrImage
 * id. Both inflate overloads end in bind, which either returns the finished binding or throws,
 * naming the missing id.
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

public final class QrCode1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView qrImage;

  public QrCode1Binding(@NonNull LinearLayout rootView, @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCode1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCode1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when asked for, happens below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.qr_code_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCode1Binding bind(@NonNull View rootView) {
    // On break, id holds the view that was not found.
    int id;
    missingId: {
      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a LinearLayout.
      return new QrCode1Binding((LinearLayout) rootView, qrImage);
    }
    // Reached only when qrImage was not found; the message carries the id's resource name, not its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
