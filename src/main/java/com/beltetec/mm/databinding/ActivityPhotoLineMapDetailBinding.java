/*
 * Holds typed references to the five child views of the activity_photo_line_map_detail layout and
 * to its LinearLayout root, one of them a TextureMapView from the com.amap.api.maps package. The
 * inflate overloads build the tree and hand its root to bind. bind looks up each id in a fixed
 * order and either returns a complete binding or throws a NullPointerException naming the first id
 * it could not find.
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

import com.amap.api.maps.TextureMapView;
import com.beltetec.mm.R;

public final class ActivityPhotoLineMapDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view in bind, so the root of the layout must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final TextView itemPhotcCount;

  /**
   * The binding only holds the map view and makes no calls on it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout titleGroup;

  /**
   * Takes the views as given with no checks; bind is the path that ensures none is null.
   */
  public ActivityPhotoLineMapDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCount, @NonNull TextView itemDistance, @NonNull TextView itemPhotcCount,
      @NonNull TextureMapView mapView, @NonNull LinearLayout titleGroup) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemDistance = itemDistance;
    this.itemPhotcCount = itemPhotcCount;
    this.mapView = mapView;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the step below adds it only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_photo_line_map_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineMapDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id first, so a break leaves the missing view's id behind. If item_count and
    // item_distance exist but item_photc_count does not, the message names item_photc_count, and
    // map_view and title_group are not searched.
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_photc_count;
      TextView itemPhotcCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotcCount == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      return new ActivityPhotoLineMapDetailBinding((LinearLayout) rootView, itemCount,
          itemDistance, itemPhotcCount, mapView, titleGroup);
    }
    // getResourceName expands the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
