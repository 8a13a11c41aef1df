/*
 * Binds the activity_photo_main_select_pop layout. The inflate overloads load it, and bind looks
 * up the folder group and folder list by id. Only those two children are searched for; the third
 * view is taken from the root itself. A child that is not found raises a NullPointerException
 * carrying that id's resource name.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ActivityPhotoMainSelectPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout folderGroup;

  @NonNull
  public final RecyclerView folderList;

  /**
   * This is the same object as root, because bind fills both from the one cast rootView.
   */
  @NonNull
  public final LinearLayout folderRoot;

  public ActivityPhotoMainSelectPopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout folderGroup, @NonNull RecyclerView folderList,
      @NonNull LinearLayout folderRoot) {
    this.root = rootView;
    this.folderGroup = folderGroup;
    this.folderList = folderList;
    this.folderRoot = folderRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityPhotoMainSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand, instead of with attachToRoot true, keeps the inflated LinearLayout, not
    // parent, as the view given to bind.
    View root = inflater.inflate(R.layout.activity_photo_main_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainSelectPopBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The order is folder_group, then folder_list, so if both are missing, folder_group is the one
    // named in the exception.
    missingId: {
      id = R.id.folder_group;
      FrameLayout folderGroup = ViewBindings.findChildViewById(rootView, id);
      if (folderGroup == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // folderRoot is taken from rootView rather than looked up, so it can never be missing. The
      // cast requires the layout's root to be a LinearLayout.
      LinearLayout folderRoot = (LinearLayout) rootView;

      return new ActivityPhotoMainSelectPopBinding((LinearLayout) rootView, folderGroup, folderList,
          folderRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
