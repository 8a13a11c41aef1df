/*
 * Binds the item_mark_9 layout, a LinearLayout root holding several FontTextViews, an
 * UnderlineTextView, and a FrameLayout paired with an ImageView. The inflate overloads feed the
 * new root to bind, which resolves the six ids one by one and stops at the first that is absent.
 * Each view is fetched directly from the root, not through its container, so the group and the
 * views inside it are found independently. The binding only exists once all six resolve, and its
 * fields are never reassigned.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;
import com.beltetec.mm.widget.UnderlineTextView;

public final class ItemMark9Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FontTextView itemCenterText;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final UnderlineTextView tvValue;

  @NonNull
  public final FontTextView weekWeatherTextHigh;

  /**
   * Stored alongside weekWeatherTextHigh and weekWeatherTextHighIcon as a separate field. bind
   * finds it by its own id, not as a parent of those two.
   */
  @NonNull
  public final FrameLayout weekWeatherTextHighGroup;

  @NonNull
  public final ImageView weekWeatherTextHighIcon;

  public ItemMark9Binding(@NonNull LinearLayout root, @NonNull FontTextView itemCenterText,
      @NonNull FontTextView tvTitle, @NonNull UnderlineTextView tvValue,
      @NonNull FontTextView weekWeatherTextHigh, @NonNull FrameLayout weekWeatherTextHighGroup,
      @NonNull ImageView weekWeatherTextHighIcon) {
    this.root = root;
    this.itemCenterText = itemCenterText;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.weekWeatherTextHigh = weekWeatherTextHigh;
    this.weekWeatherTextHighGroup = weekWeatherTextHighGroup;
    this.weekWeatherTextHighIcon = weekWeatherTextHighIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from the inflated view.
    return root;
  }

  @NonNull
  public static ItemMark9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so that inflate returns the item's root. If attachToParent is
    // true, the add is made by hand below.
    View root = inflater.inflate(R.layout.item_mark_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark9Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // The lookup order is item_center_text, tv_title, tv_value, weekWeatherText_high,
    // weekWeatherText_high_group, weekWeatherText_high_icon. The first id that returns null is the
    // only one reported, even if later ones are also missing.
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
      // The generic lookup casts to UnderlineTextView at this assignment, so a different view
      // class under tv_value throws ClassCastException instead of breaking out.
      UnderlineTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high;
      FontTextView weekWeatherTextHigh = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHigh == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_group;
      // This is searched from rootView like the others, so it succeeds even though the high text
      // and icon are looked up separately.
      FrameLayout weekWeatherTextHighGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighGroup == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_icon;
      ImageView weekWeatherTextHighIcon = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighIcon == null) {
        break missingId;
      }

      // The constructor argument order must match the field list. Swapping two FontTextView
      // arguments would still compile but would bind the wrong views.
      return new ItemMark9Binding((LinearLayout) rootView, itemCenterText, tvTitle, tvValue,
          weekWeatherTextHigh, weekWeatherTextHighGroup, weekWeatherTextHighIcon);
    }
    // Reached only after a break, with id naming the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
