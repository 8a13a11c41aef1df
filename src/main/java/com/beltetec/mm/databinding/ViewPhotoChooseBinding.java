/*
 * Maps the view_photo_choose layout onto its root ConstraintLayout plus six typed children: two
 * ImageViews, two RecyclerViews, a ClickTransparentTextView and a MediaHeaderChooseView. Callers
 * get an instance from inflate, which builds the tree from the layout resource, or from bind on a
 * tree that is already inflated. bind checks all six ids one after another and creates the object
 * only when all are found. A layout change that drops or renames any of them therefore fails at
 * bind time rather than showing up later as a null field.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.media.MediaHeaderChooseView;
import com.beltetec.mm.widget.ClickTransparentTextView;

public final class ViewPhotoChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView transparentBg;

  @NonNull
  public final RecyclerView head;

  @NonNull
  public final RecyclerView media;

  @NonNull
  public final ClickTransparentTextView next;

  @NonNull
  public final MediaHeaderChooseView mediaHeader;

  public ViewPhotoChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView transparentBg, @NonNull RecyclerView head, @NonNull RecyclerView media,
      @NonNull ClickTransparentTextView next, @NonNull MediaHeaderChooseView mediaHeader) {
    this.rootView = rootView;
    this.close = close;
    this.transparentBg = transparentBg;
    this.head = head;
    this.media = media;
    this.next = next;
    this.mediaHeader = mediaHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, because attachToRoot is false.
    // Adding the view is left to the explicit addView, which dereferences parent and so needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_photo_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoChooseBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: it is the first one not found, for example
    // rv_media when iv_close, iv_transparent_bg and rv_head are all present.
    missingId: {
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_transparent_bg;
      ImageView transparentBg = ViewBindings.findChildViewById(rootView, id);
      if (transparentBg == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.tv_next;
      ClickTransparentTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.view_media_header;
      MediaHeaderChooseView mediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (mediaHeader == null) {
        break missingId;
      }

      return new ViewPhotoChooseBinding((ConstraintLayout) rootView, close, transparentBg, head,
          media, next, mediaHeader);
    }
    // The integer id is turned into its resource name so the exception message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
