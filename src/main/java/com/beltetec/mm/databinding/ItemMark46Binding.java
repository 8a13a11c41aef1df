/*
 * Binds the item_mark_46 layout to typed fields: an ImageView and a FontTextView under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up the two children by id
 * and builds the holder only when both are found. Every field is final and set once in the
 * constructor, so one binding always refers to one inflated tree.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark46Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FontTextView tvContent;

  public ItemMark46Binding(@NonNull ConstraintLayout root, @NonNull ImageView ivIcon,
      @NonNull FontTextView tvContent) {
    this.root = root;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMark46Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark46Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false so that inflate returns the layout's own root rather than
    // the parent. A non-null parent still supplies layout params, and the manual add below keeps
    // bind working on the item root.
    View root = inflater.inflate(R.layout.item_mark_46, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark46Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run in field order, and the first null leaves the block with id still naming that
    // view. For example, if tv_content is missing, id stays at R.id.tv_content.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMark46Binding((ConstraintLayout) rootView, ivIcon, tvContent);
    }
    // getResourceName gives the full package:type/entry name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
