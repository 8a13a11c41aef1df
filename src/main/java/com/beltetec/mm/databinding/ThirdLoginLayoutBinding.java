/*
 * Binds the third_login_layout tree, a LinearLayout root whose six children are resolved by id:
 * two image views, a LinearLayout, a LinearLayoutCompat, a QMUISpanTouchFixTextView and a
 * TextView. inflate creates the tree and passes its root to bind, which checks the ids one after
 * another and jumps out of the labeled block at the first miss. The holder is built only when all
 * six are present; otherwise the last id tried is named in a NullPointerException.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.views.QMUISpanTouchFixTextView;

public final class ThirdLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout loginXgn;

  @NonNull
  public final LinearLayoutCompat privacy;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given and does no checks, so callers other than bind must pass the
   * matching views themselves.
   */
  public ThirdLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClose, @NonNull LinearLayout loginXgn,
      @NonNull LinearLayoutCompat privacy, @NonNull QMUISpanTouchFixTextView tvAgreement,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.loginXgn = loginXgn;
    this.privacy = privacy;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root; if it attached, it
    // would return the parent and bind would look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.third_login_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.login_xgn;
      LinearLayout loginXgn = ViewBindings.findChildViewById(rootView, id);
      if (loginXgn == null) {
        break missingId;
      }

      id = R.id.privacy;
      // privacy is typed LinearLayoutCompat while login_xgn is a plain LinearLayout; each
      // assignment enforces its type, and a mismatch throws ClassCastException.
      LinearLayoutCompat privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThirdLoginLayoutBinding((LinearLayout) rootView, ivCheck, ivClose, loginXgn,
          privacy, tvAgreement, tvTitle);
    }
    // Example: with iv_check and iv_close found but login_xgn absent, id holds R.id.login_xgn, and
    // the message ends in "id/login_xgn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
