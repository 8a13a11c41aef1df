/*
 * Binds the item_mark_105_title layout to a holder of its ConstraintLayout root and a plain
 * TextView found by the id tv_value. Both inflate overloads end in bind, the single place where
 * the child is looked up. A layout missing that id therefore fails at inflation rather than at
 * first use.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemMark105TitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvValue;

  public ItemMark105TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark105TitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true and parent is null, the call reaches parent.addView and throws. The
   * inflater itself is never asked to attach.
   */
  @NonNull
  public static ItemMark105TitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_105_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark105TitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.tv_value;
      // Other layouts also use the id tv_value, but the lookup searches only below this rootView,
      // so each binding resolves its own child.
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMark105TitleBinding((ConstraintLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
