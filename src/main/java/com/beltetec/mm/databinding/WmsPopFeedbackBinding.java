/*
 * Binds the wms_pop_feedback layout, whose root is an RCFrameLayout holding nine required
 * children: two EditTexts, a RecyclerView, a LinearLayout and five TextViews. inflate builds the
 * tree and passes its root to bind, which looks up each child by id in a fixed order, stops at the
 * first one not found, and throws a NullPointerException naming it. Only a fully resolved set of
 * children produces an instance, and getRoot returns the same RCFrameLayout that bind was given.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;

public final class WmsPopFeedbackBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText reason;

  @NonNull
  public final TextView reasonCount;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final EditText wmName;

  @NonNull
  public final TextView wmNameLabel;

  /**
   * Assigns each argument to its field without checks; nothing here ties the views to one tree,
   * only bind finds them all beneath a single root.
   */
  public WmsPopFeedbackBinding(@NonNull RCFrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView commitBtn, @NonNull TextView nameCount, @NonNull EditText reason,
      @NonNull TextView reasonCount, @NonNull LinearLayout reasonLayout,
      @NonNull RecyclerView reasonList, @NonNull EditText wmName, @NonNull TextView wmNameLabel) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.nameCount = nameCount;
    this.reason = reason;
    this.reasonCount = reasonCount;
    this.reasonLayout = reasonLayout;
    this.reasonList = reasonList;
    this.wmName = wmName;
    this.wmNameLabel = wmNameLabel;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPopFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without container-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPopFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the RCFrameLayout itself; if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.wms_pop_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static WmsPopFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup; if reason is absent, id holds R.id.reason at the break, and
    // the earlier cancelBtn, commitBtn and nameCount results are dropped.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.nameCount;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonCount;
      TextView reasonCount = ViewBindings.findChildViewById(rootView, id);
      if (reasonCount == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.wmName;
      EditText wmName = ViewBindings.findChildViewById(rootView, id);
      if (wmName == null) {
        break missingId;
      }

      id = R.id.wmNameLabel;
      TextView wmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (wmNameLabel == null) {
        break missingId;
      }

      // The cast to RCFrameLayout happens only here, after all nine lookups; a root of any other
      // type throws ClassCastException.
      return new WmsPopFeedbackBinding((RCFrameLayout) rootView, cancelBtn, commitBtn, nameCount,
          reason, reasonCount, reasonLayout, reasonList, wmName, wmNameLabel);
    }
    // The message carries the full name. For example, a missing wmName yields
    // "com.beltetec.mm:id/wmName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
