/*
 * Binds an inflated mark_view_39 tree to its tip text, day-count view and info text. The day-count
 * view is typed as BlackboardTextView, so bind checks both that each id exists and that this one
 * resolves to that class. Inflate creates the tree and defers to bind, which returns a complete
 * holder or throws naming the first absent id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.BlackboardTextView;

/**
 * Holds the views of R.layout.mark_view_39.
 */
public final class MarkView39Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final BlackboardTextView dayCountText;

  @NonNull
  public final TextView infoText;

  public MarkView39Binding(@NonNull LinearLayout rootView, @NonNull TextView tipText, @NonNull BlackboardTextView dayCountText, @NonNull TextView infoText) {
    this.rootView = rootView;
    this.tipText = tipText;
    this.dayCountText = dayCountText;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView39Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root only picks up layout params from parent; addView runs when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_39, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView39Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run tip, day count, info; the first null breaks here with id pointing at
    // that lookup.
    missingId: {
      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.day_count_text;
      // findChildViewById is generic, so the assignment casts to BlackboardTextView; a view of
      // another class under day_count_text throws ClassCastException rather than the missing-view
      // error.
      BlackboardTextView dayCountText = ViewBindings.findChildViewById(rootView, id);
      if (dayCountText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new MarkView39Binding((LinearLayout) rootView, tipText, dayCountText, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
