/*
 * Binds the activity_photo_main_date_select_item layout, a LinearLayout root holding an
 * RCFrameLayout and three text views, to final fields. inflate builds the tree, and bind looks
 * each of the four children up by ID, throwing on the first absent one.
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

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;

public final class ActivityPhotoMainDateSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RCFrameLayout firstTimeItemGroup;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTop;

  @NonNull
  public final TextView itemValue;

  public ActivityPhotoMainDateSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RCFrameLayout firstTimeItemGroup, @NonNull TextView itemName,
      @NonNull TextView itemTop, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.firstTimeItemGroup = firstTimeItemGroup;
    this.itemName = itemName;
    this.itemTop = itemTop;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainDateSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only shapes the root's layout parameters. Attaching is done by addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityPhotoMainDateSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_main_date_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves the missing view's ID. With item_top
    // absent, the first two lookups succeed, id becomes R.id.item_top, and item_value is not
    // checked.
    missingId: {
      id = R.id.first_time_item_group;
      RCFrameLayout firstTimeItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeItemGroup == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_top;
      TextView itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or passed root is not a
      // LinearLayout.
      return new ActivityPhotoMainDateSelectItemBinding((LinearLayout) rootView,
          firstTimeItemGroup, itemName, itemTop, itemValue);
    }
    // Builds the error text from the resource name, for example package:id/item_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
