/*
 * Holds typed references to the views of the wms_activity_person_center layout, so callers can
 * reach them without repeated findViewById calls. Callers get an instance from one of the two
 * inflate methods or from bind on a view already inflated from this layout, and both inflate paths
 * end in bind. bind looks up each of the thirty-one required child ids in a fixed order. It builds
 * the object only if every one is found; otherwise it throws, naming the first id that was absent.
 * The fields are final and set once in the constructor, so they cannot be reassigned after
 * construction.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCConstraintLayout;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCImageView;
import com.beltetec.mm.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot; the root is typed as
 * FrameLayout, and bind enforces that with a cast.
 */
public final class WmsActivityPersonCenterBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts it to FrameLayout, so binding a layout whose
   * root is another type fails with ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionGrup1;

  @NonNull
  public final LinearLayout actionGrup2;

  /**
   * A ConstraintLayout Barrier is a layout helper rather than a drawn view, but bind still
   * requires it to be present.
   */
  @NonNull
  public final Barrier ba;

  @NonNull
  public final ImageView bottomBackground;

  @NonNull
  public final ImageView codeCopy;

  @NonNull
  public final TextView feVip;

  @NonNull
  public final ImageView goInvite;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final LinearLayout inviteCodeTextGroup;

  @NonNull
  public final TextView inviteMoney;

  @NonNull
  public final LinearLayout inviteTips;

  @NonNull
  public final TextView inviteUser;

  /**
   * RCImageView comes from the gcssloop widget library; a view with this id but of another class
   * would fail with ClassCastException in bind rather than being treated as missing.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ktText;

  @NonNull
  public final RCFrameLayout ktView;

  /**
   * Typed only as View, so this field gives callers no widget-specific methods.
   */
  @NonNull
  public final View loginClickLayer;

  @NonNull
  public final LinearLayout loginInvite;

  @NonNull
  public final LinearLayout noLoginInvite;

  @NonNull
  public final LinearLayout sryqm;

  @NonNull
  public final TextView sryqmText;

  @NonNull
  public final LinearLayout syjcGroup;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout userInviteGroup;

  @NonNull
  public final TextView vipEndText;

  @NonNull
  public final ImageView vipImage;

  @NonNull
  public final RCConstraintLayout vipLl;

  @NonNull
  public final TextView vipPromotionText;

  @NonNull
  public final ImageView vipStatus;

  @NonNull
  public final ImageView vipTqTag;

  /**
   * Only stores the references, with no lookups or null checks, so an instance built directly here
   * does not get the checks that bind performs. The argument order must match the order used in
   * bind's final constructor call.
   */
  public WmsActivityPersonCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionGrup1, @NonNull LinearLayout actionGrup2,
      @NonNull Barrier ba, @NonNull ImageView bottomBackground, @NonNull ImageView codeCopy,
      @NonNull TextView feVip, @NonNull ImageView goInvite, @NonNull TextView inviteCode,
      @NonNull LinearLayout inviteCodeTextGroup, @NonNull TextView inviteMoney,
      @NonNull LinearLayout inviteTips, @NonNull TextView inviteUser, @NonNull RCImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextView ktText, @NonNull RCFrameLayout ktView,
      @NonNull View loginClickLayer, @NonNull LinearLayout loginInvite,
      @NonNull LinearLayout noLoginInvite, @NonNull LinearLayout sryqm,
      @NonNull TextView sryqmText, @NonNull LinearLayout syjcGroup, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle, @NonNull FrameLayout userInviteGroup,
      @NonNull TextView vipEndText, @NonNull ImageView vipImage, @NonNull RCConstraintLayout vipLl,
      @NonNull TextView vipPromotionText, @NonNull ImageView vipStatus,
      @NonNull ImageView vipTqTag) {
    this.rootView = rootView;
    this.actionGrup1 = actionGrup1;
    this.actionGrup2 = actionGrup2;
    this.ba = ba;
    this.bottomBackground = bottomBackground;
    this.codeCopy = codeCopy;
    this.feVip = feVip;
    this.goInvite = goInvite;
    this.inviteCode = inviteCode;
    this.inviteCodeTextGroup = inviteCodeTextGroup;
    this.inviteMoney = inviteMoney;
    this.inviteTips = inviteTips;
    this.inviteUser = inviteUser;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ktText = ktText;
    this.ktView = ktView;
    this.loginClickLayer = loginClickLayer;
    this.loginInvite = loginInvite;
    this.noLoginInvite = noLoginInvite;
    this.sryqm = sryqm;
    this.sryqmText = sryqmText;
    this.syjcGroup = syjcGroup;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.userInviteGroup = userInviteGroup;
    this.vipEndText = vipEndText;
    this.vipImage = vipImage;
    this.vipLl = vipLl;
    this.vipPromotionText = vipPromotionText;
    this.vipStatus = vipStatus;
    this.vipTqTag = vipTqTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout passed to the constructor; attaching it to a screen shows the
    // whole layout.
    return rootView;
  }

  @NonNull
  public static WmsActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout_ attributes have nothing to resolve
    // against, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calls the inflater with attachToRoot false and adds the view manually below, so the returned
    // root is the layout's own view rather than the parent. Passing a non-null parent still lets
    // the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.wms_activity_person_center, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityPersonCenterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when the labelled block is left early it still holds
    // the id of the view that was not found.
    int id;
    // Breaking out of missingId skips the remaining lookups and the constructor and falls through
    // to the throw below. For example, if actionGrup1 and actionGrup2 are found but ba is not, id
    // holds R.id.ba and the remaining 28 lookups never run.
    missingId: {
      id = R.id.actionGrup1;
      // findChildViewById returns null when no view with this id exists under rootView. Because
      // its return type is generic, a view of another class fails with ClassCastException on this
      // assignment instead of returning null.
      LinearLayout actionGrup1 = ViewBindings.findChildViewById(rootView, id);
      if (actionGrup1 == null) {
        break missingId;
      }

      id = R.id.actionGrup2;
      LinearLayout actionGrup2 = ViewBindings.findChildViewById(rootView, id);
      if (actionGrup2 == null) {
        break missingId;
      }

      id = R.id.ba;
      Barrier ba = ViewBindings.findChildViewById(rootView, id);
      if (ba == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      ImageView bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.code_copy;
      ImageView codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.feVip;
      TextView feVip = ViewBindings.findChildViewById(rootView, id);
      if (feVip == null) {
        break missingId;
      }

      id = R.id.go_invite;
      ImageView goInvite = ViewBindings.findChildViewById(rootView, id);
      if (goInvite == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_code_text_group;
      LinearLayout inviteCodeTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTextGroup == null) {
        break missingId;
      }

      id = R.id.invite_money;
      TextView inviteMoney = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoney == null) {
        break missingId;
      }

      id = R.id.invite_tips;
      LinearLayout inviteTips = ViewBindings.findChildViewById(rootView, id);
      if (inviteTips == null) {
        break missingId;
      }

      id = R.id.invite_user;
      TextView inviteUser = ViewBindings.findChildViewById(rootView, id);
      if (inviteUser == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ktText;
      TextView ktText = ViewBindings.findChildViewById(rootView, id);
      if (ktText == null) {
        break missingId;
      }

      id = R.id.ktView;
      RCFrameLayout ktView = ViewBindings.findChildViewById(rootView, id);
      if (ktView == null) {
        break missingId;
      }

      id = R.id.loginClickLayer;
      View loginClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (loginClickLayer == null) {
        break missingId;
      }

      id = R.id.login_invite;
      LinearLayout loginInvite = ViewBindings.findChildViewById(rootView, id);
      if (loginInvite == null) {
        break missingId;
      }

      id = R.id.no_login_invite;
      LinearLayout noLoginInvite = ViewBindings.findChildViewById(rootView, id);
      if (noLoginInvite == null) {
        break missingId;
      }

      id = R.id.sryqm;
      LinearLayout sryqm = ViewBindings.findChildViewById(rootView, id);
      if (sryqm == null) {
        break missingId;
      }

      id = R.id.sryqm_text;
      TextView sryqmText = ViewBindings.findChildViewById(rootView, id);
      if (sryqmText == null) {
        break missingId;
      }

      id = R.id.syjc_group;
      LinearLayout syjcGroup = ViewBindings.findChildViewById(rootView, id);
      if (syjcGroup == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_invite_group;
      FrameLayout userInviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInviteGroup == null) {
        break missingId;
      }

      id = R.id.vipEndText;
      TextView vipEndText = ViewBindings.findChildViewById(rootView, id);
      if (vipEndText == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.vipLl;
      RCConstraintLayout vipLl = ViewBindings.findChildViewById(rootView, id);
      if (vipLl == null) {
        break missingId;
      }

      id = R.id.vipPromotionText;
      TextView vipPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (vipPromotionText == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      ImageView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.vipTqTag;
      ImageView vipTqTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTqTag == null) {
        break missingId;
      }

      // Reached only after all 31 lookups found a view, so every field of the new binding is
      // non-null.
      return new WmsActivityPersonCenterBinding((FrameLayout) rootView, actionGrup1, actionGrup2,
          ba, bottomBackground, codeCopy, feVip, goInvite, inviteCode, inviteCodeTextGroup,
          inviteMoney, inviteTips, inviteUser, ivAvatar, ivBack, ktText, ktView, loginClickLayer,
          loginInvite, noLoginInvite, sryqm, sryqmText, syjcGroup, tvSummary, tvTitle,
          userInviteGroup, vipEndText, vipImage, vipLl, vipPromotionText, vipStatus, vipTqTag);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required id at bind or inflate time, rather than later when a
    // field is touched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
