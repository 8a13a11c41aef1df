/*
 * Binds the pop_edit_security_title layout into one object with a public final field for each of
 * its five child views, plus the ConstraintLayout root. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up each child by id in a fixed order. It returns a filled
 * instance only when every lookup succeeds, and otherwise throws, so an instance from bind never
 * holds a missing view.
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

public final class PopEditSecurityTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitleNum;

  public PopEditSecurityTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTitle, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull TextView tvNote, @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvNote = tvNote;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditSecurityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditSecurityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag always stops the inflater from attaching the view, so parent here only
    // supplies layout params and the branch below attaches the view instead. That branch needs a
    // non-null parent whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_edit_security_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditSecurityTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still naming that view, and the
    // lookups after it are skipped, so only the first missing view in this order is reported. For
    // example, if et_title is present and tv_cancel is absent, control breaks with id equal to
    // R.id.tv_cancel, and tv_note and tv_title_num are never searched.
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

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. rootView itself must be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new PopEditSecurityTitleBinding((ConstraintLayout) rootView, etTitle, tvCancel,
          tvComplete, tvNote, tvTitleNum);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message shows the
    // layout id rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
