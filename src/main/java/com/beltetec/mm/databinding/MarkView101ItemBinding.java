/*
 * Binds the mark_view_101_item layout, whose root must be a LinearLayoutCompat holding one
 * required FontTextView, atvAddItem. Either inflate overload ends in bind, and bind either returns
 * a binding with both references or throws, naming the missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView101ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FontTextView atvAddItem;

  public MarkView101ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FontTextView atvAddItem) {
    this.rootView = rootView;
    this.atvAddItem = atvAddItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView101ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it with addView
   * before bind checks for the child.
   */
  @NonNull
  public static MarkView101ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_view_101_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, id is always R.id.atvAddItem when the break is taken. A root that
   * is not a LinearLayoutCompat fails at the cast with ClassCastException instead.
   */
  @NonNull
  public static MarkView101ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atvAddItem;
      FontTextView atvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (atvAddItem == null) {
        break missingId;
      }

      return new MarkView101ItemBinding((LinearLayoutCompat) rootView, atvAddItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
