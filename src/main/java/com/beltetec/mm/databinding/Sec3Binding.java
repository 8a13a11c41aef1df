/*
 * Binds the sec_3 layout: inflate builds the tree and passes its root to bind, which casts the
 * root, then finds the camera text view and the image view beneath it by id and stores them in one
 * holder. The root is kept twice, as rootView and as llAntiFack, and bind sets both fields to the
 * same view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.lowerright.CameraTextView;

public final class Sec3Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAntiFack;

  @NonNull
  public final CameraTextView tvAntiFack;

  @NonNull
  public final ImageView tvTitle;

  public Sec3Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llAntiFack, @NonNull CameraTextView tvAntiFack,
      @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.llAntiFack = llAntiFack;
    this.tvAntiFack = tvAntiFack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Sec3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag is false so that the inflated root, not the parent, comes back for bind; a
    // true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.sec_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the llAntiFack view.
      LinearLayoutCompat llAntiFack = (LinearLayoutCompat) rootView;

      // This lookup runs only after the root cast above, so a root that is not a
      // LinearLayoutCompat throws ClassCastException before any id is checked.
      id = R.id.tv_anti_fack;
      CameraTextView tvAntiFack = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The view with id tv_title must be an ImageView here; a view of another type with that id
      // fails the assignment with ClassCastException rather than taking the missing-id path.
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Sec3Binding((LinearLayoutCompat) rootView, llAntiFack, tvAntiFack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
