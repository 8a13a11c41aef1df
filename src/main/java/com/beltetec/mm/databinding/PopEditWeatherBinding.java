/*
 * Binds the pop_edit_weather layout, exposing each required child view as a public final typed
 * field plus a nested StubHighlightBinding for the highLight section. Callers reach it either
 * through inflate, which inflates the layout and then calls bind, or by passing an existing root
 * to bind directly. bind looks up the children in a fixed order and stops at the first missing one
 * with a NullPointerException naming its resource. An instance is therefore only built once every
 * child and the nested binding are in hand, and the class adds nothing beyond holding them.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.beltetec.mm.widget.FontTextView;

public final class PopEditWeatherBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot; it is distinct from llContainer and
   * view, which are ConstraintLayouts found by ID below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final FrameLayout editContent;

  @NonNull
  public final FrameLayout heavyRainGroup;

  @NonNull
  public final ImageView heavyRainSelect;

  @NonNull
  public final LinearLayout hesitoryLl;

  @NonNull
  public final LinearLayout highContent;

  @NonNull
  public final FontTextView highContentShow;

  @NonNull
  public final EditText highLeft;

  /**
   * Holds a binding rather than a view: the children of the highLight section are reached as this
   * binding's fields.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final TextView highNormal;

  @NonNull
  public final EditText highRight;

  @NonNull
  public final FrameLayout highTempGroup;

  @NonNull
  public final ImageView highTempSelect;

  @NonNull
  public final RecyclerView hsRl;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llTianqi;

  @NonNull
  public final LinearLayout normalContent;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView textSpace;

  @NonNull
  public final ImageView textSpaceAdd;

  @NonNull
  public final ImageView textSpaceDelete;

  @NonNull
  public final LinearLayout textSpaceGroup;

  @NonNull
  public final EditText tianqiEt1;

  @NonNull
  public final EditText tianqiEt2;

  @NonNull
  public final EditText tianqiEt3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRebuild;

  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final FrameLayout weekWeatherTextHighGroup;

  @NonNull
  public final ImageView weekWeatherTextHighIcon;

  public PopEditWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull FrameLayout editContent, @NonNull FrameLayout heavyRainGroup,
      @NonNull ImageView heavyRainSelect, @NonNull LinearLayout hesitoryLl,
      @NonNull LinearLayout highContent, @NonNull FontTextView highContentShow,
      @NonNull EditText highLeft, @NonNull StubHighlightBinding highLight,
      @NonNull TextView highNormal, @NonNull EditText highRight,
      @NonNull FrameLayout highTempGroup, @NonNull ImageView highTempSelect,
      @NonNull RecyclerView hsRl, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llTianqi, @NonNull LinearLayout normalContent,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView textSpace,
      @NonNull ImageView textSpaceAdd, @NonNull ImageView textSpaceDelete,
      @NonNull LinearLayout textSpaceGroup, @NonNull EditText tianqiEt1,
      @NonNull EditText tianqiEt2, @NonNull EditText tianqiEt3, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvRebuild,
      @NonNull ConstraintLayout view, @NonNull FrameLayout weekWeatherTextHighGroup,
      @NonNull ImageView weekWeatherTextHighIcon) {
    this.rootView = rootView;
    this.container = container;
    this.editContent = editContent;
    this.heavyRainGroup = heavyRainGroup;
    this.heavyRainSelect = heavyRainSelect;
    this.hesitoryLl = hesitoryLl;
    this.highContent = highContent;
    this.highContentShow = highContentShow;
    this.highLeft = highLeft;
    this.highLight = highLight;
    this.highNormal = highNormal;
    this.highRight = highRight;
    this.highTempGroup = highTempGroup;
    this.highTempSelect = highTempSelect;
    this.hsRl = hsRl;
    this.llContainer = llContainer;
    this.llTianqi = llTianqi;
    this.normalContent = normalContent;
    this.rlTitleContainer = rlTitleContainer;
    this.textSpace = textSpace;
    this.textSpaceAdd = textSpaceAdd;
    this.textSpaceDelete = textSpaceDelete;
    this.textSpaceGroup = textSpaceGroup;
    this.tianqiEt1 = tianqiEt1;
    this.tianqiEt2 = tianqiEt2;
    this.tianqiEt3 = tianqiEt3;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvRebuild = tvRebuild;
    this.view = view;
    this.weekWeatherTextHighGroup = weekWeatherTextHighGroup;
    this.weekWeatherTextHighIcon = weekWeatherTextHighIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root instead of finding it again, so the view a caller shows is the one
    // the fields were found under.
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root has no container layout
   * params until it is added somewhere.
   */
  @NonNull
  public static PopEditWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because addView below does it; the parent is
    // still passed so root gets layout params matching that parent.
    View root = inflater.inflate(R.layout.pop_edit_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it; the only
    // other way out is the return of a finished binding.
    missingId: {
      // id is set before every lookup so that, when a break happens, it still holds the ID that
      // just failed.
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_content;
      FrameLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.heavy_rain_group;
      FrameLayout heavyRainGroup = ViewBindings.findChildViewById(rootView, id);
      if (heavyRainGroup == null) {
        break missingId;
      }

      id = R.id.heavy_rain_select;
      ImageView heavyRainSelect = ViewBindings.findChildViewById(rootView, id);
      if (heavyRainSelect == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.high_content;
      LinearLayout highContent = ViewBindings.findChildViewById(rootView, id);
      if (highContent == null) {
        break missingId;
      }

      id = R.id.high_content_show;
      // The result is assigned to a FontTextView, so a view of another class at high_content_show
      // fails with ClassCastException rather than a break.
      FontTextView highContentShow = ViewBindings.findChildViewById(rootView, id);
      if (highContentShow == null) {
        break missingId;
      }

      id = R.id.high_left;
      EditText highLeft = ViewBindings.findChildViewById(rootView, id);
      if (highLeft == null) {
        break missingId;
      }

      // The section is looked up as a plain View, since only its presence matters here; it must
      // exist before StubHighlightBinding.bind is called on it, or the break fires first.
      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, which resolves the section's own
      // children; that binding, not the raw view, is what the constructor receives.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.high_normal;
      TextView highNormal = ViewBindings.findChildViewById(rootView, id);
      if (highNormal == null) {
        break missingId;
      }

      id = R.id.high_right;
      EditText highRight = ViewBindings.findChildViewById(rootView, id);
      if (highRight == null) {
        break missingId;
      }

      id = R.id.high_temp_group;
      FrameLayout highTempGroup = ViewBindings.findChildViewById(rootView, id);
      if (highTempGroup == null) {
        break missingId;
      }

      id = R.id.high_temp_select;
      ImageView highTempSelect = ViewBindings.findChildViewById(rootView, id);
      if (highTempSelect == null) {
        break missingId;
      }

      id = R.id.hs_rl;
      RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      // llContainer, and view further down, are ConstraintLayouts looked up by their own IDs,
      // separate from rootView, which is only cast and never looked up.
      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_tianqi;
      LinearLayout llTianqi = ViewBindings.findChildViewById(rootView, id);
      if (llTianqi == null) {
        break missingId;
      }

      id = R.id.normal_content;
      LinearLayout normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.text_space;
      TextView textSpace = ViewBindings.findChildViewById(rootView, id);
      if (textSpace == null) {
        break missingId;
      }

      id = R.id.text_space_add;
      ImageView textSpaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceAdd == null) {
        break missingId;
      }

      id = R.id.text_space_delete;
      ImageView textSpaceDelete = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceDelete == null) {
        break missingId;
      }

      id = R.id.text_space_group;
      LinearLayout textSpaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceGroup == null) {
        break missingId;
      }

      // The three EditText lookups follow one after another, so a layout lacking only tianqi_et_3
      // still fails, after tianqi_et_1 and tianqi_et_2 were found.
      id = R.id.tianqi_et_1;
      EditText tianqiEt1 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt1 == null) {
        break missingId;
      }

      id = R.id.tianqi_et_2;
      EditText tianqiEt2 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt2 == null) {
        break missingId;
      }

      id = R.id.tianqi_et_3;
      EditText tianqiEt3 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt3 == null) {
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

      id = R.id.weekWeatherText_high_group;
      FrameLayout weekWeatherTextHighGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighGroup == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_icon;
      ImageView weekWeatherTextHighIcon = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighIcon == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null; the cast of rootView throws
      // ClassCastException if bind was given a root of another type.
      return new PopEditWeatherBinding((ConstraintLayout) rootView, container, editContent,
          heavyRainGroup, heavyRainSelect, hesitoryLl, highContent, highContentShow, highLeft,
          binding_highLight, highNormal, highRight, highTempGroup, highTempSelect, hsRl,
          llContainer, llTianqi, normalContent, rlTitleContainer, textSpace, textSpaceAdd,
          textSpaceDelete, textSpaceGroup, tianqiEt1, tianqiEt2, tianqiEt3, title, tvCancel,
          tvComplete, tvRebuild, view, weekWeatherTextHighGroup, weekWeatherTextHighIcon);
    }
    // Maps the ID left in id to its full resource name for the message; with several children
    // missing only the first in lookup order is reported, e.g. absent high_left and tv_cancel give
    // a message naming high_left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
