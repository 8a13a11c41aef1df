/*
 * Binds the wms_guide_intro layout directly into a caller's container instead of building a
 * standalone root. inflate adds the layout's views to parent and then binds parent itself, so
 * rootView and getRoot refer to that container. bind looks up actionView, skipView and tipText in
 * that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.beltetec.mm.R;

public final class WmsGuideIntroBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RCFontTextView actionView;

  @NonNull
  public final RCFontTextView skipView;

  @NonNull
  public final RCFontTextView tipText;

  public WmsGuideIntroBinding(@NonNull View rootView, @NonNull RCFontTextView actionView,
      @NonNull RCFontTextView skipView, @NonNull RCFontTextView tipText) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.skipView = skipView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsGuideIntroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the layout is added into parent; a null parent fails here with
    // the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wms_guide_intro, parent);
    // Binds parent rather than a separate root, since inflating with a parent attaches the
    // layout's views into it and the three views are then found beneath parent.
    return bind(parent);
  }

  @NonNull
  public static WmsGuideIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.actionView;
      RCFontTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.skipView;
      RCFontTextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tipText;
      RCFontTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new WmsGuideIntroBinding(rootView, actionView, skipView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
