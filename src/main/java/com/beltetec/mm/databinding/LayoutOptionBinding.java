/*
 * Holds typed references to the views of the layout_option layout: a FrameLayout root, two rounded
 * containers, a SwitchCompat and two RecyclerViews. Callers either inflate the layout with one of
 * the inflate overloads or pass an existing root to bind. Both routes end in bind, which looks up
 * each required child by id and builds the instance. A missing child stops construction with a
 * NullPointerException that names its id, so on success every field is set once and is non-null.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;

public final class LayoutOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RCFrameLayout clLight;

  @NonNull
  public final RCLinearLayout clOption;

  @NonNull
  public final SwitchCompat lrSwitch;

  @NonNull
  public final RecyclerView rvLight;

  @NonNull
  public final RecyclerView rvOptions;

  public LayoutOptionBinding(@NonNull FrameLayout rootView, @NonNull RCFrameLayout clLight,
      @NonNull RCLinearLayout clOption, @NonNull SwitchCompat lrSwitch,
      @NonNull RecyclerView rvLight, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.clLight = clLight;
    this.clOption = clOption;
    this.lrSwitch = lrSwitch;
    this.rvLight = rvLight;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. With false, the inflater still uses parent to
    // build the root's layout params and returns the layout's own root. Attaching is then done by
    // hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. When a lookup returns null and breaks out
    // of this block, the code after it reports exactly the first missing view. For example, with
    // cl_light present and cl_option absent, id is R.id.cl_option at the break, and rv_light and
    // rv_options are never looked up.
    missingId: {
      id = R.id.cl_light;
      RCFrameLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_option;
      RCLinearLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.lrSwitch;
      SwitchCompat lrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lrSwitch == null) {
        break missingId;
      }

      id = R.id.rv_light;
      RecyclerView rvLight = ViewBindings.findChildViewById(rootView, id);
      if (rvLight == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // This line is reached only after all five lookups have succeeded. The cast assumes the
      // layout root is a FrameLayout, and any other root type fails here with a
      // ClassCastException.
      return new LayoutOptionBinding((FrameLayout) rootView, clLight, clOption, lrSwitch, rvLight,
          rvOptions);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
