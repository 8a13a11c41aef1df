/*
 * Binds the invite code result popup and keeps seven children as final fields. These are two
 * RCFontTextView buttons, a head ImageView, invite code, title and user text views, and an
 * invitedGroup LinearLayout. inflate hands its root to bind. bind resolves the children in field
 * order and constructs the holder only after all seven lookups succeed. At the first missing one
 * it throws a NullPointerException with that child's resource name, so no partial holder ever
 * exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;

public final class EditInviteCodeResultPopLayoutBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final LinearLayout invitedGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView user;

  public EditInviteCodeResultPopLayoutBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn, @NonNull ImageView head,
      @NonNull TextView inviteCode, @NonNull LinearLayout invitedGroup, @NonNull TextView title,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.head = head;
    this.inviteCode = inviteCode;
    this.invitedGroup = invitedGroup;
    this.title = title;
    this.user = user;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodeResultPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodeResultPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens once, below, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.edit_invite_code_result_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodeResultPopLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // Each step assigns id before looking it up, so the break leaves id on the failing child. For
    // example, with head, invite_code and invited_group present but title missing, the message
    // names title.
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

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      // invitedGroup is typed as LinearLayout. A view with this id of another class throws
      // ClassCastException at assignment rather than reaching the null check.
      id = R.id.invited_group;
      LinearLayout invitedGroup = ViewBindings.findChildViewById(rootView, id);
      if (invitedGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // The root must be an RCLinearLayout. The seven children are passed in the same order as the
      // constructor parameters.
      return new EditInviteCodeResultPopLayoutBinding((RCLinearLayout) rootView, cancelBtn,
          commitBtn, head, inviteCode, invitedGroup, title, user);
    }
    // Only the first missing id is reported, because the lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
