/*
 * Gives typed access to the five required child views of the wms_brand_image_item2 layout. inflate
 * builds the tree and passes its root to bind, and bind can also be called on an existing tree.
 * bind checks createDate, image, title, userAvatar and userName in that order and builds the
 * object only when all five are present.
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

public final class WmsBrandImageItem2Binding implements ViewBinding {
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
   * Stores the given views without any lookup or check; bind is the path that makes sure each one
   * came from the layout.
   */
  public WmsBrandImageItem2Binding(@NonNull ConstraintLayout rootView,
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
  public static WmsBrandImageItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout root instead of parent, while a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.wms_brand_image_item2, parent, false);
    // A null parent combined with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageItem2Binding bind(@NonNull View rootView) {
    int id;
    // The first missing id wins: if userAvatar is absent, createDate, image and title are found,
    // id is left at userAvatar's id, and the break skips the constructor.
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

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new WmsBrandImageItem2Binding((ConstraintLayout) rootView, createDate, image, title,
          userAvatar, userName);
    }
    // The message carries the resource name of whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
