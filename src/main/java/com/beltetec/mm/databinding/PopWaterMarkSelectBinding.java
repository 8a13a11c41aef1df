/*
 * Binds the pop_water_mark_select layout: an RCFrameLayout root holding a close image, a second
 * image, a TabLayout and a ViewPager2. The inflate overloads inflate the layout and pass its root
 * to bind, which resolves the four children in order and constructs the binding only if none is
 * missing; otherwise it throws naming the first absent id. The field viewPager is read from the
 * layout id vp, so field name and id differ.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.gcssloop.widget.RCFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.beltetec.mm.R;

public final class PopWaterMarkSelectBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView jbBtn;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewPager;

  public PopWaterMarkSelectBinding(@NonNull RCFrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView jbBtn, @NonNull TabLayout tab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.close = close;
    this.jbBtn = jbBtn;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterMarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterMarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the inflated root instead of parent; attaching is done
    // by addView, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_water_mark_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterMarkSelectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Each assignment to id precedes its lookup so a break leaves id on the missing view; if
      // close and jbBtn exist but tab does not, the message names the tab id and vp is not
      // searched.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.jbBtn;
      ImageView jbBtn = ViewBindings.findChildViewById(rootView, id);
      if (jbBtn == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // The layout id is vp while the field is viewPager, so a rename on either side has to keep
      // this pairing.
      id = R.id.vp;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting to RCFrameLayout happens last, so a wrong root type fails with ClassCastException
      // only after all children were found.
      return new PopWaterMarkSelectBinding((RCFrameLayout) rootView, close, jbBtn, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
