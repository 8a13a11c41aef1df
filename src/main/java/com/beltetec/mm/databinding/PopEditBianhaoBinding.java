/*
 * Binds an inflated pop_edit_bianhao tree to eleven children: an image view, four edit fields,
 * several text views, a LinearLayout, a RecyclerView and one nested binding. Inflate creates the
 * tree and calls bind, which walks the ids in a fixed order; the highLight entry is first found as
 * a plain view, then wrapped by StubHighlightBinding.bind so its own children are reached through
 * that object. Any absent id stops the walk and throws with that id's resource name, so a returned
 * holder has every field set.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

/**
 * Views of pop_edit_bianhao (the serial number editor: title, three numbers, history).
 */
public final class PopEditBianhaoBinding implements ViewBinding {
  /**
   * Unlike the mark_view holders, the root here is a ConstraintLayout, and getRoot returns that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etNum1;

  @NonNull
  public final EditText etNum2;

  @NonNull
  public final EditText etNum3;

  @NonNull
  public final TextView tvRebuild;

  /**
   * This field is a nested binding object rather than a view; reach the included view's children
   * through it.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final LinearLayout hesitoryLl;

  @NonNull
  public final RecyclerView hsRl;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public PopEditBianhaoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container, @NonNull EditText etTitle, @NonNull EditText etNum1, @NonNull EditText etNum2, @NonNull EditText etNum3, @NonNull TextView tvRebuild, @NonNull StubHighlightBinding highLight, @NonNull LinearLayout hesitoryLl, @NonNull RecyclerView hsRl, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.container = container;
    this.etTitle = etTitle;
    this.etNum1 = etNum1;
    this.etNum2 = etNum2;
    this.etNum3 = etNum3;
    this.tvRebuild = tvRebuild;
    this.highLight = highLight;
    this.hesitoryLl = hesitoryLl;
    this.hsRl = hsRl;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditBianhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBianhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edit_bianhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBianhaoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break here leaves id at the exact view that was
    // missing, e.g. R.id.et_num2 if the title and first number were found but not the second.
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      // The three number fields are looked up in order 1, 2, 3; a missing et_num1 hides any gaps
      // in the later two.
      id = R.id.et_num1;
      EditText etNum1 = ViewBindings.findChildViewById(rootView, id);
      if (etNum1 == null) {
        break missingId;
      }

      id = R.id.et_num2;
      EditText etNum2 = ViewBindings.findChildViewById(rootView, id);
      if (etNum2 == null) {
        break missingId;
      }

      id = R.id.et_num3;
      EditText etNum3 = ViewBindings.findChildViewById(rootView, id);
      if (etNum3 == null) {
        break missingId;
      }

      id = R.id.tv_rebuild;
      TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuild == null) {
        break missingId;
      }

      // The included element is fetched as a plain View first; only after the null check is it
      // wrapped, so an absent highLight reports its own id rather than failing inside the nested
      // bind.
      id = R.id.highLight;
      View highLight_ = ViewBindings.findChildViewById(rootView, id);
      if (highLight_ == null) {
        break missingId;
      }
      StubHighlightBinding highLight = StubHighlightBinding.bind(highLight_);

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.hs_rl;
      RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the argument order follows the
      // constructor's parameter order.
      return new PopEditBianhaoBinding((ConstraintLayout) rootView, container, etTitle, etNum1, etNum2, etNum3, tvRebuild, highLight, hesitoryLl, hsRl, tvCancel, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
