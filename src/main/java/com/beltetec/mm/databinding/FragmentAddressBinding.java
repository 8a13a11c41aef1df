/*
 * Binds the fragment_address layout: inflate builds the tree and hands it to bind, which looks up
 * three required children in a fixed order and returns a binding only when all are found. Any
 * missing child stops the lookups and raises an exception naming that child's id, so the fields of
 * a returned binding are never null.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout noPermissionsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView searchIcon, @NonNull LinearLayout noPermissionsLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.searchIcon = searchIcon;
    this.noPermissionsLayout = noPermissionsLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets its layout params; attaching is done by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    // Id always holds the id of the lookup in progress, so after a break it names the first
    // missing view; with iv_search present but ll_no_permissions absent, the message names
    // ll_no_permissions and rll is never looked up.
    int id;
    missingId: {
      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.ll_no_permissions;
      LinearLayout noPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsLayout == null) {
        break missingId;
      }

      id = R.id.rll;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new FragmentAddressBinding((ConstraintLayout) rootView, searchIcon,
          noPermissionsLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
