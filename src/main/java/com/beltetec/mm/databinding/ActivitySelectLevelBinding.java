/*
 * Binds the activity_select_level layout to typed fields for its close and save buttons, note row,
 * list, top container and two text views. The inflate overloads load the layout and pass its root
 * to bind. bind looks up seven children in a fixed order and builds the binding around the
 * ConstraintLayout root. A child that is not found stops binding with a NullPointerException
 * naming the first absent id, so a returned binding never has a null field.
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

public final class ActivitySelectLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llNote;

  /**
   * Filled from the view whose id is rl, passed in through the constructor's rl parameter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * topContainer is a separate ConstraintLayout found among the root's descendants by id; it is
   * not the root itself.
   */
  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNote;

  public ActivitySelectLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSave, @NonNull LinearLayout llNote,
      @NonNull RecyclerView rl, @NonNull ConstraintLayout topContainer,
      @NonNull TextView tvLocation, @NonNull TextView tvNote) {
    this.root = rootView;
    this.ivClose = ivClose;
    this.ivSave = ivSave;
    this.llNote = llNote;
    this.recyclerView = rl;
    this.topContainer = topContainer;
    this.tvLocation = tvLocation;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is attached below, so bind gets the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_select_level, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLevelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The checks run iv_close, iv_save, ll_note, rl, top_container, tv_location, tv_note, and only
    // a break reaches the code after the block. For example, with ll_note and tv_note both absent,
    // ll_note is the one reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. A different root type fails
      // here with a ClassCastException.
      return new ActivitySelectLevelBinding((ConstraintLayout) rootView, ivClose, ivSave, llNote,
          rl, topContainer, tvLocation, tvNote);
    }
    // getResourceName gives the package:type/entry form of the missing id, which becomes the end
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
