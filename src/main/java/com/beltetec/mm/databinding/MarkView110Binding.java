/*
 * Binds mark_view_110 to typed fields under a LinearLayout root. inflate creates the tree and
 * passes it to bind. bind looks up seven views by id: two FixedRecyclerView lists, an image, a
 * title, a header row, an RCFrameLayout and a background layout. Only when all seven are found
 * does it pass them positionally to the constructor. Any missing id stops binding with a
 * NullPointerException that names it.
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

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView110Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, not one found by id, so it is a separate
   * object from markRootView and rootBackground.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the id bodyRv, not from an id matching this name. footerRecycler likewise comes
   * from footerRv.
   */
  @NonNull
  public final FixedRecyclerView bodyRecycler;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView buildingName;

  @NonNull
  public final FixedRecyclerView footerRecycler;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RCFrameLayout markRootView;

  @NonNull
  public final LinearLayout rootBackground;

  /**
   * Arguments are positional. bodyRecycler and footerRecycler share a type, as do header and
   * rootBackground, so swapping either pair still compiles but assigns the wrong view.
   */
  public MarkView110Binding(@NonNull LinearLayout rootView, @NonNull FixedRecyclerView bodyRecycler,
      @NonNull ImageView brandImage, @NonNull FontTextView buildingName,
      @NonNull FixedRecyclerView footerRecycler, @NonNull LinearLayout header,
      @NonNull RCFrameLayout markRootView, @NonNull LinearLayout rootBackground) {
    this.rootView = rootView;
    this.bodyRecycler = bodyRecycler;
    this.brandImage = brandImage;
    this.buildingName = buildingName;
    this.footerRecycler = footerRecycler;
    this.header = header;
    this.markRootView = markRootView;
    this.rootBackground = rootBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView110Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching happens next, and only on request, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView110Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order is bodyRv, brand_image, buildingName, footerRv, header, mark_root_view,
    // root_background. If footerRv is the only absent id, three lookups succeed and the exception
    // names footerRv.
    missingId: {
      id = R.id.bodyRv;
      FixedRecyclerView bodyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecycler == null) {
        break missingId;
      }

      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.buildingName;
      FontTextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.footerRv;
      FixedRecyclerView footerRecycler = ViewBindings.findChildViewById(rootView, id);
      if (footerRecycler == null) {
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

      id = R.id.root_background;
      LinearLayout rootBackground = ViewBindings.findChildViewById(rootView, id);
      if (rootBackground == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root must itself be a
      // LinearLayout or this cast throws ClassCastException.
      return new MarkView110Binding((LinearLayout) rootView, bodyRecycler, brandImage, buildingName,
          footerRecycler, header, markRootView, rootBackground);
    }
    // id still holds the failing lookup's id, because each break leaves the block right after that
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
