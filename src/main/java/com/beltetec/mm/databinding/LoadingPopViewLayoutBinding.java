/*
 * Binds the loading_pop_view_layout layout to final fields: a ConstraintLayout root holding a
 * close icon, a content LinearLayout, another icon and a TextView. The inflate overloads inflate
 * that layout and pass the root to bind. bind resolves the four children in the order close,
 * content_group, icon, text and returns a fully populated instance. If a child is not found, bind
 * throws a NullPointerException with that id's resource name instead.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class LoadingPopViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public LoadingPopViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout contentGroup, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.contentGroup = contentGroup;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout's root rather than
    // parent. parent is used only for layout params, and the optional attach happens afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPopViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return. Reaching the lines after it therefore always
    // means a lookup failed, and id names the view that failed.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView must really be a ConstraintLayout. A view of another type that contains all four
      // ids passes the lookups but throws ClassCastException here.
      return new LoadingPopViewLayoutBinding((ConstraintLayout) rootView, close, contentGroup, icon,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
