/*
 * Holds direct references to the views of the item_mark_103 layout so callers avoid repeated
 * lookups. Either inflate overload builds the view tree and hands it to bind, and bind can also be
 * called on a view that is already inflated. bind finds each required child by id and builds the
 * holder. A missing child stops binding with an exception that names its id, so the layout and
 * this class must stay in step.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark103Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView itemCenterText;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvValue;

  public ItemMark103Binding(@NonNull LinearLayout rootView, @NonNull FontTextView itemCenterText,
      @NonNull FontTextView tvTitle, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.itemCenterText = itemCenterText;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout parameters are resolved against it.
   * Attaching is done separately with addView, so parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ItemMark103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark103Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Lookups run in field order. If item_center_text is present but tv_title is absent, id holds
    // R.id.tv_title at the break and the message names that view.
    missingId: {
      id = R.id.item_center_text;
      FontTextView itemCenterText = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMark103Binding((LinearLayout) rootView, itemCenterText, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
