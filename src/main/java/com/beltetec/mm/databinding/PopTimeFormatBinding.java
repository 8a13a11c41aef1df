/*
 * Gives typed access to the pop_time_format layout: a ConstraintLayout root holding a
 * RecyclerView, a plain View, two RadioButtons and a RadioGroup. The inflate overloads build the
 * tree and pass its root to bind. bind looks up id_recycler, line, rb_link_dot, rb_link_line and
 * rg_link_line in that order and throws with the name of the first absent id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class PopTimeFormatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idRecycler;

  /**
   * Typed as plain View, so its lookup succeeds for any view class with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton rbLinkDot;

  @NonNull
  public final RadioButton rbLinkLine;

  /**
   * Looked up independently of the two RadioButtons; the search reaches nested descendants, so
   * bind finds the buttons whether or not they sit inside this group.
   */
  @NonNull
  public final RadioGroup rgLinkLine;

  public PopTimeFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idRecycler, @NonNull View line, @NonNull RadioButton rbLinkDot,
      @NonNull RadioButton rbLinkLine, @NonNull RadioGroup rgLinkLine) {
    this.rootView = rootView;
    this.idRecycler = idRecycler;
    this.line = line;
    this.rbLinkDot = rbLinkDot;
    this.rbLinkLine = rbLinkLine;
    this.rgLinkLine = rgLinkLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View as the layout root that bind needs, while
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.pop_time_format, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeFormatBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the throw can name it after a break.
    int id;
    missingId: {
      id = R.id.id_recycler;
      RecyclerView idRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idRecycler == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The buttons are resolved before their group; this order only decides which id is reported
      // when several are missing.
      id = R.id.rb_link_dot;
      RadioButton rbLinkDot = ViewBindings.findChildViewById(rootView, id);
      if (rbLinkDot == null) {
        break missingId;
      }

      id = R.id.rb_link_line;
      RadioButton rbLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (rbLinkLine == null) {
        break missingId;
      }

      id = R.id.rg_link_line;
      RadioGroup rgLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (rgLinkLine == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopTimeFormatBinding((ConstraintLayout) rootView, idRecycler, line, rbLinkDot,
          rbLinkLine, rgLinkLine);
    }
    // For example, a layout lacking rg_link_line produces a message ending in "id/rg_link_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
