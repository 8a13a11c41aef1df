/*
 * Binds the item_mark_110 layout: a LinearLayout root with seven required children of mixed types.
 * They are three FontTextViews, a ConstraintLayout, a LinearLayout, a Space and a plain View. bind
 * looks them up one at a time, overwriting id before each lookup, and builds the holder only when
 * all seven are present. Each view is matched both by its id and by the declared type of its local
 * variable. Any absence sends control out of the labelled block to a single throw that names the
 * failing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark110Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView itemCenterText;

  @NonNull
  public final FontTextView itemText1;

  @NonNull
  public final ConstraintLayout remarkGroup;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout tvTitleGroup;

  @NonNull
  public final FontTextView tvValue;

  /**
   * All eight views are stored without checks. The parameters come in the same order in which bind
   * finds the views, with the root first.
   */
  public ItemMark110Binding(@NonNull LinearLayout rootView, @NonNull FontTextView itemCenterText,
      @NonNull FontTextView itemText1, @NonNull ConstraintLayout remarkGroup,
      @NonNull View remarkLine, @NonNull Space space, @NonNull LinearLayout tvTitleGroup,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.itemCenterText = itemCenterText;
    this.itemText1 = itemText1;
    this.remarkGroup = remarkGroup;
    this.remarkLine = remarkLine;
    this.space = space;
    this.tvTitleGroup = tvTitleGroup;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark110Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    // Example: suppose a layout has item_center_text, item_text1 and remark_group but lacks
    // remark_line. The fourth check then breaks out with id equal to R.id.remark_line, and the
    // exception names remark_line.
    missingId: {
      id = R.id.item_center_text;
      FontTextView itemCenterText = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterText == null) {
        break missingId;
      }

      id = R.id.item_text1;
      FontTextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.remark_group;
      // The generic lookup casts to the local's type. A view with this id that is not a
      // ConstraintLayout therefore throws ClassCastException instead of reaching the null check.
      ConstraintLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.remark_line;
      // remark_line is taken as a plain View, so any view class with that id satisfies this step.
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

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

      return new ItemMark110Binding((LinearLayout) rootView, itemCenterText, itemText1, remarkGroup,
          remarkLine, space, tvTitleGroup, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
