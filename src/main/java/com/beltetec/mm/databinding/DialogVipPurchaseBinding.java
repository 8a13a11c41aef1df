/*
 * Binds the VIP purchase dialog layout to typed fields: a title image, a content text view, and
 * two ClickTransparentTextView views for cancel and confirm. inflate creates the root view and
 * hands it to bind. bind resolves the four children by id in turn and builds the holder only when
 * all of them are present. Otherwise it throws a NullPointerException that names the first absent
 * id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.ClickTransparentTextView;

public final class DialogVipPurchaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ClickTransparentTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ClickTransparentTextView tvSure;

  public DialogVipPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTitle,
      @NonNull ClickTransparentTextView tvCancel, @NonNull TextView tvContent,
      @NonNull ClickTransparentTextView tvSure) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root its layout params without
    // attaching it. The explicit addView below then attaches it only on request, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_vip_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPurchaseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each lookup result is assigned to the declared type. A view with the right id but a
    // different class, for example a plain TextView where ClickTransparentTextView is expected,
    // throws ClassCastException instead of being skipped.
    missingId: {
      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ClickTransparentTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      ClickTransparentTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, so getRoot can return that type and callers need no
      // cast.
      return new DialogVipPurchaseBinding((ConstraintLayout) rootView, ivTitle, tvCancel, tvContent,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
