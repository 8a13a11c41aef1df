/*
 * Binds the sec_4 layout the same way for two text views: inflate creates the tree without
 * attaching and adds it to the parent on request, then bind resolves tvCode and tvTitle by id and
 * keeps them with the LinearLayout root.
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

public final class Sec4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontShadowTextView tvCode;

  @NonNull
  public final FontShadowTextView tvTitle;

  public Sec4Binding(@NonNull LinearLayout rootView, @NonNull FontShadowTextView tvCode,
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
  public static Sec4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With false the inflater returns the new root rather than the parent, which is the view bind
    // needs to search.
    View root = inflater.inflate(R.layout.sec_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec4Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names exactly the id that failed; tvCode is
    // checked first, so if both are missing only tvCode is reported.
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

      // Throws ClassCastException if the root is not a LinearLayout.
      return new Sec4Binding((LinearLayout) rootView, tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
