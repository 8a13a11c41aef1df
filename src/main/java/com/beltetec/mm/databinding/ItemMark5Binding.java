/*
 * Binds the item_mark_5 layout, an AlignmentTextView paired with a TextView under a
 * ConstraintLayout. Each inflate overload hands the new root to bind, which fetches both children
 * by id and fails with a named error if either is missing. The resulting object only stores the
 * three views.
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
import com.beltetec.mm.widget.AlignmentTextView;

public final class ItemMark5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlignmentTextView tvKey;

  @NonNull
  public final TextView tvValue;

  public ItemMark5Binding(@NonNull ConstraintLayout root, @NonNull AlignmentTextView tvKey,
      @NonNull TextView tvValue) {
    this.root = root;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMark5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the item root, which bind needs. The
    // optional add to the parent follows as a separate step.
    View root = inflater.inflate(R.layout.item_mark_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark5Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // tv_key is looked up before tv_value, so a layout missing both reports tv_key.
    missingId: {
      id = R.id.tv_key;
      // The generic lookup casts to AlignmentTextView at this assignment. A plain TextView under
      // tv_key would throw ClassCastException instead of taking the break.
      AlignmentTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMark5Binding((ConstraintLayout) rootView, tvKey, tvValue);
    }
    // This step runs only after a break, when id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
