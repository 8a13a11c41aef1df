/*
 * Binds the sec_1 layout, whose LinearLayoutCompat root also serves as the llAntiFack field, so
 * two fields refer to the same object. Two children are looked up by id: a CameraTextView and an
 * ImageView stored in the field named tvTitle. Both inflate overloads end in bind, which returns
 * the binding or throws, naming the first missing id.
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

public final class Sec1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAntiFack;

  @NonNull
  public final CameraTextView tvAntiFack;

  /**
   * Typed as ImageView despite its name, so only ImageView methods are available on it.
   */
  @NonNull
  public final ImageView tvTitle;

  /**
   * rootView and llAntiFack are expected to be the same view when built by bind; the constructor
   * itself does not enforce this.
   */
  public Sec1Binding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llAntiFack,
      @NonNull CameraTextView tvAntiFack, @NonNull ImageView tvTitle) {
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
  public static Sec1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself, which bind needs because the
    // root doubles as llAntiFack.
    View root = inflater.inflate(R.layout.sec_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any child lookup, so a root that is not a LinearLayoutCompat throws
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static Sec1Binding bind(@NonNull View rootView) {
    // The root view itself is the llAntiFack container.
    LinearLayoutCompat ll_anti_fack = (LinearLayoutCompat) rootView;

    // On break, id holds the first view that was not found.
    int id;
    missingId: {
      // tv_anti_fack is checked first; if both children are missing, the exception names it rather
      // than tv_title.
      id = R.id.tv_anti_fack;
      CameraTextView tvAntiFack = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Sec1Binding((LinearLayoutCompat) rootView, ll_anti_fack, tvAntiFack, tvTitle);
    }
    // Turns the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
