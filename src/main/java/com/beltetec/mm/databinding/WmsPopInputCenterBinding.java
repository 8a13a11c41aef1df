/*
 * Binds the wms_pop_input_center layout, whose root is an RCLinearLayout holding an EditText, two
 * RCFontTextViews and three TextViews. inflate builds the view tree, optionally adds it to parent,
 * and hands the root to bind, which resolves the six children and throws a NullPointerException
 * naming the first id it cannot find. An instance made by bind therefore has all six views set.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;

public final class WmsPopInputCenterBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIndicator;

  public WmsPopInputCenterBinding(@NonNull RCLinearLayout rootView, @NonNull TextView attentionTv,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn,
      @NonNull EditText inputEt, @NonNull TextView title, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.attentionTv = attentionTv;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.inputEt = inputEt;
    this.title = title;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPopInputCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached root and adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPopInputCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the RCLinearLayout; attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_pop_input_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPopInputCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // IDs are tried in field order. The error names the first missing one, for example
    // "com.beltetec.mm:id/inputEt" when only inputEt is absent.
    missingId: {
      id = R.id.attentionTv;
      TextView attentionTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      // findChildViewById returns the view cast to the declared type, so a view with this id that
      // is not an RCFontTextView throws ClassCastException here rather than breaking out.
      RCFontTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      RCFontTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // Only reached when all six ids were found; rootView must be an RCLinearLayout or this cast
      // throws ClassCastException.
      return new WmsPopInputCenterBinding((RCLinearLayout) rootView, attentionTv, cancelBtn,
          commitBtn, inputEt, title, tvIndicator);
    }
    // If id has no name in these resources, getResourceName throws Resources.NotFoundException
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
