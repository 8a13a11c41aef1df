/*
 * Gives typed access to the views of the wms_brand_image_chooser layout. Either inflate builds the
 * view tree and hands its root to bind, or bind is called on a tree that is already inflated. bind
 * looks up eight required child ids in a fixed order and constructs the object only when all eight
 * are found, so every field of an instance is non-null. The first id that is missing ends the call
 * with a NullPointerException that names it.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCRelativeLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class WmsBrandImageChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final ImageView btComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView marketBrandRv;

  @NonNull
  public final RCRelativeLayout rlSearchClick;

  @NonNull
  public final RecyclerView selfBrandRv;

  @NonNull
  public final TextView tvMapSearch;

  public WmsBrandImageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appbar, @NonNull ImageView btComplete, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RecyclerView marketBrandRv,
      @NonNull RCRelativeLayout rlSearchClick, @NonNull RecyclerView selfBrandRv,
      @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btComplete = btComplete;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.marketBrandRv = marketBrandRv;
    this.rlSearchClick = rlSearchClick;
    this.selfBrandRv = selfBrandRv;
    this.tvMapSearch = tvMapSearch;
  }

  /**
   * Returns the layout root typed as ConstraintLayout rather than View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root itself rather than parent,
    // which is the view bind expects; a non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.wms_brand_image_chooser, parent, false);
    // Attaching is done by hand here; if attachToParent is true while parent is null, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageChooserBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the block is left early it still holds the id
    // that was not found.
    int id;
    // Lookups run top to bottom and the first null stops the search; for example, if iv_back is
    // absent, appbar and bt_complete are found, id stays at iv_back's id, and control skips the
    // return.
    missingId: {
      id = R.id.appbar;
      StatusBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      ImageView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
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

      id = R.id.marketBrandRv;
      RecyclerView marketBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (marketBrandRv == null) {
        break missingId;
      }

      id = R.id.rl_search_click;
      RCRelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClick == null) {
        break missingId;
      }

      id = R.id.selfBrandRv;
      RecyclerView selfBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (selfBrandRv == null) {
        break missingId;
      }

      id = R.id.tv_map_search;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout,
      // even when every child view was found.
      return new WmsBrandImageChooserBinding((ConstraintLayout) rootView, appbar, btComplete,
          ivBack, ivSearch, marketBrandRv, rlSearchClick, selfBrandRv, tvMapSearch);
    }
    // getResourceName turns the numeric id into its resource name, so in the example above the
    // message ends with the name of iv_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
