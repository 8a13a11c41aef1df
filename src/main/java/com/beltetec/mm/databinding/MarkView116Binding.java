/*
 * Wraps the mark_view_116 layout, whose only bound view is its FrameLayout root; bind just checks
 * and casts the root, as there are no child ids to look up.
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

/**
 * A view binding class for the view `layout/mark_view_116.xml`.
 */
public final class MarkView116Binding implements ViewBinding {
  /**
   * The root view of `layout/mark_view_116.xml`.
   */
  @NonNull
  public final FrameLayout root;

  public MarkView116Binding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static MarkView116Binding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static MarkView116Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.mark_view_116, parent, false);
    if(attachToParent) parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static MarkView116Binding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this explicit check makes a null rootView fail with
    // a clear message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if rootView is not a FrameLayout.
    return new MarkView116Binding((FrameLayout) rootView);
  }
}
