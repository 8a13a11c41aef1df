/*
 * Holds typed references to the views of an inflated mark_view_117 layout, which has a
 * LinearLayout root. Callers use inflate or inflateWithParent to build the view tree, and both
 * funnel into bind. bind finds each required child by id under the root, stops at the first one
 * that is absent, and otherwise builds the binding through the constructor. Every field is
 * therefore non-null on any binding bind returns.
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

import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

/**
 * A view binding class for the view `layout/mark_view_117.xml`.
 */
public final class MarkView117Binding implements ViewBinding {
  /**
   * The root view of `layout/mark_view_117.xml`.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTime1;

  @NonNull
  public final View itemLine;

  @NonNull
  public final View mLine;

  /**
   * Located by the mark_root_view id under the root, so it is a separate view from root.
   */
  @NonNull
  public final RCLinearLayout markRootView;

  @NonNull
  public final FontTextView markTitle;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final FontTextView tvTime3;

  public MarkView117Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull FontTextView ftTime, @NonNull FontTextView ftTime1, @NonNull View itemLine,
      @NonNull View mLine, @NonNull RCLinearLayout markRootView, @NonNull FontTextView markTitle,
      @NonNull FixedRecyclerView recyclerView, @NonNull FontTextView tvTime3) {
    this.root = rootView;
    this.brandImage = brandImage;
    this.ftTime = ftTime;
    this.ftTime1 = ftTime1;
    this.itemLine = itemLine;
    this.mLine = mLine;
    this.markRootView = markRootView;
    this.markTitle = markTitle;
    this.recyclerView = recyclerView;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkView117Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and gets no parent-based layout
    // params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MarkView117Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.mark_view_117, parent, false);
    // Attaching is done here rather than by the inflater, whose attach flag is always false;
    // parent must be non-null when attachToParent is true.
    if(attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static MarkView117Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and jumps to the error path, with id
    // left holding the id that failed; if brandImage, ftTime and ftTime1 are found but itemLine is
    // absent, the message names the item_line id.
    missingId:
    {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_time_1;
      FontTextView ftTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ftTime1 == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.m_line;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mark_root_view;
      RCLinearLayout markRootView = ViewBindings.findChildViewById(rootView, id);
      if (markRootView == null) {
        break missingId;
      }

      id = R.id.mark_title;
      FontTextView markTitle = ViewBindings.findChildViewById(rootView, id);
      if (markTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      FontTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; casting to LinearLayout throws
      // ClassCastException if the root is another type.
      return new MarkView117Binding((LinearLayout) rootView, brandImage, ftTime, ftTime1, itemLine,
          mLine, markRootView, markTitle, recyclerView, tvTime3);
    }
    // Converts the failing id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
