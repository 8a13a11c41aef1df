/*
 * Binds the scan_activity_layout layout: a FrameLayout root with six required descendants, among
 * them a ZBarView scanner view and a StatusBarLayout. Inflating goes through one of two inflate
 * overloads, which both finish in bind, while an already inflated view can go to bind directly.
 * bind resolves the six ids in a fixed order and either builds the binding or throws with the
 * resource name of the first missing id. Every field is final, so the binding keeps pointing at
 * the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * getRoot returns the FrameLayout root; that root, not a child, is what belongs in a content view
 * or container.
 */
public final class ScanActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout photoSelect;

  @NonNull
  public final LinearLayout photoSplash;

  @NonNull
  public final TextView photoSplashValue;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final ZBarView zbarview;

  /**
   * Assigns the given views without checking them; only bind ensures that each one was really
   * found in the layout.
   */
  public ScanActivityLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout photoSelect, @NonNull LinearLayout photoSplash,
      @NonNull TextView photoSplashValue, @NonNull StatusBarLayout statusbar,
      @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoSelect = photoSelect;
    this.photoSplash = photoSplash;
    this.photoSplashValue = photoSplashValue;
    this.statusbar = statusbar;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result; with true, inflate would return the
    // parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.scan_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityLayoutBinding bind(@NonNull View rootView) {
    // On break, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookups start at iv_back and end at zbarview; this order decides which id is reported when
      // several are missing, for example photo_select ahead of statusbar.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_select;
      LinearLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.photo_splash;
      LinearLayout photoSplash = ViewBindings.findChildViewById(rootView, id);
      if (photoSplash == null) {
        break missingId;
      }

      id = R.id.photo_splash_value;
      TextView photoSplashValue = ViewBindings.findChildViewById(rootView, id);
      if (photoSplashValue == null) {
        break missingId;
      }

      id = R.id.statusbar;
      // StatusBarLayout and ZBarView are matched by id only; the assignment assumes the view found
      // has the declared type.
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZBarView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      // Assumes the root is a FrameLayout; a root of another type throws ClassCastException even
      // when all six children exist.
      return new ScanActivityLayoutBinding((FrameLayout) rootView, ivBack, photoSelect, photoSplash,
          photoSplashValue, statusbar, zbarview);
    }
    // Converts the first missing numeric id to its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
