/*
 * Binds mark_view_28: a LinearLayout root, a plain background View, two RecyclerViews and a
 * TextView. inflate creates the layout and passes it to bind, which resolves view_bg, rv_mark,
 * rv_custom and tv_custom in that order and throws naming the first absent one.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Holds the views of R.layout.mark_view_28.
 */
public final class MarkView28Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final RecyclerView rvMark;

  @NonNull
  public final RecyclerView rvCustom;

  @NonNull
  public final TextView tvCustom;

  public MarkView28Binding(@NonNull LinearLayout rootView, @NonNull View viewBg, @NonNull RecyclerView rvMark, @NonNull RecyclerView rvCustom, @NonNull TextView tvCustom) {
    this.rootView = rootView;
    this.viewBg = viewBg;
    this.rvMark = rvMark;
    this.rvCustom = rvCustom;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView28Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the view is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView28Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // view_bg is declared as View, so its lookup accepts any view type; the RecyclerView and
      // TextView lookups that follow throw ClassCastException on a mismatch.
      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.rv_mark;
      RecyclerView rvMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMark == null) {
        break missingId;
      }

      id = R.id.rv_custom;
      // If rv_mark is missing, rv_custom is not looked up: the break leaves id at rv_mark.
      RecyclerView rvCustom = ViewBindings.findChildViewById(rootView, id);
      if (rvCustom == null) {
        break missingId;
      }

      id = R.id.tv_custom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      return new MarkView28Binding((LinearLayout) rootView, viewBg, rvMark, rvCustom, tvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the prefix with the resource name of id, so it identifies the layout ID
    // rather than the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
