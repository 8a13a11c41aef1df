/*
 * Binds the mark_view_9 layout, rooted in a FrameLayout, to typed references for nine descendant
 * views. These include two FixedRecyclerViews, bodyRv and footerRv, and RCFrameLayout and
 * RCRelativeLayout containers. inflate builds the tree and hands it to bind, which resolves each
 * view by ID in field order. bind throws naming the first view that is absent, and otherwise
 * returns a binding whose final fields point at the live views.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCRelativeLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView9Binding implements ViewBinding {
  /**
   * The outer view given to bind; it is a different object from markRootView, which is found below
   * it by ID.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView atvIconType;

  @NonNull
  public final FixedRecyclerView bodyRv;

  /**
   * Typed as plain View, so whatever view class carries the brand_line ID satisfies the lookup.
   */
  @NonNull
  public final View brandLine;

  @NonNull
  public final FontTextView buildingName;

  @NonNull
  public final FixedRecyclerView footerRv;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RCFrameLayout markRootView;

  @NonNull
  public final RCRelativeLayout rlContainerLogoBg;

  @NonNull
  public final LinearLayout rootBackground;

  public MarkView9Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView atvIconType, @NonNull FixedRecyclerView bodyRv,
      @NonNull View brandLine, @NonNull FontTextView buildingName,
      @NonNull FixedRecyclerView footerRv, @NonNull LinearLayout header,
      @NonNull RCFrameLayout markRootView, @NonNull RCRelativeLayout rlContainerLogoBg,
      @NonNull LinearLayout rootBackground) {
    this.rootView = rootView;
    this.atvIconType = atvIconType;
    this.bodyRv = bodyRv;
    this.brandLine = brandLine;
    this.buildingName = buildingName;
    this.footerRv = footerRv;
    this.header = header;
    this.markRootView = markRootView;
    this.rlContainerLogoBg = rlContainerLogoBg;
    this.rootBackground = rootBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView9Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to derive layout params. The view is attached below when requested,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView9Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id left at the failed
    // ID. For example, a layout that holds the five views before header but lacks header throws
    // with id R.id.header.
    missingId: {
      id = R.id.atvIconType;
      AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
      if (atvIconType == null) {
        break missingId;
      }

      id = R.id.bodyRv;
      FixedRecyclerView bodyRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRv == null) {
        break missingId;
      }

      id = R.id.brand_line;
      View brandLine = ViewBindings.findChildViewById(rootView, id);
      if (brandLine == null) {
        break missingId;
      }

      id = R.id.buildingName;
      FontTextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.footerRv;
      FixedRecyclerView footerRv = ViewBindings.findChildViewById(rootView, id);
      if (footerRv == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mark_root_view;
      // Assigning to RCFrameLayout checks the class at this point, so a different container type
      // under mark_root_view ends bind with ClassCastException.
      RCFrameLayout markRootView = ViewBindings.findChildViewById(rootView, id);
      if (markRootView == null) {
        break missingId;
      }

      id = R.id.rlContainerLogoBg;
      RCRelativeLayout rlContainerLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerLogoBg == null) {
        break missingId;
      }

      id = R.id.root_background;
      LinearLayout rootBackground = ViewBindings.findChildViewById(rootView, id);
      if (rootBackground == null) {
        break missingId;
      }

      // Reached only after all nine views are found; the cast needs the root to be a FrameLayout.
      return new MarkView9Binding((FrameLayout) rootView, atvIconType, bodyRv, brandLine,
          buildingName, footerRv, header, markRootView, rlContainerLogoBg, rootBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
