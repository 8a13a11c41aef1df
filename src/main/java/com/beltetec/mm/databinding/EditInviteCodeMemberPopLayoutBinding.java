/*
 * Holds the cancel and commit buttons of the invite code member popup, both RCFontTextView, under
 * an RCLinearLayout root. inflate creates the view tree and passes it to bind. bind finds the two
 * buttons by id and builds the holder, or throws a NullPointerException that names the first
 * button it could not find.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;

public final class EditInviteCodeMemberPopLayoutBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  public EditInviteCodeMemberPopLayoutBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodeMemberPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodeMemberPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachToRoot is false, so the single optional attach
    // is the addView below.
    View root = inflater.inflate(R.layout.edit_invite_code_member_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodeMemberPopLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // cancelBtn is checked before commitBtn, so when both are missing the message names cancelBtn.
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

      // The root must be an RCLinearLayout, so getRoot returns that type and callers can use its
      // members without casting.
      return new EditInviteCodeMemberPopLayoutBinding((RCLinearLayout) rootView, cancelBtn,
          commitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
