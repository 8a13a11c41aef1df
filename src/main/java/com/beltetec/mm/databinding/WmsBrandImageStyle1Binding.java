/*
 * Gives typed access to the views of the wms_brand_image_style1 layout: inflate loads the layout
 * and hands its root to bind. bind looks up each required child by id and passes them all to the
 * constructor, where they become final fields. A caller that already has the inflated tree can
 * call bind directly. The root must be a LinearLayout and every listed child must be present, or
 * bind throws instead of returning a partial binding. getRoot returns that same root, for adding
 * to a window or parent.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;
import com.beltetec.wms.views.VDHLayout;

/**
 * Instances hold nothing but the view references, which stay fixed for the life of the binding.
 */
public final class WmsBrandImageStyle1Binding implements ViewBinding {
  /**
   * The layout's top-level view; bind fills it by casting the tree's root to LinearLayout, and
   * getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SeekBar alphaSeek;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final FrameLayout borderLayer;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final TextView changeImage;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat mbSwitch;

  @NonNull
  public final LinearLayout moveLayer;

  @NonNull
  public final LinearLayout pType;

  @NonNull
  public final FrameLayout roundLayer;

  @NonNull
  public final LinearLayout scaleLayer;

  @NonNull
  public final SeekBar scaleSeek;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final VDHLayout vdh;

  @NonNull
  public final SwitchCompat yjSwitch;

  /**
   * Stores each argument as given, with no checks; bind is what makes sure all the views come from
   * one inflated tree of this layout.
   */
  public WmsBrandImageStyle1Binding(@NonNull LinearLayout rootView, @NonNull SeekBar alphaSeek,
      @NonNull StatusBarLayout appbar, @NonNull ImageView arrowDown, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull ImageView arrowUp, @NonNull FrameLayout borderLayer,
      @NonNull TextView btComplete, @NonNull TextView changeImage, @NonNull FrameLayout content,
      @NonNull ImageView ivBack, @NonNull SwitchCompat mbSwitch, @NonNull LinearLayout moveLayer,
      @NonNull LinearLayout pType, @NonNull FrameLayout roundLayer,
      @NonNull LinearLayout scaleLayer, @NonNull SeekBar scaleSeek, @NonNull TabLayout tablayout,
      @NonNull TextView tvReset, @NonNull VDHLayout vdh, @NonNull SwitchCompat yjSwitch) {
    this.rootView = rootView;
    this.alphaSeek = alphaSeek;
    this.appbar = appbar;
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.borderLayer = borderLayer;
    this.btComplete = btComplete;
    this.changeImage = changeImage;
    this.content = content;
    this.ivBack = ivBack;
    this.mbSwitch = mbSwitch;
    this.moveLayer = moveLayer;
    this.pType = pType;
    this.roundLayer = roundLayer;
    this.scaleLayer = scaleLayer;
    this.scaleSeek = scaleSeek;
    // The parameter tablayout, named after the resource id tablayout, is stored in the field
    // spelled tabLayout.
    this.tabLayout = tablayout;
    this.tvReset = tvReset;
    this.vdh = vdh;
    this.yjSwitch = yjSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when a parent is given, the inflater only uses it to
    // build the root's layout params, and attaching is done in the next step.
    View root = inflater.inflate(R.layout.wms_brand_image_style1, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then resolves the children from the new root, so a layout without any one of the
    // required ids fails here.
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageStyle1Binding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, reported below.
    int id;
    // The ids are checked in a fixed order, and the first absent one ends the search; for example,
    // if both appbar and vdh are missing, only appbar is reported, because the lookup stops before
    // reaching vdh.
    missingId: {
      id = R.id.alphaSeek;
      // The lookup searches the views under rootView by id and returns null rather than throwing
      // when none matches, which is why each result is tested.
      SeekBar alphaSeek = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeek == null) {
        break missingId;
      }

      id = R.id.appbar;
      StatusBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrowUp;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.borderLayer;
      FrameLayout borderLayer = ViewBindings.findChildViewById(rootView, id);
      if (borderLayer == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.changeImage;
      TextView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mbSwitch;
      SwitchCompat mbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mbSwitch == null) {
        break missingId;
      }

      id = R.id.moveLayer;
      LinearLayout moveLayer = ViewBindings.findChildViewById(rootView, id);
      if (moveLayer == null) {
        break missingId;
      }

      id = R.id.pType;
      LinearLayout pType = ViewBindings.findChildViewById(rootView, id);
      if (pType == null) {
        break missingId;
      }

      id = R.id.roundLayer;
      FrameLayout roundLayer = ViewBindings.findChildViewById(rootView, id);
      if (roundLayer == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      LinearLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      id = R.id.scaleSeek;
      SeekBar scaleSeek = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeek == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      id = R.id.yjSwitch;
      SwitchCompat yjSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yjSwitch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires rootView to be a LinearLayout,
      // so a tree with another root type throws ClassCastException here.
      return new WmsBrandImageStyle1Binding((LinearLayout) rootView, alphaSeek, appbar, arrowDown,
          arrowLeft, arrowRight, arrowUp, borderLayer, btComplete, changeImage, content, ivBack,
          mbSwitch, moveLayer, pType, roundLayer, scaleLayer, scaleSeek, tablayout, tvReset, vdh,
          yjSwitch);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
