/*
 * Gives typed access to the views of the activity_edit_style layout, each held in a final field.
 * The inflate overloads inflate the layout without attaching it, add it to a parent only when
 * asked, and pass the root to bind. bind looks up every required child by ID in a fixed order and
 * builds the binding only when all of them are found. At the first missing ID it stops and throws
 * a NullPointerException naming that ID. getRoot returns the root, which bind casts to
 * LinearLayout, and no field changes after construction.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;
import com.beltetec.wms.views.VDHLayout;

public final class ActivityEditStyleBinding implements ViewBinding {
  /**
   * Outermost view of the layout, as passed to bind; bind casts it to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addTextSize;

  /**
   * A SeekBar and a LinearLayout looked up under separate IDs; bind requires both, so removing
   * either ID from the layout makes every bind call throw.
   */
  @NonNull
  public final SeekBar alphaSb;

  @NonNull
  public final LinearLayout alphaSbGroup;

  /**
   * Typed as the app's own StatusBarLayout rather than a platform class, so the view under bar_ll
   * must be that class or a subclass of it.
   */
  @NonNull
  public final StatusBarLayout barLl;

  /**
   * A TextView; the field type only says the view is a TextView or a subclass, so any widget
   * extending TextView satisfies bind.
   */
  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView deleteTextSize;

  @NonNull
  public final ImageView itemAlpha01Image;

  @NonNull
  public final TextView itemCodeTextSize;

  @NonNull
  public final ImageView ivAlphaAllSelect;

  @NonNull
  public final ImageView ivAlphaHalfSelect;

  @NonNull
  public final ImageView ivAlphaNoneSelect;

  @NonNull
  public final ImageView ivAlphaOccSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlpha;

  /**
   * Four RCFrameLayout fields (all, half, none, occ) sit beside llAlphaNormal, which is a plain
   * LinearLayout; each ID must resolve to the exact type declared here.
   */
  @NonNull
  public final RCFrameLayout llAlphaAll;

  @NonNull
  public final RCFrameLayout llAlphaHalf;

  @NonNull
  public final RCFrameLayout llAlphaNone;

  @NonNull
  public final LinearLayout llAlphaNormal;

  @NonNull
  public final RCFrameLayout llAlphaOcc;

  @NonNull
  public final LinearLayout llTextColor;

  @NonNull
  public final FrameLayout llThemeColor;

  @NonNull
  public final FrameLayout markFl;

  /**
   * A Space view; it is required like every other field, so the layout must keep it under
   * occ_line.
   */
  @NonNull
  public final Space occLine;

  /**
   * Typed as the gcssloop RCLinearLayout, unlike the plain LinearLayout containers around it.
   */
  @NonNull
  public final RCLinearLayout occModel;

  @NonNull
  public final FrameLayout occWaterView;

  @NonNull
  public final RadioButton rbAlpha;

  @NonNull
  public final RadioButton rbSize;

  @NonNull
  public final RadioButton rbTextColor;

  @NonNull
  public final RadioButton rbTextSize;

  @NonNull
  public final RadioButton rbThemeColor;

  /**
   * Three RecyclerViews; recyclerThemeColor2 is found under the ID recycler_theme_color_2, so the
   * field name drops the underscore before the digit.
   */
  @NonNull
  public final RecyclerView recyclerTextColor;

  @NonNull
  public final RecyclerView recyclerThemeColor;

  @NonNull
  public final RecyclerView recyclerThemeColor2;

  /**
   * The RadioGroup holding the style choices; the five RadioButton fields above are found on their
   * own by ID, not through this group.
   */
  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final LinearLayout rlTextSize;

  /**
   * sbW and sbX are SeekBars, each with its own LinearLayout field (sbWLl, sbXLl), and all four
   * are found by separate lookups.
   */
  @NonNull
  public final SeekBar sbW;

  @NonNull
  public final LinearLayout sbWLl;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final LinearLayout sbXLl;

  @NonNull
  public final TextView scaleValue;

  @NonNull
  public final TextView themeColorReset;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed as VDHLayout from the com.beltetec.wms.views package.
   */
  @NonNull
  public final VDHLayout vdh;

  @NonNull
  public final TextView wValue;

  public ActivityEditStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTextSize,
      @NonNull SeekBar alphaSb, @NonNull LinearLayout alphaSbGroup, @NonNull StatusBarLayout barLl,
      @NonNull TextView btComplete, @NonNull ImageView deleteTextSize,
      @NonNull ImageView itemAlpha01Image, @NonNull TextView itemCodeTextSize,
      @NonNull ImageView ivAlphaAllSelect, @NonNull ImageView ivAlphaHalfSelect,
      @NonNull ImageView ivAlphaNoneSelect, @NonNull ImageView ivAlphaOccSelect,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAlpha, @NonNull RCFrameLayout llAlphaAll,
      @NonNull RCFrameLayout llAlphaHalf, @NonNull RCFrameLayout llAlphaNone,
      @NonNull LinearLayout llAlphaNormal, @NonNull RCFrameLayout llAlphaOcc,
      @NonNull LinearLayout llTextColor, @NonNull FrameLayout llThemeColor,
      @NonNull FrameLayout markFl, @NonNull Space occLine, @NonNull RCLinearLayout occModel,
      @NonNull FrameLayout occWaterView, @NonNull RadioButton rbAlpha, @NonNull RadioButton rbSize,
      @NonNull RadioButton rbTextColor, @NonNull RadioButton rbTextSize,
      @NonNull RadioButton rbThemeColor, @NonNull RecyclerView recyclerTextColor,
      @NonNull RecyclerView recyclerThemeColor, @NonNull RecyclerView recyclerThemeColor2,
      @NonNull RadioGroup rgStyle, @NonNull RelativeLayout rlSize,
      @NonNull LinearLayout rlTextSize, @NonNull SeekBar sbW, @NonNull LinearLayout sbWLl,
      @NonNull SeekBar sbX, @NonNull LinearLayout sbXLl, @NonNull TextView scaleValue,
      @NonNull TextView themeColorReset, @NonNull TextView tvReset, @NonNull VDHLayout vdh,
      @NonNull TextView wValue) {
    // Plain assignments, one per field, in declaration order; nothing else runs, so building the
    // binding has no effect on the views themselves.
    this.rootView = rootView;
    this.addTextSize = addTextSize;
    this.alphaSb = alphaSb;
    this.alphaSbGroup = alphaSbGroup;
    this.barLl = barLl;
    this.btComplete = btComplete;
    this.deleteTextSize = deleteTextSize;
    this.itemAlpha01Image = itemAlpha01Image;
    this.itemCodeTextSize = itemCodeTextSize;
    this.ivAlphaAllSelect = ivAlphaAllSelect;
    this.ivAlphaHalfSelect = ivAlphaHalfSelect;
    this.ivAlphaNoneSelect = ivAlphaNoneSelect;
    this.ivAlphaOccSelect = ivAlphaOccSelect;
    this.ivBack = ivBack;
    this.llAlpha = llAlpha;
    this.llAlphaAll = llAlphaAll;
    this.llAlphaHalf = llAlphaHalf;
    this.llAlphaNone = llAlphaNone;
    this.llAlphaNormal = llAlphaNormal;
    this.llAlphaOcc = llAlphaOcc;
    this.llTextColor = llTextColor;
    this.llThemeColor = llThemeColor;
    this.markFl = markFl;
    this.occLine = occLine;
    this.occModel = occModel;
    this.occWaterView = occWaterView;
    this.rbAlpha = rbAlpha;
    this.rbSize = rbSize;
    this.rbTextColor = rbTextColor;
    this.rbTextSize = rbTextSize;
    this.rbThemeColor = rbThemeColor;
    this.recyclerTextColor = recyclerTextColor;
    this.recyclerThemeColor = recyclerThemeColor;
    this.recyclerThemeColor2 = recyclerThemeColor2;
    this.rgStyle = rgStyle;
    this.rlSize = rlSize;
    this.rlTextSize = rlTextSize;
    this.sbW = sbW;
    this.sbWLl = sbWLl;
    this.sbX = sbX;
    this.sbXLl = sbXLl;
    this.scaleValue = scaleValue;
    this.themeColorReset = themeColorReset;
    this.tvReset = tvReset;
    this.vdh = vdh;
    this.wValue = wValue;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the LinearLayout
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is not attached anywhere, and the root's layout_
   * attributes are not turned into LayoutParams because there is no parent to build them from.
   */
  @NonNull
  public static ActivityEditStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching is wanted: giving the parent still lets the
    // inflater build matching LayoutParams, and attaching is done explicitly below so that root
    // stays the inflated layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_style, parent, false);
    // Callers that pass true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are split, so bind can also be called on a view tree inflated
    // elsewhere.
    return bind(root);
  }

  @NonNull
  public static ActivityEditStyleBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a break leaves the block, it still names the
    // view that was not found, which the code after the block reports.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, so the return inside is
    // reached only when every lookup has returned a view.
    missingId: {
      id = R.id.add_text_size;
      // findChildViewById searches the descendants of rootView; its generic result is cast to the
      // local's type on assignment, so a view of another class under this ID throws
      // ClassCastException instead of breaking out.
      ImageView addTextSize = ViewBindings.findChildViewById(rootView, id);
      if (addTextSize == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first failure is reported; for example, if
      // both rb_alpha and tv_reset were absent, the message would name rb_alpha.
      id = R.id.alpha_sb;
      SeekBar alphaSb = ViewBindings.findChildViewById(rootView, id);
      if (alphaSb == null) {
        break missingId;
      }

      id = R.id.alpha_sb_group;
      LinearLayout alphaSbGroup = ViewBindings.findChildViewById(rootView, id);
      if (alphaSbGroup == null) {
        break missingId;
      }

      id = R.id.bar_ll;
      StatusBarLayout barLl = ViewBindings.findChildViewById(rootView, id);
      if (barLl == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.delete_text_size;
      ImageView deleteTextSize = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextSize == null) {
        break missingId;
      }

      id = R.id.item_alpha_01_image;
      ImageView itemAlpha01Image = ViewBindings.findChildViewById(rootView, id);
      if (itemAlpha01Image == null) {
        break missingId;
      }

      id = R.id.item_code_text_size;
      TextView itemCodeTextSize = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeTextSize == null) {
        break missingId;
      }

      id = R.id.iv_alpha_all_select;
      ImageView ivAlphaAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_alpha_half_select;
      ImageView ivAlphaHalfSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaHalfSelect == null) {
        break missingId;
      }

      id = R.id.iv_alpha_none_select;
      ImageView ivAlphaNoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaNoneSelect == null) {
        break missingId;
      }

      id = R.id.iv_alpha_occ_select;
      ImageView ivAlphaOccSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaOccSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_alpha;
      LinearLayout llAlpha = ViewBindings.findChildViewById(rootView, id);
      if (llAlpha == null) {
        break missingId;
      }

      id = R.id.ll_alpha_all;
      // RCFrameLayout comes from the gcssloop widget package; the view under ll_alpha_all must be
      // of that type.
      RCFrameLayout llAlphaAll = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaAll == null) {
        break missingId;
      }

      id = R.id.ll_alpha_half;
      RCFrameLayout llAlphaHalf = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaHalf == null) {
        break missingId;
      }

      id = R.id.ll_alpha_none;
      RCFrameLayout llAlphaNone = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaNone == null) {
        break missingId;
      }

      id = R.id.ll_alpha_normal;
      LinearLayout llAlphaNormal = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaNormal == null) {
        break missingId;
      }

      id = R.id.ll_alpha_occ;
      RCFrameLayout llAlphaOcc = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaOcc == null) {
        break missingId;
      }

      id = R.id.ll_text_color;
      LinearLayout llTextColor = ViewBindings.findChildViewById(rootView, id);
      if (llTextColor == null) {
        break missingId;
      }

      id = R.id.ll_theme_color;
      FrameLayout llThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (llThemeColor == null) {
        break missingId;
      }

      id = R.id.mark_fl;
      FrameLayout markFl = ViewBindings.findChildViewById(rootView, id);
      if (markFl == null) {
        break missingId;
      }

      id = R.id.occ_line;
      Space occLine = ViewBindings.findChildViewById(rootView, id);
      if (occLine == null) {
        break missingId;
      }

      id = R.id.occ_model;
      RCLinearLayout occModel = ViewBindings.findChildViewById(rootView, id);
      if (occModel == null) {
        break missingId;
      }

      id = R.id.occ_water_view;
      FrameLayout occWaterView = ViewBindings.findChildViewById(rootView, id);
      if (occWaterView == null) {
        break missingId;
      }

      id = R.id.rb_alpha;
      RadioButton rbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (rbAlpha == null) {
        break missingId;
      }

      id = R.id.rb_size;
      RadioButton rbSize = ViewBindings.findChildViewById(rootView, id);
      if (rbSize == null) {
        break missingId;
      }

      id = R.id.rb_text_color;
      RadioButton rbTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rbTextColor == null) {
        break missingId;
      }

      id = R.id.rb_text_size;
      RadioButton rbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rbTextSize == null) {
        break missingId;
      }

      id = R.id.rb_theme_color;
      RadioButton rbThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeColor == null) {
        break missingId;
      }

      id = R.id.recycler_text_color;
      RecyclerView recyclerTextColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextColor == null) {
        break missingId;
      }

      id = R.id.recycler_theme_color;
      RecyclerView recyclerThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemeColor == null) {
        break missingId;
      }

      // The resource name keeps its trailing _2 while the field is recyclerThemeColor2.
      id = R.id.recycler_theme_color_2;
      RecyclerView recyclerThemeColor2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemeColor2 == null) {
        break missingId;
      }

      id = R.id.rg_style;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.rl_size;
      RelativeLayout rlSize = ViewBindings.findChildViewById(rootView, id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.rl_text_size;
      LinearLayout rlTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSize == null) {
        break missingId;
      }

      id = R.id.sb_w;
      SeekBar sbW = ViewBindings.findChildViewById(rootView, id);
      if (sbW == null) {
        break missingId;
      }

      id = R.id.sb_w_ll;
      LinearLayout sbWLl = ViewBindings.findChildViewById(rootView, id);
      if (sbWLl == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.sb_x_ll;
      LinearLayout sbXLl = ViewBindings.findChildViewById(rootView, id);
      if (sbXLl == null) {
        break missingId;
      }

      id = R.id.scale_value;
      TextView scaleValue = ViewBindings.findChildViewById(rootView, id);
      if (scaleValue == null) {
        break missingId;
      }

      id = R.id.theme_color_reset;
      TextView themeColorReset = ViewBindings.findChildViewById(rootView, id);
      if (themeColorReset == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The last type-specific lookup: the view under vdh must be a VDHLayout.
      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      // Final lookup; once wValue is found, every required view is known to be non-null.
      id = R.id.w_value;
      TextView wValue = ViewBindings.findChildViewById(rootView, id);
      if (wValue == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly; the root cast happens
      // only here, after all child lookups succeed.
      return new ActivityEditStyleBinding((LinearLayout) rootView, addTextSize, alphaSb,
          alphaSbGroup, barLl, btComplete, deleteTextSize, itemAlpha01Image, itemCodeTextSize,
          ivAlphaAllSelect, ivAlphaHalfSelect, ivAlphaNoneSelect, ivAlphaOccSelect, ivBack, llAlpha,
          llAlphaAll, llAlphaHalf, llAlphaNone, llAlphaNormal, llAlphaOcc, llTextColor, llThemeColor,
          markFl, occLine, occModel, occWaterView, rbAlpha, rbSize, rbTextColor, rbTextSize,
          rbThemeColor, recyclerTextColor, recyclerThemeColor, recyclerThemeColor2, rgStyle,
          rlSize, rlTextSize, sbW, sbWLl, sbX, sbXLl, scaleValue, themeColorReset, tvReset, vdh,
          wValue);
    }
    // Turns the numeric ID into its resource name (package, type and entry, such as one ending in
    // id/rb_alpha), so the message says which layout entry is missing rather than giving a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast with a NullPointerException instead of returning null, so callers never get a
    // binding with missing views; concat joins the fixed prefix and the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
