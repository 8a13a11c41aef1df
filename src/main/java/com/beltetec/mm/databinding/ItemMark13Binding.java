/*
 * Binds the LinearLayout root of item_mark_13 to fields for its tv_colon, tv_key and tv_value
 * TextViews. Either inflate overload produces a view and forwards it to bind, which is also the
 * entry point for a view inflated elsewhere. The constructor only stores references and performs
 * no checks, so a caller building one directly must supply the views itself.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Holds the views of R.layout.item_mark_13.
 */
public final class ItemMark13Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvColon;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvValue;

  public ItemMark13Binding(@NonNull LinearLayout rootView, @NonNull TextView tvColon, @NonNull TextView tvKey, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvColon = tvColon;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if requested, is done explicitly
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark13Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_colon;
      // The lookup result is cast to TextView by the assignment, so a view of another type under
      // tv_colon throws ClassCastException instead of breaking.
      TextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMark13Binding((LinearLayout) rootView, tvColon, tvKey, tvValue);
    }
    // Reached only via break; id then holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
