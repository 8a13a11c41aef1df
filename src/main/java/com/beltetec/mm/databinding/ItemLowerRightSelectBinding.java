/*
 * Holds typed references to the views of the item_lower_right_select layout, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout detached, optionally add it to a parent,
 * and then call bind. bind resolves nine required children in a fixed order, casting each to its
 * declared field type, and passes them to the constructor. The first absent id ends binding with a
 * NullPointerException naming that id, so no instance is ever returned with a missing view.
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

import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.lowerright.LRView;

public final class ItemLowerRightSelectBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, typed as FrameLayout; getRoot returns this object.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RCFrameLayout content;

  @NonNull
  public final ImageView delAction;

  @NonNull
  public final ImageView disableImage;

  @NonNull
  public final RCFontTextView editAction;

  @NonNull
  public final LinearLayout editActionLl;

  /**
   * Typed as FrameLayout here, so bind's lookup of edit_ll fails with ClassCastException if the
   * layout gives that id another view class.
   */
  @NonNull
  public final FrameLayout editLl;

  @NonNull
  public final LRView lrView;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userImage;

  /**
   * Plain field assignment with no checks; bind is the path that ensures each argument was found
   * under the root before this runs.
   */
  public ItemLowerRightSelectBinding(@NonNull FrameLayout rootView,
      @NonNull RCFrameLayout content, @NonNull ImageView delAction,
      @NonNull ImageView disableImage, @NonNull RCFontTextView editAction,
      @NonNull LinearLayout editActionLl, @NonNull FrameLayout editLl, @NonNull LRView lrView,
      @NonNull TextView tvUsername, @NonNull ImageView userImage) {
    this.root = rootView;
    this.content = content;
    this.delAction = delAction;
    this.disableImage = disableImage;
    this.editAction = editAction;
    this.editActionLl = editActionLl;
    this.editLl = editLl;
    this.lrView = lrView;
    this.tvUsername = tvUsername;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLowerRightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerRightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach gives the root layout params suited to parent; the
    // optional addView then attaches it, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_lower_right_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerRightSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.content;
      // Each lookup searches below rootView and casts its result to the declared type, so a view
      // of another class under this id throws ClassCastException instead of breaking out as
      // missing.
      RCFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delAction;
      ImageView delAction = ViewBindings.findChildViewById(rootView, id);
      if (delAction == null) {
        break missingId;
      }

      id = R.id.disableImage;
      ImageView disableImage = ViewBindings.findChildViewById(rootView, id);
      if (disableImage == null) {
        break missingId;
      }

      id = R.id.editAction;
      RCFontTextView editAction = ViewBindings.findChildViewById(rootView, id);
      if (editAction == null) {
        break missingId;
      }

      id = R.id.edit_action_ll;
      LinearLayout editActionLl = ViewBindings.findChildViewById(rootView, id);
      if (editActionLl == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      FrameLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.lrView;
      // The result is cast to LRView, so the view under lrView must be that class or a subclass.
      LRView lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // Runs only when all nine lookups returned non-null, and requires the layout root itself to
      // be a FrameLayout.
      return new ItemLowerRightSelectBinding((FrameLayout) rootView, content, delAction,
          disableImage, editAction, editActionLl, editLl, lrView, tvUsername, userImage);
    }
    // id still holds the failing lookup; if delAction is missing, content was found first, and the
    // message names delAction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
