/*
 * Binds the activity_photo_main_select layout to typed view fields, so callers reach its views
 * without looking them up by id. The inflate overloads load the layout, attach it to a parent if
 * asked, and pass its root to bind. bind looks up nine required child views in a fixed order and
 * passes them, with the root, to the constructor. The first view that is not found stops binding
 * with a NullPointerException naming its id, so a returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.photo.PhotoFolderView;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the view tree
 * it was built from; a freshly inflated tree needs a new instance.
 */
public final class ActivityPhotoMainSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDetail;

  @NonNull
  public final ImageView photoDetail;

  @NonNull
  public final LinearLayout photoDetailGroup;

  @NonNull
  public final PhotoFolderView photoFolderView;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView title;

  public ActivityPhotoMainSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView complete,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackDetail, @NonNull ImageView photoDetail,
      @NonNull LinearLayout photoDetailGroup, @NonNull PhotoFolderView photoFolderView,
      @NonNull RecyclerView photoRecyclerView, @NonNull StatusBarLayout statusbar,
      @NonNull TextView title) {
    this.root = rootView;
    this.complete = complete;
    this.ivBack = ivBack;
    this.ivBackDetail = ivBackDetail;
    this.photoDetail = photoDetail;
    this.photoDetailGroup = photoDetailGroup;
    this.photoFolderView = photoFolderView;
    this.photoRecyclerView = photoRecyclerView;
    this.statusBar = statusbar;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * The layout is inflated with no parent, so the root's own layout_ attributes get no parent
   * params, and the view is returned detached.
   */
  @NonNull
  public static ActivityPhotoMainSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent without adding the view. The view is attached by hand below because inflate with
    // attachToRoot true would return parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_photo_main_select, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view tree inflated elsewhere, as long as that tree has every required id
   * below rootView.
   */
  @NonNull
  public static ActivityPhotoMainSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only after a
    // break, and id still holds the view that was not found. For example, if both complete and
    // title are absent, complete is checked first, so its name is the one reported.
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_detail;
      ImageView ivBackDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDetail == null) {
        break missingId;
      }

      id = R.id.photo_detail;
      ImageView photoDetail = ViewBindings.findChildViewById(rootView, id);
      if (photoDetail == null) {
        break missingId;
      }

      id = R.id.photo_detail_group;
      LinearLayout photoDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailGroup == null) {
        break missingId;
      }

      id = R.id.photo_folder_view;
      PhotoFolderView photoFolderView = ViewBindings.findChildViewById(rootView, id);
      if (photoFolderView == null) {
        break missingId;
      }

      id = R.id.photo_recycler_view;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with a ClassCastException, not with the missing-view error.
      return new ActivityPhotoMainSelectBinding((FrameLayout) rootView, complete, ivBack,
          ivBackDetail, photoDetail, photoDetailGroup, photoFolderView, photoRecyclerView, statusbar,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
