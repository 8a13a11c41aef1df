/*
 * Binds the activity_address_search layout: a ConstraintLayout root with nine required children,
 * among them an EditText, two RecyclerViews and three LinearLayouts. The inflate overloads create
 * the tree from R.layout.activity_address_search and delegate to bind. bind resolves every id in
 * declaration order, then either returns a fully populated object or throws a NullPointerException
 * that names the first unresolved id. Each static call builds a new binding, and no state is
 * shared between instances.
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

public final class ActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llGuideTipsContainer;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInput;

  /**
   * Fields are set as given without validation, so a direct caller bypasses the id checks that
   * bind performs.
   */
  public ActivityAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClear,
      @NonNull LinearLayout llGuideTipsContainer, @NonNull LinearLayout llNote,
      @NonNull RecyclerView rl, @NonNull RecyclerView rlImage,
      @NonNull LinearLayout searchContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.llGuideTipsContainer = llGuideTipsContainer;
    this.llNote = llNote;
    this.rl = rl;
    this.rlImage = rlImage;
    this.searchContainer = searchContainer;
    this.tvCancel = tvCancel;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no container, so nothing is attached and
    // the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is fixed here so the returned view is the layout root even when a parent is supplied;
    // only the manual addView below attaches it.
    View root = inflater.inflate(R.layout.activity_address_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View rootView) {
    // Remembers the id of the first required view that is missing.
    int id;
    // Nine lookups guard the return; the first null records its id and breaks out, so the later
    // lookups are never attempted.
    missingId: {
      EditText etInput = ViewBindings.findChildViewById(rootView, R.id.et_input);
      if (etInput == null) {
        id = R.id.et_input;
        break missingId;
      }

      ImageView ivClear = ViewBindings.findChildViewById(rootView, R.id.iv_clear);
      if (ivClear == null) {
        id = R.id.iv_clear;
        break missingId;
      }

      LinearLayout llGuideTipsContainer = ViewBindings.findChildViewById(rootView, R.id.ll_guide_tips_container);
      if (llGuideTipsContainer == null) {
        id = R.id.ll_guide_tips_container;
        break missingId;
      }

      LinearLayout llNote = ViewBindings.findChildViewById(rootView, R.id.ll_note);
      if (llNote == null) {
        id = R.id.ll_note;
        break missingId;
      }

      // rl and rlImage are both RecyclerViews under different ids; each is checked on its own, so
      // finding one does not satisfy the other.
      RecyclerView rl = ViewBindings.findChildViewById(rootView, R.id.rl);
      if (rl == null) {
        id = R.id.rl;
        break missingId;
      }

      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, R.id.rlImage);
      if (rlImage == null) {
        id = R.id.rlImage;
        break missingId;
      }

      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, R.id.search_container);
      if (searchContainer == null) {
        id = R.id.search_container;
        break missingId;
      }

      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }

      TextView tvInput = ViewBindings.findChildViewById(rootView, R.id.tv_input);
      if (tvInput == null) {
        id = R.id.tv_input;
        break missingId;
      }

      // A rootView that is not a ConstraintLayout fails this cast with ClassCastException even
      // after every child was found.
      return new ActivityAddressSearchBinding((ConstraintLayout) rootView, etInput, ivClear,
          llGuideTipsContainer, llNote, rl, rlImage, searchContainer, tvCancel, tvInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
