/*
 * Binds mark_view_112 to typed fields under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind. bind finds an image, a FixedRecyclerView, a FrameLayout and a FontTextView by
 * id and stores them in one immutable holder. The first id that is not found stops binding with a
 * NullPointerException naming it.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView112Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The field name differs from its id: bind fills it from iv_bg_title, so searching layouts for
   * this name will not find the view.
   */
  @NonNull
  public final ImageView bgTitleImage;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FrameLayout timeCard;

  @NonNull
  public final FontTextView tvClick;

  /**
   * Arguments are positional and of four distinct types, so a misordered call fails to compile
   * rather than misassigning views.
   */
  public MarkView112Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgTitleImage,
      @NonNull FixedRecyclerView rv, @NonNull FrameLayout timeCard, @NonNull FontTextView tvClick) {
    this.rootView = rootView;
    this.bgTitleImage = bgTitleImage;
    this.rv = rv;
    this.timeCard = timeCard;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView112Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens next, and only when asked, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView112Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The lookup order is iv_bg_title, rv, timeCard, tv_click. If both rv and tv_click are absent,
    // the exception names rv.
    missingId: {
      id = R.id.iv_bg_title;
      ImageView bgTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleImage == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.timeCard;
      FrameLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.tv_click;
      FontTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new MarkView112Binding((ConstraintLayout) rootView, bgTitleImage, rv, timeCard,
          tvClick);
    }
    // Reached only by a break, so id holds the id of the lookup that returned null, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
