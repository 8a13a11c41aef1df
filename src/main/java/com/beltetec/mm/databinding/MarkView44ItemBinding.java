/*
 * Binds the mark_view_44_item layout, whose LinearLayoutCompat root holds the one FontTextView
 * this binding exposes; inflate creates the tree and bind finds that view or throws.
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

public final class MarkView44ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  @NonNull
  public final FontTextView atvAddItem;

  public MarkView44ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FontTextView atvAddItem) {
    this.root = rootView;
    this.atvAddItem = atvAddItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static MarkView44ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView44ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item's own root, so bind can cast it; a non-null parent
    // still supplies its layout params, and attachToParent true needs that parent.
    View root = inflater.inflate(R.layout.mark_view_44_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView44ItemBinding bind(@NonNull View rootView) {
    // With one lookup, a failure can only name atvAddItem, turned into its resource name for the
    // NullPointerException message.
    int id;
    missingId: {
      id = R.id.atvAddItem;
      FontTextView atvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (atvAddItem == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat or this cast throws ClassCastException.
      return new MarkView44ItemBinding((LinearLayoutCompat) rootView, atvAddItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
