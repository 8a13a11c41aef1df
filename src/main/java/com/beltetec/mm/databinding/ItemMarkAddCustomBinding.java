/*
 * Binds the item_mark_add_custom layout: a ConstraintLayout root holding one FontTextView.
 * Inflation passes the new view to bind, which finds that child by id and throws with its resource
 * name if it is absent. The resulting binding just exposes the root and that single view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMarkAddCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FontTextView tvCustom;

  public ItemMarkAddCustomBinding(@NonNull ConstraintLayout root,
      @NonNull FontTextView tvCustom) {
    this.root = root;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static ItemMarkAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkAddCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item rather than the parent, which bind needs for
    // its cast. The parent, if given, is still used for layout params.
    View root = inflater.inflate(R.layout.item_mark_add_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkAddCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // There is one lookup, so any failure reports tv_custom.
    missingId: {
      id = R.id.tv_custom;
      FontTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and any other type throws ClassCastException
      // here.
      return new ItemMarkAddCustomBinding((ConstraintLayout) rootView, tvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
