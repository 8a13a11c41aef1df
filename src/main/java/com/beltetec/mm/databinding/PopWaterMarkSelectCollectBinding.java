/*
 * Binds the pop_water_mark_select_collect layout, a FrameLayout root wrapping a single
 * RecyclerView. Both inflate overloads end in bind, which checks that one child and either builds
 * the binding or throws with the resource name of dataRv.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopWaterMarkSelectCollectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView dataRv;

  public PopWaterMarkSelectCollectBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dataRv) {
    this.rootView = rootView;
    this.dataRv = dataRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterMarkSelectCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterMarkSelectCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; attaching is done
    // separately by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_water_mark_select_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterMarkSelectCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // With a single required child, the only id the exception can report is dataRv.
      id = R.id.dataRv;
      RecyclerView dataRv = ViewBindings.findChildViewById(rootView, id);
      if (dataRv == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other type fails this cast with
      // ClassCastException.
      return new PopWaterMarkSelectCollectBinding((FrameLayout) rootView, dataRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
