/*
 * Holds typed references to the views of the activity_address layout: a ConstraintLayout root plus
 * eight required children, including a CardView, a TabLayout, a ViewPager2 and several TextViews.
 * Both inflate overloads build the tree and route it through bind. bind checks the eight ids one
 * by one and throws a NullPointerException with the resource name of the first that is absent. The
 * caller sets the result's getRoot as content and uses the fields without repeated view lookups.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.beltetec.mm.R;

public final class ActivityAddressBinding implements ViewBinding {
  /**
   * Top view of activity_address; bind casts the given view to ConstraintLayout, so the layout's
   * root element has to be that class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView addressContainer;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMarkName;

  @NonNull
  public final ViewPager2 vp2;

  public ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addressContainer, @NonNull TextView btComplete, @NonNull ImageView ivClose,
      @NonNull TabLayout tab, @NonNull LinearLayout topContainer, @NonNull TextView tvLocation,
      @NonNull TextView tvMarkName, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.btComplete = btComplete;
    this.ivClose = ivClose;
    this.tab = tab;
    this.topContainer = topContainer;
    this.tvLocation = tvLocation;
    this.tvMarkName = tvMarkName;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no container to be resolved against,
    // so they are ignored until the view is added somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is false lets the inflater build layout params from it and
    // still hand back the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing.
    int id;
    // Leaving this labeled block early skips the return and carries the missing id to the throw
    // below; reaching its end means all eight lookups succeeded.
    missingId: {
      CardView addressContainer = ViewBindings.findChildViewById(rootView, R.id.address_container);
      if (addressContainer == null) {
        id = R.id.address_container;
        break missingId;
      }

      TextView btComplete = ViewBindings.findChildViewById(rootView, R.id.bt_complete);
      if (btComplete == null) {
        id = R.id.bt_complete;
        break missingId;
      }

      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        id = R.id.iv_close;
        break missingId;
      }

      // The lookup is generic over the view type, so if tab resolves to a view that is not a
      // TabLayout, the assignment fails with ClassCastException instead of reaching the null
      // check.
      TabLayout tab = ViewBindings.findChildViewById(rootView, R.id.tab);
      if (tab == null) {
        id = R.id.tab;
        break missingId;
      }

      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, R.id.top_container);
      if (topContainer == null) {
        id = R.id.top_container;
        break missingId;
      }

      TextView tvLocation = ViewBindings.findChildViewById(rootView, R.id.tv_location);
      if (tvLocation == null) {
        id = R.id.tv_location;
        break missingId;
      }

      TextView tvMarkName = ViewBindings.findChildViewById(rootView, R.id.tv_mark_name);
      if (tvMarkName == null) {
        id = R.id.tv_mark_name;
        break missingId;
      }

      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, R.id.vp2);
      if (vp2 == null) {
        id = R.id.vp2;
        break missingId;
      }

      return new ActivityAddressBinding((ConstraintLayout) rootView, addressContainer, btComplete,
          ivClose, tab, topContainer, tvLocation, tvMarkName, vp2);
    }
    // Turns the int id into its package:type/entry resource name, so a missing vp2 gives a message
    // ending in id/vp2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
