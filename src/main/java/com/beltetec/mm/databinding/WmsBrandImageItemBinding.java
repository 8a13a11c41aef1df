/*
 * Gives typed access to the wms_brand_image_item layout, whose required ids match those of
 * WmsBrandImageItem2Binding: createDate, image, title, userAvatar and userName. inflate creates
 * the tree and delegates to bind, which finds each id in that order and constructs the object only
 * when none is missing; otherwise it throws NullPointerException naming the first missing id.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCImageView;
import com.beltetec.mm.R;

public final class WmsBrandImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RCImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Only assigns fields; callers that skip bind must make sure the views belong to the same tree
   * themselves.
   */
  public WmsBrandImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createDate, @NonNull RCImageView image, @NonNull TextView title,
      @NonNull RCImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.image = image;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the inflated root here because attachToRoot is false; parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.wms_brand_image_item, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block means a lookup returned null; for example, a missing title leaves id at
    // title's id after createDate and image have been found.
    missingId: {
      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RCImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new WmsBrandImageItemBinding((ConstraintLayout) rootView, createDate, image, title,
          userAvatar, userName);
    }
    // Resolves the last assigned id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
