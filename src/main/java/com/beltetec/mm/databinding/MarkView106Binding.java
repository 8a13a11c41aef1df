/*
 * Binds the mark_view_106 layout, a LinearLayout root holding an image and one FixedRecyclerView,
 * to typed fields. inflate creates the layout and passes the root to bind. bind finds brand_image
 * and then rv, and returns a binding only when both exist; otherwise it throws a
 * NullPointerException naming the first ID not found.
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
import com.beltetec.mm.widget.FixedRecyclerView;

public final class MarkView106Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FixedRecyclerView rv;

  public MarkView106Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked. attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView106Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The LinearLayout cast is checked here, so a root of another type throws ClassCastException
      // after both lookups succeed.
      return new MarkView106Binding((LinearLayout) rootView, brandImage, rv);
    }
    // Example: if brand_image is absent, the block is left before rv is searched, and the message
    // names brand_image even when rv is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
