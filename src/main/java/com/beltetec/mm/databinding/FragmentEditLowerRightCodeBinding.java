/*
 * Binds the fragment_edit_lower_right_code layout, with a LinearLayout root, to twelve required
 * child views: six image views, a SwitchCompat and five text views. inflate builds the tree and
 * calls bind, which checks every child in a fixed order and constructs the binding only when none
 * is missing. A missing child ends the checks at once and throws with that child's resource name,
 * so no partly filled binding is ever returned.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class FragmentEditLowerRightCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addPaddingImage;

  @NonNull
  public final ImageView arrowDownImage;

  @NonNull
  public final ImageView arrowLeftImage;

  @NonNull
  public final ImageView arrowRightImage;

  @NonNull
  public final ImageView arrowUpImage;

  @NonNull
  public final SwitchCompat codeSwitch;

  @NonNull
  public final ImageView deletePaddingImage;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView itemCodeTextPadding;

  @NonNull
  public final TextView randomText;

  @NonNull
  public final TextView resetText;

  /**
   * Argument order matches the bind lookups; several parameters are renamed into fields, such as
   * addPadding to addPaddingImage, etCode to codeText and etTitle to titleText, so callers must
   * use the field names.
   */
  public FragmentEditLowerRightCodeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addPadding, @NonNull ImageView arrowDown, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull ImageView arrowUp, @NonNull SwitchCompat codeSwitch,
      @NonNull ImageView deletePadding, @NonNull TextView etCode, @NonNull TextView etTitle,
      @NonNull TextView itemCodeTextPadding, @NonNull TextView tvRandom,
      @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.addPaddingImage = addPadding;
    this.arrowDownImage = arrowDown;
    this.arrowLeftImage = arrowLeft;
    this.arrowRightImage = arrowRight;
    this.arrowUpImage = arrowUp;
    this.codeSwitch = codeSwitch;
    this.deletePaddingImage = deletePadding;
    this.codeText = etCode;
    this.titleText = etTitle;
    this.itemCodeTextPadding = itemCodeTextPadding;
    this.randomText = tvRandom;
    this.resetText = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root its layout params from parent;
    // addView then attaches it, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightCodeBinding bind(@NonNull View rootView) {
    // Id is reassigned before each lookup so its value at a break is the id that failed; for
    // example, with add_padding through code_switch found but delete_padding missing, the message
    // ends with delete_padding's resource name and the last five lookups never run.
    int id;
    missingId: {
      id = R.id.add_padding;
      ImageView addPadding = ViewBindings.findChildViewById(rootView, id);
      if (addPadding == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrowUp;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.code_switch;
      SwitchCompat codeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (codeSwitch == null) {
        break missingId;
      }

      id = R.id.delete_padding;
      ImageView deletePadding = ViewBindings.findChildViewById(rootView, id);
      if (deletePadding == null) {
        break missingId;
      }

      // The et_code and et_title views are taken as TextView, so any TextView subclass in the
      // layout satisfies these checks.
      id = R.id.et_code;
      TextView etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextView etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.item_code_text_padding;
      TextView itemCodeTextPadding = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeTextPadding == null) {
        break missingId;
      }

      id = R.id.tvRandom;
      TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
      if (tvRandom == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a LinearLayout; a root of another type throws
      // ClassCastException here, after all twelve lookups have succeeded.
      return new FragmentEditLowerRightCodeBinding((LinearLayout) rootView, addPadding, arrowDown,
          arrowLeft, arrowRight, arrowUp, codeSwitch, deletePadding, etCode, etTitle,
          itemCodeTextPadding, tvRandom, tvReset);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // identifies the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
