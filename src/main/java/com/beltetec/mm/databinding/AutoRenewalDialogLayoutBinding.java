/*
 * Binds the auto_renewal_dialog_layout layout, whose FrameLayout root holds a close image, an okay
 * text view and a WebView. inflate builds the tree and hands it to bind, which finds the three
 * children by id and throws when one is absent. layoutLoading is not looked up; it refers to the
 * root itself.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class AutoRenewalDialogLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final TextView okay;

  @NonNull
  public final WebView web;

  public AutoRenewalDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull FrameLayout layoutLoading, @NonNull TextView okay, @NonNull WebView web) {
    this.rootView = rootView;
    this.close = close;
    this.layoutLoading = layoutLoading;
    this.okay = okay;
    this.web = web;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_renewal_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRenewalDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, okay, web. The first null breaks out with id naming that view, so a
    // missing okay is reported before a missing web.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // layoutLoading is the root view cast, not found by id. It can never be missing, and it is
      // the same object as rootView. If the root is not a FrameLayout, this cast throws
      // ClassCastException before okay is looked up.
      FrameLayout layoutLoading = (FrameLayout) rootView;

      id = R.id.okay;
      TextView okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new AutoRenewalDialogLayoutBinding((FrameLayout) rootView, close, layoutLoading, okay,
          web);
    }
    // Resolves the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
