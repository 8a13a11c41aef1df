/*
 * Gives typed access to the child views of the pop_edit_input layout, the largest of these
 * bindings. An inflate overload produces the root and calls bind, which resolves every required
 * child by id. The children center, highLight and yinhao are each turned into their own nested
 * binding at the moment they are found. The finished object is built only after all lookups
 * succeed. A missing child makes bind throw with that child's resource name, and no object is
 * returned.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.MaxHeightRecyclerView;

public final class PopEditInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the center child, built by StubCenterBinding.bind from the view
   * found under that id.
   */
  @NonNull
  public final StubCenterBinding center;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText etBig;

  @NonNull
  public final EditText etFenBei;

  @NonNull
  public final LinearLayout hesitoryLl;

  @NonNull
  public final StubHighlightBinding highLight;

  /**
   * Declared as the custom MaxHeightRecyclerView, so the element with id hs_rl must be that class;
   * a plainer RecyclerView there fails the typed assignment in bind.
   */
  @NonNull
  public final MaxHeightRecyclerView hsRl;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llFbContainer;

  /**
   * Typed as a plain RecyclerView, unlike hsRl, so any RecyclerView subclass satisfies this
   * lookup.
   */
  @NonNull
  public final RecyclerView rlPre;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRebuild;

  @NonNull
  public final ConstraintLayout view;

  /**
   * Holds the nested binding built by StubYinhaoBinding.bind from the yinhao child.
   */
  @NonNull
  public final StubYinhaoBinding yinhao;

  /**
   * Receives the three nested bindings already built, not their raw views, so it depends on bind
   * having wrapped them first.
   */
  public PopEditInputBinding(@NonNull ConstraintLayout rootView, @NonNull StubCenterBinding center,
      @NonNull ImageView container, @NonNull EditText editText, @NonNull EditText etBig,
      @NonNull EditText etFenBei, @NonNull LinearLayout hesitoryLl,
      @NonNull StubHighlightBinding highLight, @NonNull MaxHeightRecyclerView hsRl,
      @NonNull TextView inputCount, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llFbContainer, @NonNull RecyclerView rlPre,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvHint,
      @NonNull TextView tvRebuild, @NonNull ConstraintLayout view, @NonNull StubYinhaoBinding yinhao) {
    this.rootView = rootView;
    this.center = center;
    this.container = container;
    this.editText = editText;
    this.etBig = etBig;
    this.etFenBei = etFenBei;
    this.hesitoryLl = hesitoryLl;
    this.highLight = highLight;
    this.hsRl = hsRl;
    this.inputCount = inputCount;
    this.llContainer = llContainer;
    this.llFbContainer = llFbContainer;
    this.rlPre = rlPre;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvHint = tvHint;
    this.tvRebuild = tvRebuild;
    this.view = view;
    this.yinhao = yinhao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false; the root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false so that bind always receives the inflated root;
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.pop_edit_input, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails on this call, so that case needs
      // a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, and each one writes its id first. A break therefore leaves id at
    // the first child not found, and the children after it are not searched.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before the remaining lookups. A
      // failure inside StubCenterBinding.bind is thrown from there and never reaches the error at
      // the end of this method.
      StubCenterBinding binding_center = StubCenterBinding.bind(center);

      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.et_big;
      EditText etBig = ViewBindings.findChildViewById(rootView, id);
      if (etBig == null) {
        break missingId;
      }

      id = R.id.et_fen_bei;
      EditText etFenBei = ViewBindings.findChildViewById(rootView, id);
      if (etFenBei == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.hs_rl;
      // The found view is cast to MaxHeightRecyclerView on assignment, so a mismatched element
      // class throws ClassCastException rather than breaking out.
      MaxHeightRecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_fb_container;
      LinearLayout llFbContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFbContainer == null) {
        break missingId;
      }

      id = R.id.rl_pre;
      RecyclerView rlPre = ViewBindings.findChildViewById(rootView, id);
      if (rlPre == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_rebuild;
      TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuild == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yinhao;
      View yinhao = ViewBindings.findChildViewById(rootView, id);
      if (yinhao == null) {
        break missingId;
      }
      // Last lookup. When yinhao is missing, the break leaves id set to yinhao, and the earlier
      // nested bindings that were built are simply discarded.
      StubYinhaoBinding binding_yinhao = StubYinhaoBinding.bind(yinhao);

      // The root cast requires a ConstraintLayout at the top of the layout. The arguments must
      // follow the constructor's order, and since many share a type, a swap would still compile.
      return new PopEditInputBinding((ConstraintLayout) rootView, binding_center, container,
          editText, etBig, etFenBei, hesitoryLl, binding_highLight, hsRl, inputCount, llContainer,
          llFbContainer, rlPre, rlTitleContainer, title, tvCancel, tvComplete, tvHint, tvRebuild,
          view, binding_yinhao);
    }
    // Reached only through a break. For example, a missing tv_rebuild gives a message ending in
    // id/tv_rebuild, because getResourceName returns the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
