/*
 * Binds the mark_view_50 tree, a ConstraintLayout root with ten children, to typed final fields.
 * The children are an ImageView, two LinearLayout containers, a RelativeLayout container and six
 * FontTextViews. inflate creates the tree and hands it to bind. bind resolves each child by id in
 * field order and returns a holder only when all ten exist. Otherwise it throws a
 * NullPointerException naming the first id that could not be found. getRoot exposes the root so
 * the caller can place it in a hierarchy.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView50Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final LinearLayout llBtContainer;

  @NonNull
  public final RelativeLayout llThemeContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvMark;

  @NonNull
  public final FontTextView tvTheme;

  @NonNull
  public final FontTextView tvThemeValue;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * The arguments arrive in the same order bind resolves them. The constructor stores them without
   * checks, so their non-null state depends on going through bind.
   */
  public MarkView50Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPingpai,
      @NonNull LinearLayout llBtContainer, @NonNull RelativeLayout llThemeContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull FontTextView tvAddress,
      @NonNull FontTextView tvMark, @NonNull FontTextView tvTheme,
      @NonNull FontTextView tvThemeValue, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivPingpai = ivPingpai;
    this.llBtContainer = llBtContainer;
    this.llThemeContainer = llThemeContainer;
    this.llTitleContainer = llTitleContainer;
    this.tvAddress = tvAddress;
    this.tvMark = tvMark;
    this.tvTheme = tvTheme;
    this.tvThemeValue = tvThemeValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView50Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. When attachToParent is true the root is
    // added to parent explicitly, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView50Binding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // The ten lookups run from iv_pingpai to tv_title. For example, if tv_theme is absent, the
    // lookups for tv_theme_value, tv_time and tv_title are skipped and tv_theme is reported.
    missingId: {
      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.ll_theme_container;
      // llThemeContainer is typed RelativeLayout, unlike the other two containers, so the view
      // with this id must be a RelativeLayout or a subclass. A view of another class fails with
      // ClassCastException at this assignment.
      RelativeLayout llThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llThemeContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      FontTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      FontTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.tv_theme_value;
      // tvTheme and tvThemeValue are looked up separately. The layout must contain both ids even
      // if only one is displayed.
      FontTextView tvThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every child has been found when control reaches this line. The root cast to
      // ConstraintLayout throws ClassCastException if the tree has a different root class.
      return new MarkView50Binding((ConstraintLayout) rootView, ivPingpai, llBtContainer,
          llThemeContainer, llTitleContainer, tvAddress, tvMark, tvTheme, tvThemeValue, tvTime,
          tvTitle);
    }
    // The resource name comes from the id that was last assigned before the break, so the message
    // identifies the lookup that actually failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
