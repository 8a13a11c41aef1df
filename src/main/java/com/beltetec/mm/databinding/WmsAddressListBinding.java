/*
 * Binds the wms_address_list layout: a LinearLayout root with a VerticalRecyclerView from the
 * XPopup library and a FontTextView title. Callers get an instance from inflate, which inflates
 * the layout detached and then calls bind, or they call bind directly on a view already inflated
 * from this layout.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class WmsAddressListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This class only holds the list view and sets no adapter on it.
   */
  @NonNull
  public final VerticalRecyclerView recyclerView;

  /**
   * The field name tvTitle maps to the snake_case id tv_title, as the lookup in bind shows.
   */
  @NonNull
  public final FontTextView tvTitle;

  public WmsAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalRecyclerView recyclerView, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      VerticalRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new WmsAddressListBinding((LinearLayout) rootView, recyclerView, tvTitle);
    }
    // Reached only through a break, with id holding the id of either recyclerView or tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
