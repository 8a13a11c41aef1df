/*
 * Binds the mark_view_109 layout to typed fields. inflate creates the view tree and hands it to
 * bind. bind looks up six child views by id and keeps them, with the ConstraintLayout root, in one
 * immutable holder. Callers that already own an inflated tree can call bind directly. Either path
 * stops with a NullPointerException naming the first id that is not found.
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
import com.beltetec.mm.widget.FontTextView;

public final class MarkView109Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from tv_east_title; the other five fields likewise drop the tv_ prefix of their ids, so
   * search layouts by id, not by field name.
   */
  @NonNull
  public final FontTextView eastTitle;

  @NonNull
  public final TextView eastValue;

  @NonNull
  public final TextView location;

  @NonNull
  public final FontTextView northTitle;

  @NonNull
  public final TextView northValue;

  @NonNull
  public final TextView time;

  /**
   * Only stores references and makes no lookup or check, so bind is the path that guarantees every
   * argument came from the same tree.
   */
  public MarkView109Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView eastTitle,
      @NonNull TextView eastValue, @NonNull TextView location, @NonNull FontTextView northTitle,
      @NonNull TextView northValue, @NonNull TextView time) {
    this.rootView = rootView;
    this.eastTitle = eastTitle;
    this.eastValue = eastValue;
    this.location = location;
    this.northTitle = northTitle;
    this.northValue = northValue;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView109Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit its type.
    // Attaching happens below, and only on request, so a true flag needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.mark_view_109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView109Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Views are checked in this order: east title, east value, location, north title, north value,
    // time. If both tv_location and tv_time are absent, only tv_location is reported.
    missingId: {
      id = R.id.tv_east_title;
      FontTextView eastTitle = ViewBindings.findChildViewById(rootView, id);
      if (eastTitle == null) {
        break missingId;
      }

      id = R.id.tv_east_value;
      TextView eastValue = ViewBindings.findChildViewById(rootView, id);
      if (eastValue == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_north_title;
      FontTextView northTitle = ViewBindings.findChildViewById(rootView, id);
      if (northTitle == null) {
        break missingId;
      }

      id = R.id.tv_north_value;
      TextView northValue = ViewBindings.findChildViewById(rootView, id);
      if (northValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; any other root type throws ClassCastException
      // here, after all six children are found.
      return new MarkView109Binding((ConstraintLayout) rootView, eastTitle, eastValue, location,
          northTitle, northValue, time);
    }
    // Reached only by a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
