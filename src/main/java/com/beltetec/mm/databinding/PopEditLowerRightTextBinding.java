/*
 * Holds typed references to the views of pop_edit_lower_right_text: two EditTexts and two text
 * views under a ConstraintLayout root. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up et_title, et_user_name, tv_cancel and tv_complete in that order and
 * builds the holder only when all four exist. Otherwise it throws NullPointerException with the
 * first absent id's resource name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Views of pop_edit_lower_right_text (the lower-right mark's text and user name).
 */
public final class PopEditLowerRightTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public PopEditLowerRightTextBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle, @NonNull EditText etUserName, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etUserName = etUserName;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout params declared on the layout's root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params.
    // addView attaches when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_lower_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditLowerRightTextBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break leaves it on the first absent view. The
    // labelled block lets all four checks share the one throw below.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new PopEditLowerRightTextBinding((ConstraintLayout) rootView, etTitle, etUserName, tvCancel, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
