/*
 * Binds the item_edit_mark layout by looking up its thirteen child views by id and holding them as
 * final fields, so a row's owner reaches each view without repeating the lookups. inflate creates
 * the row and passes the root to bind. bind checks each id in turn and builds the binding only
 * when all of them are found. Otherwise it stops at the first missing one and reports that id's
 * resource name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Views of item_edit_mark (one row of the watermark editor's item list).
 */
public final class ItemEditMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvValue;

  /**
   * dk, divider and jwdMode are typed as plain View, so the layout may use any view class for
   * them.
   */
  @NonNull
  public final View dk;

  @NonNull
  public final ImageView pqtAdd;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final View jwdMode;

  /**
   * Takes the root first, then the views in the same order that bind looks them up.
   */
  public ItemEditMarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvKey, @NonNull TextView tvTitle, @NonNull SwitchCompat switchView, @NonNull TextView tvValue, @NonNull View dk, @NonNull ImageView pqtAdd, @NonNull ImageView tagImg, @NonNull TextView tagTv, @NonNull View divider, @NonNull ImageView itemDelete, @NonNull ImageView ivMore, @NonNull View jwdMode) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvKey = tvKey;
    this.tvTitle = tvTitle;
    this.switchView = switchView;
    this.tvValue = tvValue;
    this.dk = dk;
    this.pqtAdd = pqtAdd;
    this.tagImg = tagImg;
    this.tagTv = tagTv;
    this.divider = divider;
    this.itemDelete = itemDelete;
    this.ivMore = ivMore;
    this.jwdMode = jwdMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is wanted, so the returned root is the row itself,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_edit_mark, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMarkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block, which
    // skips the constructor.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.switch_view;
      // The view found under switch_view must be a SwitchCompat; any other type fails with a
      // ClassCastException, not the missing-view error.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.dk;
      View dk = ViewBindings.findChildViewById(rootView, id);
      if (dk == null) {
        break missingId;
      }

      id = R.id.pqt_add;
      ImageView pqtAdd = ViewBindings.findChildViewById(rootView, id);
      if (pqtAdd == null) {
        break missingId;
      }

      id = R.id.tag_img;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.jwd_mode;
      View jwdMode = ViewBindings.findChildViewById(rootView, id);
      if (jwdMode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root must be a LinearLayout for this
      // cast to work.
      return new ItemEditMarkBinding((LinearLayout) rootView, ivIcon, tvKey, tvTitle, switchView, tvValue, dk, pqtAdd, tagImg, tagTv, divider, itemDelete, ivMore, jwdMode);
    }
    // If tv_title and iv_more were both missing, id still holds tv_title's id because the search
    // stops at the first gap, so the message names package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
