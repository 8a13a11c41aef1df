/*
 * Binds the item_time_format layout: a ConstraintLayout root with one TextView, tv_name. The
 * inflate overloads build the layout and delegate to bind, which returns the binding or throws if
 * tv_name cannot be found.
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

public final class ItemTimeFormatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvName;

  public ItemTimeFormatBinding(@NonNull ConstraintLayout root, @NonNull TextView tvName) {
    this.root = root;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take layout params from the parent, while the
    // returned view stays the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeFormatBinding bind(@NonNull View rootView) {
    // A null result means no child carries tv_name; the thrown message uses the resource name, so
    // the missing view reads clearly in logs.
    TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
    if (tvName == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.tv_name)));
    }

    return new ItemTimeFormatBinding((ConstraintLayout) rootView, tvName);
  }
}
