/*
 * Binds the empty address view: a LinearLayout root holding two LinearLayout groups, llEmpty and
 * llProgress, and a tip TextView. inflate creates the tree and bind resolves the three children by
 * id in that order. bind returns a holder only when all three exist, and otherwise throws a
 * NullPointerException that names the first missing one.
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

public final class EmptyAddressViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final TextView tvEmptyTips;

  public EmptyAddressViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llProgress, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llProgress = llProgress;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the root its layout params without attaching it. Attachment is the
    // separate addView below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAddressViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The root and two of its children share the LinearLayout type, so only the id tells llEmpty
    // from llProgress. A missing ll_progress is reported by name, because id is set before each
    // lookup.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type throws ClassCastException in
      // this cast.
      return new EmptyAddressViewBinding((LinearLayout) rootView, llEmpty, llProgress, tvEmptyTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
