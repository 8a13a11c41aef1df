/*
 * Binds the mark_view_5 layout, a ConstraintLayout root with fourteen required descendants: a
 * nested ConstraintLayout, eight ImageViews, a LinearLayout, a FixedRecyclerView and three
 * TextViews. Either inflate overload builds the tree and passes its root to bind, while bind alone
 * can wrap a tree inflated elsewhere. bind resolves ids in a fixed sequence and returns an
 * instance only when every one is present; otherwise it throws with the name of the first absent
 * id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FixedRecyclerView;

public final class MarkView5Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * The four numbered images come from iv_1 to iv_4 in that order.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView bottomLineImage;

  @NonNull
  public final ImageView topLineImage;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final ImageView yinhaoImage;

  /**
   * Several fields carry names that differ from their ids: clockContainer reads ll_clock,
   * recyclerView reads rv, and the three text fields read tv_title, tv_week and tv_year. Renaming
   * an id in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final LinearLayout clockContainer;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView yearText;

  /**
   * Takes the root plus all fourteen views in declaration order; the constructor does no null
   * check of its own.
   */
  public MarkView5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull ImageView bottomLineImage, @NonNull ImageView topLineImage,
      @NonNull ImageView vipImage, @NonNull ImageView yinhaoImage,
      @NonNull LinearLayout clockContainer, @NonNull FixedRecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView weekText, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.bottomLineImage = bottomLineImage;
    this.topLineImage = topLineImage;
    this.vipImage = vipImage;
    this.yinhaoImage = yinhaoImage;
    this.clockContainer = clockContainer;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.weekText = weekText;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the layout params, while the attach
    // itself is left to the addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView5Binding bind(@NonNull View rootView) {
    // Holds the id being resolved; a break leaves it at the failing id. With cl_content present
    // and iv_3 missing, the message names iv_3 and the lookups from iv_4 on are skipped.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line;
      ImageView bottomLineImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineImage == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView topLineImage = ViewBindings.findChildViewById(rootView, id);
      if (topLineImage == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.iv_yinhao;
      ImageView yinhaoImage = ViewBindings.findChildViewById(rootView, id);
      if (yinhaoImage == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout clockContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // All fourteen lookups succeeded by this point; the root cast needs a ConstraintLayout root
      // or it throws ClassCastException.
      return new MarkView5Binding((ConstraintLayout) rootView, clContent, imageView1, imageView2,
          imageView3, imageView4, bottomLineImage, topLineImage, vipImage, yinhaoImage,
          clockContainer, recyclerView, titleText, weekText, yearText);
    }
    // getResourceName converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
