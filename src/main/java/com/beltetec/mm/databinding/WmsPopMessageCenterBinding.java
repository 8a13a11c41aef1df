/*
 * Wraps the wms_pop_message_center layout so callers get typed references to its RCLinearLayout
 * root, two RCFontTextView buttons and two TextViews without repeated lookups. Callers either use
 * one of the two inflate methods, which both end in bind, or hand an already inflated root to bind
 * directly. bind resolves each child by id and builds an instance only when all four are found;
 * otherwise it throws. The fields are final, so a binding always points at one view tree.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;

public final class WmsPopMessageCenterBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  public WmsPopMessageCenterBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPopMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPopMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent. Any attaching is done below by addView, so a non-null parent is required whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wms_pop_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPopMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block leaves it naming the first
    // child that was not found. For example, a missing commitBtn skips the title and tvContent
    // lookups, and the message names commitBtn.
    missingId: {
      id = R.id.cancelBtn;
      RCFontTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      RCFontTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not an RCLinearLayout.
      return new WmsPopMessageCenterBinding((RCLinearLayout) rootView, cancelBtn, commitBtn,
          title, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
