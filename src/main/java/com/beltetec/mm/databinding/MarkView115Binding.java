/*
 * Wraps an inflated mark_view_115 layout, whose root is a FrameLayout, in an object of final typed
 * view references. inflate delegates to inflateWithParent with no parent; inflateWithParent
 * inflates the tree, attaches it if asked, and hands it to bind. bind resolves each child id in a
 * fixed order and builds the binding only when all are found. A missing id ends binding with a
 * NullPointerException naming that id, so callers never get a partly filled binding.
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

/**
 * A view binding class for the view `layout/mark_view_115.xml`.
 */
public final class MarkView115Binding implements ViewBinding {
  /**
   * The root view of `layout/mark_view_115.xml`.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView atvIconType;

  @NonNull
  public final FixedRecyclerView bodyRv;

  @NonNull
  public final View brandLine;

  @NonNull
  public final FontTextView buildingName;

  @NonNull
  public final FixedRecyclerView footerRv;

  @NonNull
  public final LinearLayout header;

  /**
   * Found by the mark_root_view id below the root, so it is a different view from root.
   */
  @NonNull
  public final RCFrameLayout markRootView;

  @NonNull
  public final RCRelativeLayout rlContainerLogoBg;

  @NonNull
  public final LinearLayout rootBackground;

  public MarkView115Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView atvIconType,
      @NonNull FixedRecyclerView bodyRv, @NonNull View brandLine,
      @NonNull FontTextView buildingName, @NonNull FixedRecyclerView footerRv,
      @NonNull LinearLayout header, @NonNull RCFrameLayout markRootView,
      @NonNull RCRelativeLayout rlContainerLogoBg, @NonNull LinearLayout rootBackground) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static MarkView115Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the inflated tree unattached, with no parent
    // to build its root's layout params from.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MarkView115Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.mark_view_115, parent, false);
    // The inflater was told not to attach, so attaching happens only here and only when asked; a
    // null parent with attachToParent true would throw at this call.
    if(attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static MarkView115Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id and then breaks on null, so the first absent view in this
    // order is the one reported; with atvIconType found but bodyRv absent, id holds R.id.bodyRv at
    // the break.
    missingId:
    {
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

      // Reached only when all nine lookups succeeded; the cast to FrameLayout throws
      // ClassCastException if the root is another type.
      return new MarkView115Binding((FrameLayout) rootView, atvIconType, bodyRv, brandLine,
          buildingName, footerRv, header, markRootView, rlContainerLogoBg, rootBackground);
    }
    // Builds the message from the id left by the failed lookup, converted to its
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
