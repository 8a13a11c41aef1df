/*
 * Binds the pop_add_own_item_layout layout and keeps each part in a final field: two LinearLayout
 * children (bottomLine and timepicker), five TextView children and the ConstraintLayout root.
 * Inflating leads into bind, and bind may also be used on a tree inflated elsewhere. bind resolves
 * the seven ids in the order listed and constructs the object only once all are present. Otherwise
 * it throws a NullPointerException that names the first absent id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopAddOwnItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvConfirm;

  public PopAddOwnItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull TextView itemAddress, @NonNull TextView itemCancel,
      @NonNull TextView itemContent, @NonNull TextView itemDate,
      @NonNull LinearLayout timepicker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemAddress = itemAddress;
    this.itemCancel = itemCancel;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.timepicker = timepicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddOwnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddOwnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from its XML and leaves
    // attachment to addView. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_add_own_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddOwnItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. If, say, item_content resolves to null, the break leaves
    // id equal to that id, and the lookups for item_date, timepicker and tv_confirm are skipped.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_address;
      TextView itemAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      TextView itemCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must be a ConstraintLayout or
      // the cast throws.
      return new PopAddOwnItemLayoutBinding((ConstraintLayout) rootView, bottomLine, itemAddress,
          itemCancel, itemContent, itemDate, timepicker, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
