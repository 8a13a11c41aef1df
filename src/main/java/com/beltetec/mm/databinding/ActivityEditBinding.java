/*
 * Holds direct references to the views of the activity_edit layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated view straight to bind. bind
 * looks up ten required views by id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Otherwise it builds an instance whose fields stay fixed for its
 * lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityEditBinding implements ViewBinding {
  /**
   * Outermost view of the layout. bind casts the passed root to ConstraintLayout, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btCollect;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final RecyclerView itemRl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivQuestion;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final StatusBarLayout topContainer;

  @NonNull
  public final TextView tvMarkName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Only stores the given views and performs no lookup or checking, so callers outside bind must
   * pass matching views themselves.
   */
  public ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCollect,
      @NonNull TextView btComplete, @NonNull RecyclerView itemRl, @NonNull ImageView ivClose,
      @NonNull LinearLayout ivQuestion, @NonNull LinearLayout subContainer,
      @NonNull StatusBarLayout topContainer, @NonNull TextView tvMarkName, @NonNull TextView tvSize,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btCollect = btCollect;
    this.btComplete = btComplete;
    this.itemRl = itemRl;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.subContainer = subContainer;
    this.topContainer = topContainer;
    this.tvMarkName = tvMarkName;
    this.tvSize = tvSize;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater uses parent only for layout parameters, then
   * adds the view itself. Because of this, attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each runs only if the previous one succeeded. For a layout
   * missing both tv_size and tv_sub_title, only tv_size is reported.
   */
  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.bt_collect;
      TextView btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RecyclerView itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question;
      LinearLayout ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      StatusBarLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_mark_name;
      TextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new ActivityEditBinding((ConstraintLayout) rootView, btCollect, btComplete, itemRl,
          ivClose, ivQuestion, subContainer, topContainer, tvMarkName, tvSize, tvSubTitle);
    }
    // getResourceName turns the int id back into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
