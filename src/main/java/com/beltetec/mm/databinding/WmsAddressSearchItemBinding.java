/*
 * Binds the wms_address_search_item layout: a LinearLayout root holding an ImageView named select
 * and two FontTextViews, summary and title. The two inflate methods lead into bind, which resolves
 * the three ids in the order select, summary, title. It constructs the instance only if all three
 * are found.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class WmsAddressSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final FontTextView summary;

  @NonNull
  public final FontTextView title;

  /**
   * Stores the three views as given, without lookups. Summary comes before title, so swapping the
   * two FontTextView arguments would compile yet bind the wrong views.
   */
  public WmsAddressSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView select,
      @NonNull FontTextView summary, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.select = select;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_address_search_item, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, break leaves the block with id still set to that view's id. For example,
    // a layout lacking summary reports summary and never looks up title.
    missingId: {
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.summary;
      FontTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WmsAddressSearchItemBinding((LinearLayout) rootView, select, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
