/*
 * Binds the popup_attach_menu_item layout, a LinearLayout root holding an inner LinearLayout and a
 * TextView. Both inflate overloads route through bind, which resolves the two children in order
 * and constructs the binding only when both exist, otherwise throwing with the name of the first
 * missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopupAttachMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final TextView tvText;

  public PopupAttachMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTemp,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llTemp = llTemp;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttachMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttachMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item root rather than parent; attachment is done
    // afterwards by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.popup_attach_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttachMenuItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The layout id _ll_temp keeps its leading underscore while the field drops it as llTemp.
      id = R.id._ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      // Reached only when _ll_temp was found; if tv_text is missing, id still holds it when the
      // break leaves the block.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new PopupAttachMenuItemBinding((LinearLayout) rootView, llTemp, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
