/*
 * Collects the containers and views of the views_vdh layout: eight RotateLayout containers, a
 * BrandView and an LRView. Unlike a binder with its own root, this one inflates the layout's
 * content straight into a caller-supplied parent and then binds that parent. As a result, rootView
 * is the parent itself and is held only as a plain View. bind resolves all ten ids in a fixed
 * order and builds the instance only if each is found; otherwise it throws, naming the first
 * absent id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.lowerright.LRView;
import com.beltetec.wms.fields.brand.views.BrandView;
import com.beltetec.wms.views.RotateLayout;

public final class ViewsVdhBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, not a view from the layout, so getRoot returns a
   * container the caller already owned.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RotateLayout brandContainer;

  @NonNull
  public final BrandView brandView;

  @NonNull
  public final RotateLayout lowerRightContainer;

  @NonNull
  public final LRView lrView;

  @NonNull
  public final RotateLayout markerContainer;

  @NonNull
  public final RotateLayout plateContainer;

  @NonNull
  public final RotateLayout qrMapContainer;

  @NonNull
  public final RotateLayout signContainer;

  @NonNull
  public final RotateLayout takeNumContainer;

  @NonNull
  public final RotateLayout userCenterContainer;

  public ViewsVdhBinding(@NonNull View rootView, @NonNull RotateLayout brandContainer,
      @NonNull BrandView brandView, @NonNull RotateLayout lowerRightContainer,
      @NonNull LRView lrView, @NonNull RotateLayout markerContainer,
      @NonNull RotateLayout plateContainer, @NonNull RotateLayout qrMapContainer,
      @NonNull RotateLayout signContainer, @NonNull RotateLayout takeNumContainer,
      @NonNull RotateLayout userCenterContainer) {
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.brandView = brandView;
    this.lowerRightContainer = lowerRightContainer;
    this.lrView = lrView;
    this.markerContainer = markerContainer;
    this.plateContainer = plateContainer;
    this.qrMapContainer = qrMapContainer;
    this.signContainer = signContainer;
    this.takeNumContainer = takeNumContainer;
    this.userCenterContainer = userCenterContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only a parent-taking overload exists here, and the layout is always inflated directly into
   * that parent.
   */
  @NonNull
  public static ViewsVdhBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before the inflater
    // is touched. The @NonNull annotation alone is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so bind below searches parent
    // rather than a separate root.
    inflater.inflate(R.layout.views_vdh, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewsVdhBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in this order: brandContainer, brand_view, lower_right_container, lrView,
    // and so on down to user_center_container. If only plate_container is missing, the first five
    // lookups succeed and the exception names plate_container.
    missingId: {
      id = R.id.brandContainer;
      RotateLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brand_view;
      BrandView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.lower_right_container;
      RotateLayout lowerRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowerRightContainer == null) {
        break missingId;
      }

      id = R.id.lrView;
      LRView lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.marker_container;
      RotateLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.plate_container;
      RotateLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.qr_map_container;
      RotateLayout qrMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrMapContainer == null) {
        break missingId;
      }

      id = R.id.signContainer;
      RotateLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.take_num_container;
      RotateLayout takeNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeNumContainer == null) {
        break missingId;
      }

      id = R.id.user_center_container;
      RotateLayout userCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCenterContainer == null) {
        break missingId;
      }

      // No cast is applied: rootView is stored as given, so bind places no requirement on the
      // root's type.
      return new ViewsVdhBinding(rootView, brandContainer, brandView, lowerRightContainer, lrView,
          markerContainer, plateContainer, qrMapContainer, signContainer, takeNumContainer,
          userCenterContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
