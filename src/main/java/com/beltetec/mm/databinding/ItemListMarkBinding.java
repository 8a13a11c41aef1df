/*
 * Holds typed references to the views of the item_list_mark layout so callers reach them without
 * their own id lookups. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind finds nine required children by id and passes them, with the root, to the
 * constructor. A missing child stops construction with a NullPointerException, and a root that is
 * not a LinearLayout fails the cast in bind. Every field is final, so an instance stays tied to
 * the one view tree it was bound to, reached through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemListMarkBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed as LinearLayout; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final ConstraintLayout iconArea;

  @NonNull
  public final TextView itemTagNum;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final View viewCover;

  @NonNull
  public final TextView wmDate;

  @NonNull
  public final TextView wmName;

  @NonNull
  public final ImageView wmUserAvatar;

  @NonNull
  public final TextView wmUserName;

  public ItemListMarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editLl,
      @NonNull ConstraintLayout iconArea, @NonNull TextView itemTagNum, @NonNull ImageView ivMark,
      @NonNull View viewCover, @NonNull TextView wmDate, @NonNull TextView wmName,
      @NonNull ImageView wmUserAvatar, @NonNull TextView wmUserName) {
    this.root = rootView;
    this.editLl = editLl;
    this.iconArea = iconArea;
    this.itemTagNum = itemTagNum;
    this.ivMark = ivMark;
    this.viewCover = viewCover;
    this.wmDate = wmDate;
    this.wmName = wmName;
    this.wmUserAvatar = wmUserAvatar;
    this.wmUserName = wmUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for that
    // parent but leaves attaching to the addView below; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_list_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMarkBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.edit_ll;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to the declared type, so a view of another class under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.iconArea;
      ConstraintLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.item_tag_num;
      TextView itemTagNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTagNum == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      id = R.id.wmDate;
      TextView wmDate = ViewBindings.findChildViewById(rootView, id);
      if (wmDate == null) {
        break missingId;
      }

      id = R.id.wmName;
      TextView wmName = ViewBindings.findChildViewById(rootView, id);
      if (wmName == null) {
        break missingId;
      }

      id = R.id.wmUserAvatar;
      ImageView wmUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wmUserAvatar == null) {
        break missingId;
      }

      id = R.id.wmUserName;
      TextView wmUserName = ViewBindings.findChildViewById(rootView, id);
      if (wmUserName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all nine children were already found.
      return new ItemListMarkBinding((LinearLayout) rootView, editLl, iconArea, itemTagNum, ivMark,
          viewCover, wmDate, wmName, wmUserAvatar, wmUserName);
    }
    // Reached only through a break, so id still holds the lookup that failed: if iv_mark is
    // absent, edit_ll, iconArea and item_tag_num succeed, id equals R.id.iv_mark, and the message
    // ends with its package:id/iv_mark resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
