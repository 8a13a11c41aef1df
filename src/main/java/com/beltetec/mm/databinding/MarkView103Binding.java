/*
 * Binds the mark_view_103 layout, whose root must be a LinearLayout with seven required
 * descendants. inflate builds the tree and passes it to bind, which returns a binding holding all
 * seven or throws, naming the first missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView103Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView itemDate;

  @NonNull
  public final FontTextView itemTitle;

  @NonNull
  public final FrameLayout picGroup;

  @NonNull
  public final ImageView picView;

  @NonNull
  public final FixedRecyclerView rl;

  @NonNull
  public final LinearLayout topBg;

  /**
   * Keeps the given references without checking them; bind is the path that guarantees each one
   * came from rootView's tree.
   */
  public MarkView103Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull FontTextView itemDate, @NonNull FontTextView itemTitle,
      @NonNull FrameLayout picGroup, @NonNull ImageView picView, @NonNull FixedRecyclerView rl,
      @NonNull LinearLayout topBg) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.itemDate = itemDate;
    this.itemTitle = itemTitle;
    this.picGroup = picGroup;
    this.picView = picView;
    this.rl = rl;
    this.topBg = topBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Adds the root to parent before bind looks up the children, so attachToParent true needs a
   * non-null parent. A missing child also leaves the root already attached.
   */
  @NonNull
  public static MarkView103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_view_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from brand_image to top_bg, and the first null result ends them. For example,
   * if pic_view is absent, the message names R.id.pic_view after four successful lookups.
   */
  @NonNull
  public static MarkView103Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every id in this layout uses underscores, and each one maps to a camel-case field, for
      // example brand_image to brandImage.
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.item_date;
      FontTextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.item_title;
      FontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.pic_group;
      FrameLayout picGroup = ViewBindings.findChildViewById(rootView, id);
      if (picGroup == null) {
        break missingId;
      }

      id = R.id.pic_view;
      ImageView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.top_bg;
      LinearLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a LinearLayout then fails
      // with ClassCastException.
      return new MarkView103Binding((LinearLayout) rootView, brandImage, itemDate, itemTitle,
          picGroup, picView, rl, topBg);
    }
    // The unknown view is reported by its full resource name, built from the id left over from the
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
