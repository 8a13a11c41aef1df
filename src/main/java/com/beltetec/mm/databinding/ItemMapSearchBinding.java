/*
 * Holds typed references to the two text views of the item_map_search layout, whose root is a
 * ConstraintLayout. The inflate overloads create the layout and pass its root to bind. bind finds
 * both children by id and builds the binding, or throws a NullPointerException naming the first
 * missing id.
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

public final class ItemMapSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceDetail;

  public ItemMapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceDetail) {
    this.root = rootView;
    this.tvPlace = tvPlace;
    this.tvPlaceDetail = tvPlaceDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches through addView only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_place_detail;
      TextView tvPlaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDetail == null) {
        break missingId;
      }

      // Both children were found; the cast requires the inflated root to be a ConstraintLayout or
      // throws ClassCastException.
      return new ItemMapSearchBinding((ConstraintLayout) rootView, tvPlace, tvPlaceDetail);
    }
    // Only two ids can reach this point: tv_place if the first lookup failed, or tv_place_detail
    // if tv_place was found but the second lookup was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
