/*
 * Binds the sec_2 layout to typed fields: inflate builds the view tree and hands its root to bind,
 * which finds the two text views by id and keeps them with the LinearLayout root in one holder,
 * throwing if either id is absent.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.lowerright.FontShadowTextView;

public final class Sec2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontShadowTextView tvCode;

  @NonNull
  public final FontShadowTextView tvTitle;

  public Sec2Binding(@NonNull LinearLayout rootView, @NonNull FontShadowTextView tvCode,
      @NonNull FontShadowTextView tvTitle) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Sec2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true the inflater would
    // return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.sec_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec2Binding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so that a break names the first missing view, for example
    // a message ending in "id/tvTitle" when only tvTitle is absent.
    int id;
    missingId: {
      id = R.id.tvCode;
      FontShadowTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontShadowTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Sec2Binding((LinearLayout) rootView, tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
