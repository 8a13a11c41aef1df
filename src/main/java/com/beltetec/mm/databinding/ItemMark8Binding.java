/*
 * Binds the item_mark_8 layout: three FontTextViews under a LinearLayout root. The inflate
 * overloads end in bind, which looks up iv_maohao, tv_content and tv_title in that order and
 * builds the binding only when all three resolve. The binding holds final references only, so its
 * views never change after creation.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Although the id is prefixed iv, this view is a FontTextView, and bind casts it to that class.
   */
  @NonNull
  public final FontTextView ivMaohao;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvTitle;

  public ItemMark8Binding(@NonNull LinearLayout root, @NonNull FontTextView ivMaohao,
      @NonNull FontTextView tvContent, @NonNull FontTextView tvTitle) {
    this.root = root;
    this.ivMaohao = ivMaohao;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMark8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the item root. The parent, when given, only
    // shapes the layout params here and is joined below if requested.
    View root = inflater.inflate(R.layout.item_mark_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark8Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // A failure names the first absent id in the order iv_maohao, tv_content, tv_title. For
    // example, if tv_content and tv_title are both gone, only tv_content is reported.
    missingId: {
      id = R.id.iv_maohao;
      // The class comes from this variable's type, so a view of another class under iv_maohao
      // throws ClassCastException here rather than being treated as missing.
      FontTextView ivMaohao = ViewBindings.findChildViewById(rootView, id);
      if (ivMaohao == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMark8Binding((LinearLayout) rootView, ivMaohao, tvContent, tvTitle);
    }
    // id holds the id whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
