/*
 * Binds the mark_view_108 layout, a LinearLayout root with two images and a FixedRecyclerView, to
 * typed fields. inflate creates the layout and passes the root to bind. bind looks up brand_image,
 * pz_tag and rv in that order and builds the binding only after all three are found. On the first
 * absent ID it throws a NullPointerException with that ID's resource name; for example, if both
 * pz_tag and rv are missing, it reports pz_tag.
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

public final class MarkView108Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ImageView pzTag;

  @NonNull
  public final FixedRecyclerView rv;

  public MarkView108Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull ImageView pzTag, @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.pzTag = pzTag;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView108Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters. attachToParent set to true requires parent to be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.mark_view_108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView108Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.pz_tag;
      ImageView pzTag = ViewBindings.findChildViewById(rootView, id);
      if (pzTag == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three lookups succeed, so a root of another
      // type throws ClassCastException here rather than the missing-view exception.
      return new MarkView108Binding((LinearLayout) rootView, brandImage, pzTag, rv);
    }
    // id holds whichever of the three IDs was last assigned before the break, which is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
