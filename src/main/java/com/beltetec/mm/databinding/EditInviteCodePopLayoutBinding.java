/*
 * Binds the invite code entry popup: cancel and commit RCFontTextView buttons, a scan ImageView,
 * and an EditText held in the field tvContent. The path is inflate to bind to the constructor.
 * bind confirms the four children in field order and throws at the first absent id. A holder
 * returned by bind therefore always has all five views, with the root cast to RCLinearLayout.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;

public final class EditInviteCodePopLayoutBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final EditText tvContent;

  public EditInviteCodePopLayoutBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn, @NonNull ImageView scan,
      @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.scan = scan;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params. The
    // flag below decides whether it is actually added, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_invite_code_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodePopLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The id variable is updated before each lookup, so after a break it identifies the child that
    // was not found. For example, with scan missing, the message names scan even though both
    // buttons were found.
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

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // tvContent is found as an EditText, so a view with this id of another class throws
      // ClassCastException at this assignment.
      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast to RCLinearLayout, and a layout whose root has a different type fails
      // here with ClassCastException.
      return new EditInviteCodePopLayoutBinding((RCLinearLayout) rootView, cancelBtn, commitBtn,
          scan, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
