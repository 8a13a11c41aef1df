/*
 * Binds the fragment_edit_lower_right_alpha layout, whose root is a FrameLayout, to seven typed
 * fields. inflate creates the tree and passes it to bind, which finds six required children one by
 * one and builds the binding only after all are present. Fields are final and set once in the
 * constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class FragmentEditLowerRightAlphaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout maskLayer;

  @NonNull
  public final SeekBar alphaSeekBar;

  @NonNull
  public final TextView tabP;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView smallText;

  /**
   * Parameters keep the layout ids' names while fields use other names: sbX goes to alphaSeekBar,
   * tvBig to bigText, tvReset to resetText and tvSmall to smallText.
   */
  public FragmentEditLowerRightAlphaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout maskLayer, @NonNull SeekBar sbX, @NonNull TextView tabP,
      @NonNull TextView tvBig, @NonNull TextView tvReset, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.maskLayer = maskLayer;
    this.alphaSeekBar = sbX;
    this.tabP = tabP;
    this.bigText = tvBig;
    this.resetText = tvReset;
    this.smallText = tvSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightAlphaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in constructor order from maskLayer to tv_small; on the first null the block is
    // left with id still set, so if sb_x is absent the exception names sb_x and the later four
    // lookups are skipped.
    missingId: {
      id = R.id.maskLayer;
      FrameLayout maskLayer = ViewBindings.findChildViewById(rootView, id);
      if (maskLayer == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.tabP;
      TextView tabP = ViewBindings.findChildViewById(rootView, id);
      if (tabP == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      return new FragmentEditLowerRightAlphaBinding((FrameLayout) rootView, maskLayer, sbX, tabP,
          tvBig, tvReset, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
