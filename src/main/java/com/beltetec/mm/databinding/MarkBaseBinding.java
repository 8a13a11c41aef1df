/*
 * Wraps the mark_base layout: a LinearLayout root with a FrameLayout named content and an
 * ImageView named vipFlag. inflate creates the layout and forwards its root to bind. bind finds
 * content and then vipFlag, and either returns the binding or throws a NullPointerException naming
 * the first id it could not find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class MarkBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView vipFlag;

  public MarkBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull ImageView vipFlag) {
    this.rootView = rootView;
    this.content = content;
    this.vipFlag = vipFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the inflated root itself.
    // Attaching, when asked, is done by addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.mark_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run content first. If both ids are missing, the error names content and vipFlag is
      // never searched.
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.vipFlag;
      ImageView vipFlag = ViewBindings.findChildViewById(rootView, id);
      if (vipFlag == null) {
        break missingId;
      }

      // This line is reached only after both lookups have succeeded. The cast requires the root to
      // be a LinearLayout.
      return new MarkBaseBinding((LinearLayout) rootView, content, vipFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
