/*
 * Holds typed references to the twelve child views of the activity_photo_line_select_address_map
 * layout and to its LinearLayout root. Among them are a RecyclerView, a TextureMapView from the
 * com.amap.api.maps package, and three RCRelativeLayout views. The inflate overloads build the
 * tree and pass its root to bind. bind looks the ids up in a fixed order and either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.gcssloop.widget.RCRelativeLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoLineSelectAddressMapBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the bound view to LinearLayout only after every child lookup
   * succeeds.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressView;

  @NonNull
  public final FrameLayout itemAddress;

  @NonNull
  public final FrameLayout itemCollect;

  @NonNull
  public final RCRelativeLayout itemTag0;

  @NonNull
  public final RCRelativeLayout itemTag1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The binding only holds the map view and makes no calls on it.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RCRelativeLayout rlSearchClick;

  @NonNull
  public final TextView save;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView tvMapSearch;

  /**
   * Stores the views exactly as passed, without null checks; bind is the path that ensures each is
   * present.
   */
  public ActivityPhotoLineSelectAddressMapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressView, @NonNull FrameLayout itemAddress,
      @NonNull FrameLayout itemCollect, @NonNull RCRelativeLayout itemTag0,
      @NonNull RCRelativeLayout itemTag1, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull TextureMapView mapView, @NonNull RCRelativeLayout rlSearchClick,
      @NonNull TextView save, @NonNull StatusBarLayout statusBar, @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.itemAddress = itemAddress;
    this.itemCollect = itemCollect;
    this.itemTag0 = itemTag0;
    this.itemTag1 = itemTag1;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.rlSearchClick = rlSearchClick;
    this.save = save;
    this.statusBar = statusBar;
    this.tvMapSearch = tvMapSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so attaching happens in one place, the step
    // below. A given parent still provides the layout params for the root.
    View root = inflater.inflate(R.layout.activity_photo_line_select_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is updated before each lookup and survives the break, so it names the missing view. If
    // address_view through map_view are found but rl_search_click is not, the message names
    // rl_search_click, and save, statusBar and tv_map_search are not searched.
    missingId: {
      id = R.id.address_view;
      // The generic lookup is cast to RecyclerView on assignment. A view of an unrelated class
      // under this id throws ClassCastException here instead of the missing-view message.
      RecyclerView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.item_address;
      FrameLayout itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_collect;
      FrameLayout itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_tag0;
      RCRelativeLayout itemTag0 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag0 == null) {
        break missingId;
      }

      id = R.id.item_tag1;
      RCRelativeLayout itemTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_search_click;
      RCRelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClick == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_map_search;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, alphabetical by id after the root.
      return new ActivityPhotoLineSelectAddressMapBinding((LinearLayout) rootView, addressView,
          itemAddress, itemCollect, itemTag0, itemTag1, ivBack, ivSearch, mapView, rlSearchClick,
          save, statusBar, tvMapSearch);
    }
    // Reached only via a break, so id holds the first child that was absent under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
