/*
 * Binds pop_edit_security_code under a ConstraintLayout root: an EditText, two action text views
 * and a text view for the code number. Both inflate overloads go through bind, which resolves
 * et_title, tv_cancel, tv_complete and tv_code_num in that order. It constructs the holder only
 * when all four are found. The first absent id stops the checks and is named in a
 * NullPointerException.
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
 * Views of pop_edit_security_code (the anti-fake code editor).
 */
public final class PopEditSecurityCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCodeNum;

  /**
   * Assigns the views as passed; unlike bind, nothing here verifies them.
   */
  public PopEditSecurityCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle, @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvCodeNum) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvCodeNum = tvCodeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. With attachToParent true, addView attaches it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.pop_edit_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditSecurityCodeBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the message: with tv_cancel and tv_code_num both absent, the break happens
    // at tv_cancel, so only that name appears.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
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

      id = R.id.tv_code_num;
      TextView tvCodeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeNum == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException at this cast.
      return new PopEditSecurityCodeBinding((ConstraintLayout) rootView, etTitle, tvCancel, tvComplete, tvCodeNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
