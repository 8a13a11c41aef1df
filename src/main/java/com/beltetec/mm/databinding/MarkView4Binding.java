/*
 * Wraps the mark_view_4 tree, a FrameLayout root with fourteen children, in typed final fields.
 * The children pair text views with the LinearLayout groups around them (address, content, mark
 * and time), along with three plain Views, a tag ImageView and a title TextView. Both inflate
 * overloads create the tree and pass it to bind. bind resolves every child by id in a fixed
 * sequence and constructs the holder only if all fourteen are found. Otherwise it throws with the
 * name of the first absent id. All references are final and point into the single tree handed to
 * bind.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView itemAddress;

  @NonNull
  public final LinearLayout itemAddressGroup;

  @NonNull
  public final AppCompatTextView itemContent;

  @NonNull
  public final LinearLayout itemContentGroup;

  @NonNull
  public final View itemLine;

  @NonNull
  public final View itemLine0;

  @NonNull
  public final View itemLineBottom;

  @NonNull
  public final AppCompatTextView itemMark;

  @NonNull
  public final LinearLayout itemMarkGroup;

  @NonNull
  public final ImageView itemTag;

  @NonNull
  public final FontTextView itemTime1;

  @NonNull
  public final FontTextView itemTime2;

  @NonNull
  public final LinearLayout itemTimeGroup;

  @NonNull
  public final TextView itemTitle;

  /**
   * The fifteen parameters are the root followed by the children in the same order bind looks them
   * up. The constructor assigns them without any checks, so only bind guarantees that they are
   * non-null.
   */
  public MarkView4Binding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView itemAddress,
      @NonNull LinearLayout itemAddressGroup, @NonNull AppCompatTextView itemContent,
      @NonNull LinearLayout itemContentGroup, @NonNull View itemLine, @NonNull View itemLine0,
      @NonNull View itemLineBottom, @NonNull AppCompatTextView itemMark,
      @NonNull LinearLayout itemMarkGroup, @NonNull ImageView itemTag,
      @NonNull FontTextView itemTime1, @NonNull FontTextView itemTime2,
      @NonNull LinearLayout itemTimeGroup, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemAddressGroup = itemAddressGroup;
    this.itemContent = itemContent;
    this.itemContentGroup = itemContentGroup;
    this.itemLine = itemLine;
    this.itemLine0 = itemLine0;
    this.itemLineBottom = itemLineBottom;
    this.itemMark = itemMark;
    this.itemMarkGroup = itemMarkGroup;
    this.itemTag = itemTag;
    this.itemTime1 = itemTime1;
    this.itemTime2 = itemTime2;
    this.itemTimeGroup = itemTimeGroup;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce matching layout params. Attachment is done
    // separately below, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // The fourteen lookups follow field order from item_address through item_title. The first null
    // result stops the search, so later ids are never checked once one is missing.
    missingId: {
      id = R.id.item_address;
      AppCompatTextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_address_group;
      LinearLayout itemAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressGroup == null) {
        break missingId;
      }

      id = R.id.item_content;
      AppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content_group;
      LinearLayout itemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemContentGroup == null) {
        break missingId;
      }

      id = R.id.item_line;
      // itemLine, itemLine0 and itemLineBottom are typed as plain View, so any widget with these
      // ids is accepted without a type mismatch.
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_line_0;
      View itemLine0 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine0 == null) {
        break missingId;
      }

      id = R.id.item_line_bottom;
      View itemLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemLineBottom == null) {
        break missingId;
      }

      id = R.id.item_mark;
      AppCompatTextView itemMark = ViewBindings.findChildViewById(rootView, id);
      if (itemMark == null) {
        break missingId;
      }

      id = R.id.item_mark_group;
      LinearLayout itemMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkGroup == null) {
        break missingId;
      }

      id = R.id.item_tag;
      ImageView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_time1;
      // Both time fields are FontTextView. For example, if item_time1 is found but item_time2 is
      // absent, the exception names item_time2 and item_time_group is never searched.
      FontTextView itemTime1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_time2;
      FontTextView itemTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTime2 == null) {
        break missingId;
      }

      id = R.id.item_time_group;
      // The group containers are held as LinearLayout, so a view of another class with this id
      // fails with ClassCastException at this assignment instead of being reported as missing.
      LinearLayout itemTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeGroup == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null. The root is then cast to
      // FrameLayout, which throws if the tree's root is a different class.
      return new MarkView4Binding((FrameLayout) rootView, itemAddress, itemAddressGroup,
          itemContent, itemContentGroup, itemLine, itemLine0, itemLineBottom, itemMark,
          itemMarkGroup, itemTag, itemTime1, itemTime2, itemTimeGroup, itemTitle);
    }
    // At this point id holds the last id that was assigned, which is exactly the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
