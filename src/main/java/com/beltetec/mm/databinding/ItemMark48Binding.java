/*
 * Wraps the item_mark_48 layout, whose ConstraintLayout root holds a single KeyAlignmentTextView.
 * The inflate calls lead into bind, which finds that one child by id, or throws an exception
 * naming it if it is absent. After construction the binding just exposes the two final references.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.KeyAlignmentTextView;

public final class ItemMark48Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final KeyAlignmentTextView tvContent;

  public ItemMark48Binding(@NonNull ConstraintLayout root,
      @NonNull KeyAlignmentTextView tvContent) {
    this.root = root;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMark48Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark48Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the item root, and the parent is used only for layout params.
    // When attachToParent is true, the view is added explicitly right after.
    View root = inflater.inflate(R.layout.item_mark_48, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark48Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With only one lookup, any failure reports tv_content.
    missingId: {
      id = R.id.tv_content;
      // findChildViewById is generic, so the expected class comes from this variable's type. A
      // view of another class under tv_content fails with ClassCastException at this assignment,
      // not with the null check.
      KeyAlignmentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemMark48Binding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
