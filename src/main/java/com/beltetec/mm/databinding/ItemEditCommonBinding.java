/*
 * Binds the item_edit_common layout. inflate builds the row, and bind looks up the text and delete
 * views by id and keeps them as final fields. A layout missing either id fails in bind with that
 * id's name, rather than later with a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Views of item_edit_common (a history/preset row: text and delete).
 */
public final class ItemEditCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ImageView ivDelete;

  public ItemEditCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContent, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the new root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_edit_common, parent, false);
    if (attachToParent) {
      // With attachToParent true and no parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemEditCommonBinding((LinearLayout) rootView, tvContent, ivDelete);
    }
    // id still holds the lookup that failed, so its resource name, such as package:id/iv_delete,
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
