/*
 * Holds typed references to the thirteen child views of the activity_photo_line_map layout and to
 * its LinearLayout root. The inflate overloads build the tree from that layout and pass its root
 * to bind. bind checks the ids one after another in a fixed order, and the first one it cannot
 * find stops the search with a NullPointerException carrying that id's resource name. Only a full
 * set of views reaches the constructor, so a caller holding a binding can use any field without a
 * null check.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.page.map.PhotoLineView;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoLineMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addressCount;

  @NonNull
  public final LinearLayout addressTab;

  /**
   * count and distance are EditText while most of their siblings are TextView. Each declared type
   * has to match the class the layout gives that id, because bind assigns the lookup result
   * straight to it.
   */
  @NonNull
  public final EditText count;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText distance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoLineView photoView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView save;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final SwitchCompat switchAuto;

  @NonNull
  public final TextView time;

  /**
   * Assigns the views without any check; bind is what ensures each one is non-null before calling
   * this.
   */
  public ActivityPhotoLineMapBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView addressCount, @NonNull LinearLayout addressTab, @NonNull EditText count,
      @NonNull TextView delete, @NonNull EditText distance, @NonNull ImageView ivBack,
      @NonNull PhotoLineView photoView, @NonNull TextView reset, @NonNull TextView save,
      @NonNull StatusBarLayout statusBar, @NonNull SwitchCompat switchAuto,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.add = add;
    this.addressCount = addressCount;
    this.addressTab = addressTab;
    this.count = count;
    this.delete = delete;
    this.distance = distance;
    this.ivBack = ivBack;
    this.photoView = photoView;
    this.reset = reset;
    this.save = save;
    this.statusBar = statusBar;
    this.switchAuto = switchAuto;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added below when asked. A given
    // parent still supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_photo_line_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineMapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so when a step breaks out it still holds the missing view's
    // id. If add through reset all exist but save does not, the message names save, and statusBar,
    // switch_auto and time are never searched.
    missingId: {
      id = R.id.add;
      // The lookup is generic, so its result is cast to TextView on assignment. A view of an
      // unrelated class under this id throws ClassCastException here rather than the missing-view
      // error.
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address_count;
      TextView addressCount = ViewBindings.findChildViewById(rootView, id);
      if (addressCount == null) {
        break missingId;
      }

      id = R.id.address_tab;
      LinearLayout addressTab = ViewBindings.findChildViewById(rootView, id);
      if (addressTab == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.distance;
      EditText distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoLineView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.switch_auto;
      SwitchCompat switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is alphabetical by id after
      // the root.
      return new ActivityPhotoLineMapBinding((LinearLayout) rootView, add, addressCount, addressTab,
          count, delete, distance, ivBack, photoView, reset, save, statusBar, switchAuto, time);
    }
    // Reached only through a break, with id holding the first id not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
