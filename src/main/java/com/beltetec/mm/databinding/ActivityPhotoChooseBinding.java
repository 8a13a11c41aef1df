/*
 * Gives typed, named access to the two child views of the activity_photo_choose layout, a
 * StatusBarLayout and a MediaChooseView under a ConstraintLayout root. inflate and
 * inflateWithParent inflate the layout and hand it to bind. bind finds both children, or throws
 * naming the first one that is absent.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.media.MediaChooseView;
import com.beltetec.mm.widget.StatusBarLayout;

public final class ActivityPhotoChooseBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final StatusBarLayout statusBar;
    @NonNull
    public final MediaChooseView mediaView;

    public ActivityPhotoChooseBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull StatusBarLayout statusBar,
                                       @NonNull MediaChooseView viewMedia) {
        this.root = rootView;
        this.statusBar = statusBar;
        this.mediaView = viewMedia;
    }

    @NonNull
    public static ActivityPhotoChooseBinding bind(@NonNull View rootView) {
        // If the statusBar view is missing, id stays at R.id.statusBar, the view_media lookup
        // never runs, and the exception names statusBar.
        int id = R.id.statusBar;
        StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
        if (statusBar != null) {
            id = R.id.view_media;
            // The view under view_media is stored in mediaView and must be a MediaChooseView or
            // subclass, or this line throws ClassCastException.
            MediaChooseView mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView != null) {
                // The root cast happens only after both children are found, and it fails if the
                // root is not a ConstraintLayout.
                return new ActivityPhotoChooseBinding((ConstraintLayout) rootView, statusBar, mediaView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static ActivityPhotoChooseBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. With attachToParent true, the root is added to parent below before
        // bind runs, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_photo_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
