/*
 * Binds the _xpopup_top_popup_view layout, whose root view is itself the popup container, so no
 * child lookup is done. inflate creates the tree and optionally attaches it, and bind stores the
 * root in both fields.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beltetec.mm.R;

public final class XpopupTopPopupViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout topPopupContainer;

  public XpopupTopPopupViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout topPopupContainer) {
    this.rootView = rootView;
    this.topPopupContainer = topPopupContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupTopPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupTopPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._xpopup_top_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupTopPopupViewBinding bind(@NonNull View rootView) {
    // The runtime check is needed because the @NonNull annotation alone does not stop a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same FrameLayout object fills both fields; a root of any other type throws
    // ClassCastException.
    FrameLayout topPopupContainer = (FrameLayout) rootView;

    return new XpopupTopPopupViewBinding((FrameLayout) rootView, topPopupContainer);
  }
}
