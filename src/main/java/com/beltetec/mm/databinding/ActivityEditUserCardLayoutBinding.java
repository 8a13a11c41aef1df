/*
 * Binds the views of the activity_edit_user_card_layout layout to typed, final fields so callers
 * can reach them without their own lookups. Both inflate overloads build the view tree and then
 * hand it to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws on the first id it cannot find. The constructor sets every field once, and
 * getRoot hands back the root so it can be shown.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gcssloop.widget.RCFrameLayout;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * Holds one reference per bound view plus the root; nothing changes after construction, so one
 * instance stays tied to the tree it was bound from.
 */
public final class ActivityEditUserCardLayoutBinding implements ViewBinding {
    /**
     * This is the same object passed to bind, cast to LinearLayout, so the layout's root element
     * must be a LinearLayout or bind fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RCFrameLayout cardView;

    @NonNull
    public final ImageView head;

    @NonNull
    public final ImageView headAdd;

    @NonNull
    public final ImageView headClose;

    @NonNull
    public final LinearLayout headGroup;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final EditText name;

    @NonNull
    public final LinearLayout nameGroup;

    @NonNull
    public final EditText phone;

    @NonNull
    public final LinearLayout phoneGroup;

    @NonNull
    public final EditText phoneModel;

    @NonNull
    public final LinearLayout phoneModelGroup;

    /**
     * Looked up under R.id.statusbar; the field name and the id differ in case, so searching the
     * layout for "statusBar" finds nothing.
     */
    @NonNull
    public final StatusBarLayout statusBar;

    /**
     * switchHead through switchTeam are five SwitchCompat views, each looked up by its own
     * switch_* id in bind.
     */
    @NonNull
    public final SwitchCompat switchHead;

    @NonNull
    public final SwitchCompat switchName;

    @NonNull
    public final SwitchCompat switchPhone;

    @NonNull
    public final SwitchCompat switchPhoneModel;

    @NonNull
    public final SwitchCompat switchTeam;

    @NonNull
    public final EditText team;

    @NonNull
    public final LinearLayout teamGroup;

    @NonNull
    public final TextView tvSave;

    public ActivityEditUserCardLayoutBinding(@NonNull LinearLayout rootView, @NonNull RCFrameLayout cardView,
            @NonNull ImageView head, @NonNull ImageView headAdd, @NonNull ImageView headClose,
            @NonNull LinearLayout headGroup, @NonNull ImageView ivBack, @NonNull EditText name,
            @NonNull LinearLayout nameGroup, @NonNull EditText phone, @NonNull LinearLayout phoneGroup,
            @NonNull EditText phoneModel, @NonNull LinearLayout phoneModelGroup, @NonNull StatusBarLayout statusBar,
            @NonNull SwitchCompat switchHead, @NonNull SwitchCompat switchName, @NonNull SwitchCompat switchPhone,
            @NonNull SwitchCompat switchPhoneModel, @NonNull SwitchCompat switchTeam, @NonNull EditText team,
            @NonNull LinearLayout teamGroup, @NonNull TextView tvSave) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.head = head;
        this.headAdd = headAdd;
        this.headClose = headClose;
        this.headGroup = headGroup;
        this.ivBack = ivBack;
        this.name = name;
        this.nameGroup = nameGroup;
        this.phone = phone;
        this.phoneGroup = phoneGroup;
        this.phoneModel = phoneModel;
        this.phoneModelGroup = phoneModelGroup;
        this.statusBar = statusBar;
        this.switchHead = switchHead;
        this.switchName = switchName;
        this.switchPhone = switchPhone;
        this.switchPhoneModel = switchPhoneModel;
        this.switchTeam = switchTeam;
        this.team = team;
        this.teamGroup = teamGroup;
        this.tvSave = tvSave;
    }

    /**
     * The return type is narrowed from View to LinearLayout, so callers get the root's
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root gets no layout params generated from a
     * parent container.
     */
    @NonNull
    public static ActivityEditUserCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true with a null parent makes parent.addView throw a
     * NullPointerException.
     */
    @NonNull
    public static ActivityEditUserCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build the root's layout params from it;
        // attaching is always false here and is done by hand below.
        View root = inflater.inflate(R.layout.activity_edit_user_card_layout, parent, false);
        // The view is added before binding, but bind searches only under root, so the lookups give
        // the same result either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks 21 child ids in declaration order and needs all of them; it either returns a fully
     * filled binding or throws, so it never returns null.
     */
    @NonNull
    public static ActivityEditUserCardLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up; a missing view breaks out to the error below.
        int id;
        // Example: if card_view is found but head is not, the break happens while id equals
        // R.id.head, so the error below names head, and no later id is checked.
        missingId: {
            id = R.id.card_view;
            // findChildViewById is generic, so the cast to RCFrameLayout happens at this
            // assignment; a view with this id but of another class raises a ClassCastException
            // here instead of giving null.
            RCFrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.head;
            ImageView head = ViewBindings.findChildViewById(rootView, id);
            if (head == null) {
                break missingId;
            }

            id = R.id.head_add;
            ImageView headAdd = ViewBindings.findChildViewById(rootView, id);
            if (headAdd == null) {
                break missingId;
            }

            id = R.id.head_close;
            ImageView headClose = ViewBindings.findChildViewById(rootView, id);
            if (headClose == null) {
                break missingId;
            }

            id = R.id.head_group;
            LinearLayout headGroup = ViewBindings.findChildViewById(rootView, id);
            if (headGroup == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.name_group;
            LinearLayout nameGroup = ViewBindings.findChildViewById(rootView, id);
            if (nameGroup == null) {
                break missingId;
            }

            id = R.id.phone;
            EditText phone = ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            id = R.id.phone_group;
            LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
            if (phoneGroup == null) {
                break missingId;
            }

            id = R.id.phone_model;
            EditText phoneModel = ViewBindings.findChildViewById(rootView, id);
            if (phoneModel == null) {
                break missingId;
            }

            id = R.id.phone_model_group;
            LinearLayout phoneModelGroup = ViewBindings.findChildViewById(rootView, id);
            if (phoneModelGroup == null) {
                break missingId;
            }

            id = R.id.statusbar;
            StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.switch_head;
            SwitchCompat switchHead = ViewBindings.findChildViewById(rootView, id);
            if (switchHead == null) {
                break missingId;
            }

            id = R.id.switch_name;
            SwitchCompat switchName = ViewBindings.findChildViewById(rootView, id);
            if (switchName == null) {
                break missingId;
            }

            id = R.id.switch_phone;
            SwitchCompat switchPhone = ViewBindings.findChildViewById(rootView, id);
            if (switchPhone == null) {
                break missingId;
            }

            id = R.id.switch_phone_model;
            SwitchCompat switchPhoneModel = ViewBindings.findChildViewById(rootView, id);
            if (switchPhoneModel == null) {
                break missingId;
            }

            id = R.id.switch_team;
            SwitchCompat switchTeam = ViewBindings.findChildViewById(rootView, id);
            if (switchTeam == null) {
                break missingId;
            }

            id = R.id.team;
            EditText team = ViewBindings.findChildViewById(rootView, id);
            if (team == null) {
                break missingId;
            }

            id = R.id.team_group;
            LinearLayout teamGroup = ViewBindings.findChildViewById(rootView, id);
            if (teamGroup == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            // The root cast runs only after all 21 lookups succeed, so a layout with a
            // non-LinearLayout root fails here rather than with the missing-view message.
            return new ActivityEditUserCardLayoutBinding((LinearLayout) rootView, cardView, head, headAdd,
                    headClose, headGroup, ivBack, name, nameGroup, phone, phoneGroup, phoneModel,
                    phoneModelGroup, statusBar, switchHead, switchName, switchPhone, switchPhoneModel,
                    switchTeam, team, teamGroup, tvSave);
        }
        // getResourceName turns the int id into a readable "package:type/entry" name for the
        // message, for example one ending in id/head.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so a layout that has lost a
        // required view fails at bind time and not at a later field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
