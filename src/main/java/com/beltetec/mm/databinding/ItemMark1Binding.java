/*
 * Keeps typed references to the views of item_mark_1: a LinearLayout root with three ImageViews,
 * three TextViews and a plain View. inflate produces the hierarchy and hands it to bind, which
 * checks the seven children one after another and only then calls the constructor. The constructor
 * stores its arguments as final fields without checking them.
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
 * Holds the views of R.layout.item_mark_1.
 */
public final class ItemMark1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgMask;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final ImageView ivYinhao;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMarkZheng;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final View txtMask;

  public ItemMark1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imgMask, @NonNull ImageView ivMark, @NonNull ImageView ivYinhao, @NonNull TextView tvContent, @NonNull TextView tvMarkZheng, @NonNull TextView tvValue, @NonNull View txtMask) {
    this.rootView = rootView;
    this.imgMask = imgMask;
    this.ivMark = ivMark;
    this.ivYinhao = ivYinhao;
    this.tvContent = tvContent;
    this.tvMarkZheng = tvMarkZheng;
    this.tvValue = tvValue;
    this.txtMask = txtMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark1Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only if requested; attachToParent true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.item_mark_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup; after a break it identifies the first absent child. The
      // order is img_mask, iv_mark, iv_yinhao, tv_content, tv_mark_zheng, tv_value, txt_mask, so
      // with iv_mark and txt_mask both missing the message names iv_mark and the later lookups
      // never run.
      id = R.id.img_mask;
      ImageView imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_yinhao;
      ImageView ivYinhao = ViewBindings.findChildViewById(rootView, id);
      if (ivYinhao == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mark_zheng;
      TextView tvMarkZheng = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkZheng == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.txt_mask;
      // txt_mask is typed as View, so any kind of view is accepted for it, while the ImageView and
      // TextView lookups throw ClassCastException on a type mismatch.
      View txtMask = ViewBindings.findChildViewById(rootView, id);
      if (txtMask == null) {
        break missingId;
      }

      return new ItemMark1Binding((LinearLayout) rootView, imgMask, ivMark, ivYinhao, tvContent, tvMarkZheng, tvValue, txtMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
