/*
 * Binds the item_mark_117 layout to a holder of its LinearLayout root, four required children
 * found by id, and an itemRoot field. bind checks item_center_text, item_line, tv_title_group and
 * tv_value in that order. It throws, naming the first missing id, before any holder exists.
 * itemRoot is not looked up: it is the root view itself, so rootView and itemRoot always refer to
 * the same object.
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

public final class ItemMark117Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView itemCenterText;

  @NonNull
  public final View itemLine;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final LinearLayout tvTitleGroup;

  @NonNull
  public final FontTextView tvValue;

  public ItemMark117Binding(@NonNull LinearLayout rootView, @NonNull FontTextView itemCenterText,
      @NonNull View itemLine, @NonNull LinearLayout itemRoot, @NonNull LinearLayout tvTitleGroup,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.itemCenterText = itemCenterText;
    this.itemLine = itemLine;
    this.itemRoot = itemRoot;
    this.tvTitleGroup = tvTitleGroup;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark117Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_117, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark117Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.item_center_text;
      FontTextView itemCenterText = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterText == null) {
        break missingId;
      }

      id = R.id.item_line;
      // item_line is typed as a plain View, so this step accepts any view class with that id.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      // itemRoot needs no lookup or null check because the root is already in hand. The cast
      // throws ClassCastException if the root is not a LinearLayout, before tv_title_group is
      // searched.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.tv_title_group;
      LinearLayout tvTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGroup == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the first and fourth arguments are the same
      // object.
      return new ItemMark117Binding((LinearLayout) rootView, itemCenterText, itemLine, itemRoot,
          tvTitleGroup, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
