/*
 * Binds the pop_water_mark_select_collect_item layout: a ConstraintLayout root holding an image
 * inside an RCConstraintLayout, title and summary text views, a FrameLayout collectAction, an
 * RCFrameLayout modifyAction, a LinearLayout edit row, and two children typed only as View.
 * Instances come from inflate, which always delegates to bind, or from bind on an already inflated
 * view. bind resolves nine children in a fixed order and constructs the binding only when every
 * one is present, so each field of a returned binding is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCConstraintLayout;
import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;

public final class PopWaterMarkSelectCollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collectAction;

  /**
   * Typed only as View, so whatever widget class the layout uses under contentClickLayer satisfies
   * bind.
   */
  @NonNull
  public final View contentClickLayer;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final RCConstraintLayout imgLayout;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RCFrameLayout modifyAction;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Like contentClickLayer, typed as plain View, so bind imposes no widget class on view_cover.
   */
  @NonNull
  public final View viewCover;

  public PopWaterMarkSelectCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collectAction, @NonNull View contentClickLayer,
      @NonNull LinearLayout editLl, @NonNull RCConstraintLayout imgLayout,
      @NonNull ImageView ivMark, @NonNull RCFrameLayout modifyAction, @NonNull TextView summary,
      @NonNull TextView title, @NonNull View viewCover) {
    this.rootView = rootView;
    this.collectAction = collectAction;
    this.contentClickLayer = contentClickLayer;
    this.editLl = editLl;
    this.imgLayout = imgLayout;
    this.ivMark = ivMark;
    this.modifyAction = modifyAction;
    this.summary = summary;
    this.title = title;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterMarkSelectCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterMarkSelectCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root, not parent, which is
    // what bind needs; parent only lends layout params. The manual addView requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_water_mark_select_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterMarkSelectCollectItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // id is reassigned before each of the nine lookups so that after a break it still names the
      // absent view; for instance, if the first four are found but iv_mark is missing, the message
      // reports iv_mark and the remaining four are never searched.
      id = R.id.collectAction;
      FrameLayout collectAction = ViewBindings.findChildViewById(rootView, id);
      if (collectAction == null) {
        break missingId;
      }

      id = R.id.contentClickLayer;
      View contentClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentClickLayer == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      // The lookup's result is cast to the assigned type, so a view of another class under edit_ll
      // fails with ClassCastException rather than being reported as missing.
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RCConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.modifyAction;
      RCFrameLayout modifyAction = ViewBindings.findChildViewById(rootView, id);
      if (modifyAction == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all nine lookups succeed; a root of another type
      // throws here.
      return new PopWaterMarkSelectCollectItemBinding((ConstraintLayout) rootView, collectAction,
          contentClickLayer, editLl, imgLayout, ivMark, modifyAction, summary, title, viewCover);
    }
    // getResourceName converts the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
