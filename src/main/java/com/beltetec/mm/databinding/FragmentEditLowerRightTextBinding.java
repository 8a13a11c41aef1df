/*
 * Holds typed references to the views of the fragment_edit_lower_right_text layout: two EditText
 * fields and three TextView fields under a ConstraintLayout root. inflate creates the tree and may
 * add it to a parent, then passes the root to bind. bind resolves every id in a fixed order and
 * throws on the first one absent, so an instance exists only when all five were found.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class FragmentEditLowerRightTextBinding implements ViewBinding {
  /**
   * This is the view bind received, cast rather than searched for, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvTitleNum;

  @NonNull
  public final TextView tvUserNameNum;

  public FragmentEditLowerRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTitle, @NonNull EditText etUserName, @NonNull TextView tvNoTips,
      @NonNull TextView tvTitleNum, @NonNull TextView tvUserNameNum) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etUserName = etUserName;
    this.tvNoTips = tvNoTips;
    this.tvTitleNum = tvTitleNum;
    this.tvUserNameNum = tvUserNameNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters here. Attaching is done below, so that
    // bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightTextBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks to the throw while id still names it. For example, if et_title
    // exists but et_userName does not, the exception reports et_userName and tv_no_tips is never
    // searched.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tv_no_tips;
      TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      id = R.id.tv_userName_num;
      TextView tvUserNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameNum == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout, even after
      // every child was found.
      return new FragmentEditLowerRightTextBinding((ConstraintLayout) rootView, etTitle, etUserName,
          tvNoTips, tvTitleNum, tvUserNameNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
