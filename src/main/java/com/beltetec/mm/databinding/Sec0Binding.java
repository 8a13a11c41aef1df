/*
 * Binds the sec_0 layout: a LinearLayout root holding two FontShadowTextView children, tvCode and
 * tvTitle. The inflate overloads inflate the layout without attaching it, add it to the parent on
 * request, and then call bind. bind finds tvCode and then tvTitle, returning the binding only when
 * both exist and otherwise throwing, naming the missing id.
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

public final class Sec0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontShadowTextView tvCode;

  @NonNull
  public final FontShadowTextView tvTitle;

  public Sec0Binding(@NonNull LinearLayout rootView, @NonNull FontShadowTextView tvCode,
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
  public static Sec0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand below, so bind
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.sec_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec0Binding bind(@NonNull View rootView) {
    // On break, id holds the first view that was not found.
    int id;
    missingId: {
      // tvCode is checked before tvTitle, so if both are absent, the exception names tvCode.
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

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new Sec0Binding((LinearLayout) rootView, tvCode, tvTitle);
    }
    // Converts the missing id to its resource name, which is what the exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
