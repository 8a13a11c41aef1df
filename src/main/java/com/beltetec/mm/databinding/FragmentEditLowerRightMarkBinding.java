/*
 * Binds the fragment_edit_lower_right_mark layout, rooted in a ConstraintLayout, to a switch, a
 * title text and a DispatchParentScrollRecyclerView. inflate creates the tree and passes it to
 * bind, which finds the three children in order and returns the binding only if all exist,
 * otherwise throwing with the missing id's resource name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.DispatchParentScrollRecyclerView;

public final class FragmentEditLowerRightMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat codeSwitch;

  @NonNull
  public final TextView codeTitle;

  /**
   * Typed as DispatchParentScrollRecyclerView, so the view with id rv must be that class or a
   * subclass, or the assignment in bind fails.
   */
  @NonNull
  public final DispatchParentScrollRecyclerView recyclerView;

  public FragmentEditLowerRightMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat codeSwitch, @NonNull TextView codeTitle,
      @NonNull DispatchParentScrollRecyclerView recyclerView) {
    this.rootView = rootView;
    this.codeSwitch = codeSwitch;
    this.codeTitle = codeTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent supplies layout params only, and addView below needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order code_switch, code_title, rv; if code_title is missing, id
      // holds R.id.code_title at the break and rv is not searched.
      id = R.id.code_switch;
      SwitchCompat codeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (codeSwitch == null) {
        break missingId;
      }

      id = R.id.code_title;
      TextView codeTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      DispatchParentScrollRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentEditLowerRightMarkBinding((ConstraintLayout) rootView, codeSwitch,
          codeTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
