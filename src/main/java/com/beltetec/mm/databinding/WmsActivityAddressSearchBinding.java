/*
 * Holds typed references to the five child views of the address search layout plus its
 * ConstraintLayout root. inflate loads R.layout.wms_activity_address_search and delegates to bind.
 * bind finds appBar, dataList, input_helper, keywordInput and tv_cancel in that order. It builds
 * the binding only when all five exist and otherwise throws for the first absent one.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class WmsActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appBar;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout inputHelper;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final TextView tvCancel;

  /**
   * Assigns fields only; callers that skip bind are responsible for passing non-null views from
   * the same tree.
   */
  public WmsActivityAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appBar, @NonNull RecyclerView dataList,
      @NonNull LinearLayout inputHelper, @NonNull EditText keywordInput,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dataList = dataList;
    this.inputHelper = inputHelper;
    this.keywordInput = keywordInput;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root typed as ConstraintLayout, the same object bind was given.
    return rootView;
  }

  @NonNull
  public static WmsActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params, and the explicit
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_activity_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityAddressSearchBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, skipping the
    // constructor call entirely.
    missingId: {
      id = R.id.appBar;
      StatusBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.input_helper;
      LinearLayout inputHelper = ViewBindings.findChildViewById(rootView, id);
      if (inputHelper == null) {
        break missingId;
      }

      id = R.id.keywordInput;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new WmsActivityAddressSearchBinding((ConstraintLayout) rootView, appBar, dataList,
          inputHelper, keywordInput, tvCancel);
    }
    // Names the first missing view in lookup order, for example "com.beltetec.mm:id/dataList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
