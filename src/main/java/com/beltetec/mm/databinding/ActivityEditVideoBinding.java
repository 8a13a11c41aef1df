/*
 * Binds the views of the activity_edit_video layout to typed, final fields. The inflate overloads
 * build the view tree and pass it to bind, which looks up ten required children by id in a fixed
 * order. It either builds the binding or throws naming the first missing id, and getRoot returns
 * the ConstraintLayout root.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.page.video.edit.EditVideoCustom;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * Each field refers to a view inside the tree rooted at rootView; the references are fixed for the
 * life of the binding.
 */
public final class ActivityEditVideoBinding implements ViewBinding {
    /**
     * The root is typed ConstraintLayout because bind casts the passed view to it, which the
     * layout's root element must satisfy.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout bottomGroup;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivVip;

    /**
     * Bound from R.id.top_container, so the field name follows the id and not the view's class.
     */
    @NonNull
    public final StatusBarLayout topContainer;

    @NonNull
    public final TextView tvBottomRight;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvWaterMark;

    @NonNull
    public final EditVideoCustom videoViewer;

    /**
     * Stores the eleven references as given; bind is the path that checks they exist.
     */
    public ActivityEditVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout bottomGroup, @NonNull ImageView ivBack, @NonNull ImageView ivVip,
            @NonNull StatusBarLayout topContainer, @NonNull TextView tvBottomRight,
            @NonNull TextView tvLocation, @NonNull TextView tvSave, @NonNull TextView tvTitle,
            @NonNull TextView tvWaterMark, @NonNull EditVideoCustom videoViewer) {
        this.rootView = rootView;
        this.bottomGroup = bottomGroup;
        this.ivBack = ivBack;
        this.ivVip = ivVip;
        this.topContainer = topContainer;
        this.tvBottomRight = tvBottomRight;
        this.tvLocation = tvLocation;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.tvWaterMark = tvWaterMark;
        this.videoViewer = videoViewer;
    }

    /**
     * Narrowed to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent container, so the root's layout params are not taken from any
     * parent.
     */
    @NonNull
    public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only; attaching is done below so that
        // bind always receives this layout's root.
        View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ten ids in declaration order and needs all of them; the first one missing ends the
     * search and throws.
     */
    @NonNull
    public static ActivityEditVideoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view breaks out to the error below.
        int id;
        // Example: if bottom_group, iv_back and iv_vip are present but top_container is not, id
        // equals R.id.top_container when the break happens, and that name goes into the error.
        missingId: {
            id = R.id.bottom_group;
            LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
            if (bottomGroup == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.top_container;
            StatusBarLayout topContainer = ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            id = R.id.tv_bottom_right;
            TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (tvBottomRight == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_water_mark;
            TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (tvWaterMark == null) {
                break missingId;
            }

            id = R.id.video_viewer;
            // The custom viewer type is fixed by this assignment's cast, so a view of another
            // class under video_viewer raises a ClassCastException.
            EditVideoCustom videoViewer = ViewBindings.findChildViewById(rootView, id);
            if (videoViewer == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root cast to ConstraintLayout is the
            // last check made.
            return new ActivityEditVideoBinding((ConstraintLayout) rootView, bottomGroup, ivBack,
                    ivVip, topContainer, tvBottomRight, tvLocation, tvSave, tvTitle, tvWaterMark,
                    videoViewer);
        }
        // The failing int id is turned into its resource name so the message says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
