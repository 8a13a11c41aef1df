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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

/**
 * Holds one reference per bound view plus the root; every field is final and is set only by the
 * constructor.
 */
public final class ActivityEditUserCardViewLayoutBinding implements ViewBinding {
    /**
     * The object passed to bind, cast to LinearLayout, so this layout's root element has to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout group1;

    @NonNull
    public final LinearLayout group2;

    /**
     * group2Item1 is a FontTextView while group2Item2 and group2Item3 are plain TextView; a change
     * to either type in the layout needs the matching field type changed here.
     */
    @NonNull
    public final FontTextView group2Item1;

    @NonNull
    public final TextView group2Item2;

    @NonNull
    public final TextView group2Item3;

    @NonNull
    public final FrameLayout headGroup;

    /**
     * Fields ending in 1 are bound from ids ending in _1, for example headGroup1 from
     * R.id.head_group_1, so each pair refers to two separate views.
     */
    @NonNull
    public final FrameLayout headGroup1;

    @NonNull
    public final FrameLayout noHeadImageGroup;

    @NonNull
    public final FrameLayout noHeadImageGroup1;

    @NonNull
    public final FontTextView noHeadImageUser;

    @NonNull
    public final FontTextView noHeadImageUser1;

    @NonNull
    public final ImageView userHead;

    @NonNull
    public final ImageView userHead1;

    @NonNull
    public final RCFrameLayout userHeadGroup;

    @NonNull
    public final RCFrameLayout userHeadGroup1;

    @NonNull
    public final FontTextView userName;

    @NonNull
    public final TextView userPhone;

    @NonNull
    public final TextView userPhoneModel;

    @NonNull
    public final TextView userTeam;

    /**
     * Assigns the 20 references unchanged and without null checks; only bind makes sure none of
     * them is missing.
     */
    public ActivityEditUserCardViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull FontTextView group2Item1,
            @NonNull TextView group2Item2, @NonNull TextView group2Item3, @NonNull FrameLayout headGroup,
            @NonNull FrameLayout headGroup1, @NonNull FrameLayout noHeadImageGroup,
            @NonNull FrameLayout noHeadImageGroup1, @NonNull FontTextView noHeadImageUser,
            @NonNull FontTextView noHeadImageUser1, @NonNull ImageView userHead,
            @NonNull ImageView userHead1, @NonNull RCFrameLayout userHeadGroup,
            @NonNull RCFrameLayout userHeadGroup1, @NonNull FontTextView userName,
            @NonNull TextView userPhone, @NonNull TextView userPhoneModel,
            @NonNull TextView userTeam) {
        this.rootView = rootView;
        this.group1 = group1;
        this.group2 = group2;
        this.group2Item1 = group2Item1;
        this.group2Item2 = group2Item2;
        this.group2Item3 = group2Item3;
        this.headGroup = headGroup;
        this.headGroup1 = headGroup1;
        this.noHeadImageGroup = noHeadImageGroup;
        this.noHeadImageGroup1 = noHeadImageGroup1;
        this.noHeadImageUser = noHeadImageUser;
        this.noHeadImageUser1 = noHeadImageUser1;
        this.userHead = userHead;
        this.userHead1 = userHead1;
        this.userHeadGroup = userHeadGroup;
        this.userHeadGroup1 = userHeadGroup1;
        this.userName = userName;
        this.userPhone = userPhone;
        this.userPhoneModel = userPhoneModel;
        this.userTeam = userTeam;
    }

    /**
     * Narrowed return type, so the root is usable as a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attaching.
     */
    @NonNull
    public static ActivityEditUserCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since the view is added with parent.addView
     * after inflating.
     */
    @NonNull
    public static ActivityEditUserCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always false for the inflater itself; the parent only supplies layout
        // params, and attaching happens manually so bind still gets the layout's own root back.
        View root = inflater.inflate(R.layout.activity_edit_user_card_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires all 19 child ids; on success every field is non-null, and on the first failed
     * lookup it throws instead of returning.
     */
    @NonNull
    public static ActivityEditUserCardViewLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view breaks out to the error below.
        int id;
        // Leaving this block by break skips the return, so control reaches the error lines only
        // when a lookup gave null; for example, a missing user_head_1 stops the scan there and
        // names that id.
        missingId: {
            id = R.id.group1;
            LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.group2_item1;
            // The generic lookup casts at assignment, so a view with this id that is not a
            // FontTextView raises a ClassCastException rather than the missing-view error.
            FontTextView group2Item1 = ViewBindings.findChildViewById(rootView, id);
            if (group2Item1 == null) {
                break missingId;
            }

            id = R.id.group2_item2;
            TextView group2Item2 = ViewBindings.findChildViewById(rootView, id);
            if (group2Item2 == null) {
                break missingId;
            }

            id = R.id.group2_item3;
            TextView group2Item3 = ViewBindings.findChildViewById(rootView, id);
            if (group2Item3 == null) {
                break missingId;
            }

            id = R.id.head_group;
            FrameLayout headGroup = ViewBindings.findChildViewById(rootView, id);
            if (headGroup == null) {
                break missingId;
            }

            id = R.id.head_group_1;
            FrameLayout headGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (headGroup1 == null) {
                break missingId;
            }

            id = R.id.no_head_image_group;
            FrameLayout noHeadImageGroup = ViewBindings.findChildViewById(rootView, id);
            if (noHeadImageGroup == null) {
                break missingId;
            }

            id = R.id.no_head_image_group_1;
            FrameLayout noHeadImageGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (noHeadImageGroup1 == null) {
                break missingId;
            }

            id = R.id.no_head_image_user;
            FontTextView noHeadImageUser = ViewBindings.findChildViewById(rootView, id);
            if (noHeadImageUser == null) {
                break missingId;
            }

            id = R.id.no_head_image_user_1;
            FontTextView noHeadImageUser1 = ViewBindings.findChildViewById(rootView, id);
            if (noHeadImageUser1 == null) {
                break missingId;
            }

            id = R.id.user_head;
            ImageView userHead = ViewBindings.findChildViewById(rootView, id);
            if (userHead == null) {
                break missingId;
            }

            id = R.id.user_head_1;
            ImageView userHead1 = ViewBindings.findChildViewById(rootView, id);
            if (userHead1 == null) {
                break missingId;
            }

            id = R.id.user_head_group;
            RCFrameLayout userHeadGroup = ViewBindings.findChildViewById(rootView, id);
            if (userHeadGroup == null) {
                break missingId;
            }

            id = R.id.user_head_group_1;
            RCFrameLayout userHeadGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (userHeadGroup1 == null) {
                break missingId;
            }

            id = R.id.user_name;
            FontTextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_phone;
            TextView userPhone = ViewBindings.findChildViewById(rootView, id);
            if (userPhone == null) {
                break missingId;
            }

            id = R.id.user_phone_model;
            TextView userPhoneModel = ViewBindings.findChildViewById(rootView, id);
            if (userPhoneModel == null) {
                break missingId;
            }

            id = R.id.user_team;
            TextView userTeam = ViewBindings.findChildViewById(rootView, id);
            if (userTeam == null) {
                break missingId;
            }

            // The root cast to LinearLayout comes after every lookup, so a wrong root type shows
            // up only once all children are found.
            return new ActivityEditUserCardViewLayoutBinding((LinearLayout) rootView, group1, group2,
                    group2Item1, group2Item2, group2Item3, headGroup, headGroup1, noHeadImageGroup,
                    noHeadImageGroup1, noHeadImageUser, noHeadImageUser1, userHead, userHead1,
                    userHeadGroup, userHeadGroup1, userName, userPhone, userPhoneModel, userTeam);
        }
        // Resolves the failing id to its resource name so the message says which view is missing,
        // for example one ending in id/user_team.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with an exception keeps the non-null promise of every field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
