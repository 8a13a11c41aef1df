/*
 * Binds the activity_head layout to typed references to its views, with a LinearLayout as root.
 * inflate creates the tree and passes it to bind. bind looks up twelve children by id in a fixed
 * order, and the first one not found ends the lookup with an exception that names it. On success
 * the constructor stores every view, and getRoot returns the root. Unlike the root, the
 * ConstraintLayout field two is found as a child by its own id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;
import com.suke.widget.SwitchButton;

public final class ActivityHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarLayout bar;

  @NonNull
  public final FrameLayout btnLogout;

  @NonNull
  public final FrameLayout btnQuit;

  @NonNull
  public final SwitchButton ibAuto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout one;

  @NonNull
  public final FrameLayout personalizationGroup;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTipBind;

  @NonNull
  public final ConstraintLayout two;

  @NonNull
  public final FrameLayout viewBind;

  /**
   * Stores the thirteen views as given and validates none of them; bind is what guarantees they
   * are present.
   */
  public ActivityHeadBinding(@NonNull LinearLayout rootView, @NonNull StatusBarLayout bar,
      @NonNull FrameLayout btnLogout, @NonNull FrameLayout btnQuit, @NonNull SwitchButton ibAuto,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull FrameLayout one,
      @NonNull FrameLayout personalizationGroup, @NonNull TextView tvNickname,
      @NonNull TextView tvTipBind, @NonNull ConstraintLayout two, @NonNull FrameLayout viewBind) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnLogout = btnLogout;
    this.btnQuit = btnQuit;
    this.ibAuto = ibAuto;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.one = one;
    this.personalizationGroup = personalizationGroup;
    this.tvNickname = tvNickname;
    this.tvTipBind = tvTipBind;
    this.two = two;
    this.viewBind = viewBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent contributes only
    // layout parameters and root stays the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_head, parent, false);
    // Attaching is a separate step, and it needs a non-null parent because addView is called
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes id before searching, so after a break id identifies exactly the view that
    // failed. Later views are never searched.
    missingId: {
      id = R.id.bar;
      StatusBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      FrameLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      FrameLayout btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.ib_auto;
      // The result is typed as SwitchButton from the imported library, so the view found under
      // ib_auto is used as that type.
      SwitchButton ibAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibAuto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.one;
      FrameLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.personalization_group;
      FrameLayout personalizationGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalizationGroup == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip_bind;
      TextView tvTipBind = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBind == null) {
        break missingId;
      }

      id = R.id.two;
      // This ConstraintLayout is found as a child by id, unlike the root, which is taken from
      // rootView and cast.
      ConstraintLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.view_bind;
      FrameLayout viewBind = ViewBindings.findChildViewById(rootView, id);
      if (viewBind == null) {
        break missingId;
      }

      // Runs only after all twelve lookups are non-null. The cast requires the inflated root to be
      // a LinearLayout and throws ClassCastException otherwise.
      return new ActivityHeadBinding((LinearLayout) rootView, bar, btnLogout, btnQuit, ibAuto,
          ivBack, ivHead, one, personalizationGroup, tvNickname, tvTipBind, two, viewBind);
    }
    // Suppose iv_head and tv_nickname are both absent: iv_head is checked earlier, so its resource
    // name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
