/*
 * Binds the item_add_cutom_item layout: a ConstraintLayout root with six children of mixed types,
 * found by id. inflate builds the tree, attaches it if requested, and calls bind. bind resolves
 * add_tv, callService, container, switchLanguage, v_1_se and v_2_se in that order. The first
 * failed lookup stops the search and is named in the exception.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemAddCutomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final LinearLayout callService;

  /**
   * This is a child found by the container id, a separate object from rootView, although both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView switchLanguage;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind. The same holds for
   * v2Se.
   */
  @NonNull
  public final View v1Se;

  @NonNull
  public final View v2Se;

  public ItemAddCutomItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTv,
      @NonNull LinearLayout callService, @NonNull ConstraintLayout container,
      @NonNull ImageView switchLanguage, @NonNull View v1Se, @NonNull View v2Se) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.callService = callService;
    this.container = container;
    this.switchLanguage = switchLanguage;
    this.v1Se = v1Se;
    this.v2Se = v2Se;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCutomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCutomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens below so that bind receives
    // the root itself.
    View root = inflater.inflate(R.layout.item_add_cutom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCutomItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    // For example, if add_tv and callService are found but container is missing, id stays at
    // container, and switchLanguage and both v_ ids are never checked.
    missingId: {
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.callService;
      LinearLayout callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.switchLanguage;
      ImageView switchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.v_1_se;
      View v1Se = ViewBindings.findChildViewById(rootView, id);
      if (v1Se == null) {
        break missingId;
      }

      id = R.id.v_2_se;
      View v2Se = ViewBindings.findChildViewById(rootView, id);
      if (v2Se == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemAddCutomItemBinding((ConstraintLayout) rootView, addTv, callService, container,
          switchLanguage, v1Se, v2Se);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
