/*
 * Binds the item_address layout: a ConstraintLayout root with two TextView fields and one
 * ImageView found by id. inflate creates the tree, optionally attaches it, and passes the root to
 * bind. bind checks iv_place, then iv_place_detail, then iv_select, throwing with the first id it
 * cannot find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with id iv_place must be a TextView. Otherwise the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final TextView ivPlace;

  @NonNull
  public final TextView ivPlaceDetail;

  @NonNull
  public final ImageView ivSelect;

  public ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivPlace,
      @NonNull TextView ivPlaceDetail, @NonNull ImageView ivSelect) {
    this.rootView = rootView;
    this.ivPlace = ivPlace;
    this.ivPlaceDetail = ivPlaceDetail;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root. When attachToParent is true, the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. If iv_place_detail is absent, the exception names it
    // and iv_select is not searched.
    missingId: {
      id = R.id.iv_place;
      TextView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.iv_place_detail;
      TextView ivPlaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceDetail == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemAddressBinding((ConstraintLayout) rootView, ivPlace, ivPlaceDetail, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
