/*
 * Binds the guide_arrow2 layout: a ConstraintLayout root exposed as both rootView and clArrow,
 * plus one ImageView found by id. inflate builds the tree, adds it to the parent only when asked,
 * and passes the root to bind. bind throws with the name of iv_arrow if that view is absent.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class GuideArrow2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ImageView ivArrow;

  public GuideArrow2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clArrow,
      @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.clArrow = clArrow;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideArrow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideArrow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after this call, so the value handed to bind is the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.guide_arrow2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideArrow2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // clArrow is the root cast in place, so it is the same object as rootView. Only iv_arrow is
      // searched for, making it the one id that can reach the throw.
      ConstraintLayout clArrow = (ConstraintLayout) rootView;
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new GuideArrow2Binding((ConstraintLayout) rootView, clArrow, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
