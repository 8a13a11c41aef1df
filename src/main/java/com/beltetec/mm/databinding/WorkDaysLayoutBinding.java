/*
 * Binds the work_days_layout tree, a FrameLayout root holding two FontTextView children, to typed
 * fields. inflate builds the tree, optionally attaches it, and then calls bind. bind looks up both
 * children by id and throws a NullPointerException naming the first id that has no view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class WorkDaysLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FontTextView numTxt;

  @NonNull
  public final FontTextView timeTxt;

  public WorkDaysLayoutBinding(@NonNull FrameLayout rootView, @NonNull FontTextView numTxt,
      @NonNull FontTextView timeTxt) {
    this.rootView = rootView;
    this.numTxt = numTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkDaysLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached, with the parent only supplying layout params; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.work_days_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkDaysLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block means the current id was not found, and id still holds that value
    // for the message.
    missingId: {
      id = R.id.numTxt;
      FontTextView numTxt = ViewBindings.findChildViewById(rootView, id);
      if (numTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      FontTextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw.
      return new WorkDaysLayoutBinding((FrameLayout) rootView, numTxt, timeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
