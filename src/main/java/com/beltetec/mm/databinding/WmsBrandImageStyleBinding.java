/*
 * Binds the wms_brand_image_style layout to typed, final references for its root LinearLayout and
 * 38 child views, so callers reach them as fields instead of repeating id lookups. The inflate
 * overloads build the view tree from the layout resource and hand its root to bind. bind looks up
 * each required child id in a fixed order and constructs the binding only when every one is found.
 * A missing child stops the lookup at the first gap and raises a NullPointerException naming that
 * id, so a binding returned by bind never holds a null field.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;
import com.beltetec.wms.views.VDHLayout;

/**
 * Implements ViewBinding by returning the stored root from getRoot; the class is final and every
 * field is public final, so the view references cannot change after construction.
 */
public final class WmsBrandImageStyleBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to LinearLayout, so this is the
   * same object the caller passed in or inflate created.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alphaGroup;

  @NonNull
  public final TextView alphaProgressValue;

  @NonNull
  public final LinearLayout alphaProgressValueGroup;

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
  public final ImageView brandAdd;

  @NonNull
  public final ImageView brandAlphaAdd;

  @NonNull
  public final ImageView brandAlphaSmall;

  @NonNull
  public final TextView brandAlphaSmallText;

  @NonNull
  public final ImageView brandCancel;

  @NonNull
  public final LinearLayout brandImageSelectGroup;

  @NonNull
  public final RCImageView brandImageShow;

  @NonNull
  public final ImageView brandOk;

  @NonNull
  public final ImageView brandSmall;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final TextView caijian;

  @NonNull
  public final LinearLayout editPage;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final TextView fitterBackground;

  @NonNull
  public final TextView huanweizhi;

  @NonNull
  public final LinearLayout huanweizhiGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiamiaobian;

  @NonNull
  public final TextView jiayuanjiao;

  @NonNull
  public final LinearLayout menuPage;

  @NonNull
  public final LinearLayout moveLayer;

  @NonNull
  public final LinearLayout pType;

  @NonNull
  public final TextView qudise;

  @NonNull
  public final LinearLayout scaleGroup;

  @NonNull
  public final SeekBar scaleSeek;

  @NonNull
  public final TextView tiaodaxiao;

  @NonNull
  public final TextView toumingdu;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final VDHLayout vdh;

  /**
   * Only stores the given references, with no lookups or null checks, so the non-null guarantee on
   * the fields comes from bind; bind passes its locals in exactly this positional order, and many
   * adjacent parameters share a type, so a reordering here would still compile.
   */
  public WmsBrandImageStyleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alphaGroup,
      @NonNull TextView alphaProgressValue, @NonNull LinearLayout alphaProgressValueGroup,
      @NonNull SeekBar alphaSeek, @NonNull StatusBarLayout appbar, @NonNull ImageView arrowDown,
      @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight, @NonNull ImageView arrowUp,
      @NonNull ImageView brandAdd, @NonNull ImageView brandAlphaAdd,
      @NonNull ImageView brandAlphaSmall, @NonNull TextView brandAlphaSmallText,
      @NonNull ImageView brandCancel, @NonNull LinearLayout brandImageSelectGroup,
      @NonNull RCImageView brandImageShow, @NonNull ImageView brandOk, @NonNull ImageView brandSmall,
      @NonNull TextView btComplete, @NonNull TextView caijian, @NonNull LinearLayout editPage,
      @NonNull TextView editTitle, @NonNull TextView fitterBackground, @NonNull TextView huanweizhi,
      @NonNull LinearLayout huanweizhiGroup, @NonNull ImageView ivBack, @NonNull TextView jiamiaobian,
      @NonNull TextView jiayuanjiao, @NonNull LinearLayout menuPage, @NonNull LinearLayout moveLayer,
      @NonNull LinearLayout pType, @NonNull TextView qudise, @NonNull LinearLayout scaleGroup,
      @NonNull SeekBar scaleSeek, @NonNull TextView tiaodaxiao, @NonNull TextView toumingdu,
      @NonNull TextView tvReset, @NonNull VDHLayout vdh) {
    this.rootView = rootView;
    this.alphaGroup = alphaGroup;
    this.alphaProgressValue = alphaProgressValue;
    this.alphaProgressValueGroup = alphaProgressValueGroup;
    this.alphaSeek = alphaSeek;
    this.appbar = appbar;
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.brandAdd = brandAdd;
    this.brandAlphaAdd = brandAlphaAdd;
    this.brandAlphaSmall = brandAlphaSmall;
    this.brandAlphaSmallText = brandAlphaSmallText;
    this.brandCancel = brandCancel;
    this.brandImageSelectGroup = brandImageSelectGroup;
    this.brandImageShow = brandImageShow;
    this.brandOk = brandOk;
    this.brandSmall = brandSmall;
    this.btComplete = btComplete;
    this.caijian = caijian;
    this.editPage = editPage;
    this.editTitle = editTitle;
    this.fitterBackground = fitterBackground;
    this.huanweizhi = huanweizhi;
    this.huanweizhiGroup = huanweizhiGroup;
    this.ivBack = ivBack;
    this.jiamiaobian = jiamiaobian;
    this.jiayuanjiao = jiayuanjiao;
    this.menuPage = menuPage;
    this.moveLayer = moveLayer;
    this.pType = pType;
    this.qudise = qudise;
    this.scaleGroup = scaleGroup;
    this.scaleSeek = scaleSeek;
    this.tiaodaxiao = tiaodaxiao;
    this.toumingdu = toumingdu;
    this.tvReset = tvReset;
    this.vdh = vdh;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast in bind, so callers can
   * use LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root gets no layout params generated from a
   * parent and stays detached until the caller adds it to a container.
   */
  @NonNull
  public static WmsBrandImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can create layout params of the parent's type
    // from the root's layout attributes; attaching is kept false because inflate would otherwise
    // return the parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.wms_brand_image_style, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the single-argument overload always passes false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing, bind throws while the
    // inflated root is already added to parent.
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageStyleBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its id and the block is left.
    int id;
    // Checks run in field order and each one sets id before searching, so the reported id is the
    // earliest absent one; for example, if both alpha_group and vdh were absent, alpha_group would
    // be named because its check comes first.
    missingId: {
      id = R.id.alpha_group;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. The generic result is cast to the local's declared type at this call, so a view
      // with the right id but a different class fails with ClassCastException instead of reaching
      // the null check.
      LinearLayout alphaGroup = ViewBindings.findChildViewById(rootView, id);
      if (alphaGroup == null) {
        break missingId;
      }

      id = R.id.alpha_progress_value;
      TextView alphaProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (alphaProgressValue == null) {
        break missingId;
      }

      id = R.id.alpha_progress_value_group;
      LinearLayout alphaProgressValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (alphaProgressValueGroup == null) {
        break missingId;
      }

      id = R.id.alphaSeek;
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

      id = R.id.brand_add;
      ImageView brandAdd = ViewBindings.findChildViewById(rootView, id);
      if (brandAdd == null) {
        break missingId;
      }

      id = R.id.brand_alpha_add;
      ImageView brandAlphaAdd = ViewBindings.findChildViewById(rootView, id);
      if (brandAlphaAdd == null) {
        break missingId;
      }

      id = R.id.brand_alpha_small;
      ImageView brandAlphaSmall = ViewBindings.findChildViewById(rootView, id);
      if (brandAlphaSmall == null) {
        break missingId;
      }

      id = R.id.brand_alpha_small_text;
      TextView brandAlphaSmallText = ViewBindings.findChildViewById(rootView, id);
      if (brandAlphaSmallText == null) {
        break missingId;
      }

      id = R.id.brand_cancel;
      ImageView brandCancel = ViewBindings.findChildViewById(rootView, id);
      if (brandCancel == null) {
        break missingId;
      }

      id = R.id.brand_image_select_group;
      LinearLayout brandImageSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandImageSelectGroup == null) {
        break missingId;
      }

      id = R.id.brand_image_show;
      // The lookup result is typed as RCImageView, so the view with this id must be an instance of
      // that class for the assignment to succeed.
      RCImageView brandImageShow = ViewBindings.findChildViewById(rootView, id);
      if (brandImageShow == null) {
        break missingId;
      }

      id = R.id.brand_ok;
      ImageView brandOk = ViewBindings.findChildViewById(rootView, id);
      if (brandOk == null) {
        break missingId;
      }

      id = R.id.brand_small;
      ImageView brandSmall = ViewBindings.findChildViewById(rootView, id);
      if (brandSmall == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.caijian;
      TextView caijian = ViewBindings.findChildViewById(rootView, id);
      if (caijian == null) {
        break missingId;
      }

      id = R.id.edit_page;
      LinearLayout editPage = ViewBindings.findChildViewById(rootView, id);
      if (editPage == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.fitter_background;
      TextView fitterBackground = ViewBindings.findChildViewById(rootView, id);
      if (fitterBackground == null) {
        break missingId;
      }

      id = R.id.huanweizhi;
      TextView huanweizhi = ViewBindings.findChildViewById(rootView, id);
      if (huanweizhi == null) {
        break missingId;
      }

      id = R.id.huanweizhi_group;
      LinearLayout huanweizhiGroup = ViewBindings.findChildViewById(rootView, id);
      if (huanweizhiGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiamiaobian;
      TextView jiamiaobian = ViewBindings.findChildViewById(rootView, id);
      if (jiamiaobian == null) {
        break missingId;
      }

      id = R.id.jiayuanjiao;
      TextView jiayuanjiao = ViewBindings.findChildViewById(rootView, id);
      if (jiayuanjiao == null) {
        break missingId;
      }

      id = R.id.menu_page;
      LinearLayout menuPage = ViewBindings.findChildViewById(rootView, id);
      if (menuPage == null) {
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

      id = R.id.qudise;
      TextView qudise = ViewBindings.findChildViewById(rootView, id);
      if (qudise == null) {
        break missingId;
      }

      id = R.id.scale_group;
      LinearLayout scaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (scaleGroup == null) {
        break missingId;
      }

      id = R.id.scaleSeek;
      SeekBar scaleSeek = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeek == null) {
        break missingId;
      }

      id = R.id.tiaodaxiao;
      TextView tiaodaxiao = ViewBindings.findChildViewById(rootView, id);
      if (tiaodaxiao == null) {
        break missingId;
      }

      id = R.id.toumingdu;
      TextView toumingdu = ViewBindings.findChildViewById(rootView, id);
      if (toumingdu == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vdh;
      // Last required child; control reaches the constructor only after this check passes.
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      // Reached only when all 38 lookups found a view; the cast still requires the root itself to
      // be a LinearLayout, and any other root type raises ClassCastException here.
      return new WmsBrandImageStyleBinding((LinearLayout) rootView, alphaGroup, alphaProgressValue,
          alphaProgressValueGroup, alphaSeek, appbar, arrowDown, arrowLeft, arrowRight, arrowUp,
          brandAdd, brandAlphaAdd, brandAlphaSmall, brandAlphaSmallText, brandCancel,
          brandImageSelectGroup, brandImageShow, brandOk, brandSmall, btComplete, caijian, editPage,
          editTitle, fitterBackground, huanweizhi, huanweizhiGroup, ivBack, jiamiaobian, jiayuanjiao,
          menuPage, moveLayer, pType, qudise, scaleGroup, scaleSeek, tiaodaxiao, toumingdu, tvReset,
          vdh);
    }
    // getResourceName turns the integer id into its full name in the form package:id/entry, for
    // example ending in id/alpha_group, so the message names the layout id instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and both inflate overloads are not forced to
    // handle it; removing or renaming any required id in the layout makes every bind of it fail
    // here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
