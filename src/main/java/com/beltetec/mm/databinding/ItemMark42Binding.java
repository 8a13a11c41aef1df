/*
 * Binds the six required children of the item_mark_42 layout under its ConstraintLayout root: left
 * and right images, two LinearLayouts, and location and remember text views. Both inflate
 * overloads end in bind, which looks up each child by id in field order. bind returns a holder
 * only after every lookup has succeeded. If a lookup fails, it throws with the first missing id's
 * name, so callers never see a binding with absent views.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark42Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final FontTextView locationText;

    @NonNull
    public final FontTextView rememberText;

    /**
     * Assigns the views without checking them; only bind ensures each is present.
     */
    public ItemMark42Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull LinearLayout llContainer, @NonNull LinearLayout llLocation, @NonNull FontTextView tvLocation,
            @NonNull FontTextView tvRemember) {
        this.rootView = rootView;
        this.leftImage = ivLeft;
        this.rightImage = ivRight;
        this.containerLayout = llContainer;
        this.locationLayout = llLocation;
        this.locationText = tvLocation;
        this.rememberText = tvRemember;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark42Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root has no container layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark42Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the item root; the parent, when given,
        // only supplies layout params.
        View root = inflater.inflate(R.layout.item_mark_42, parent, false);
        if (attachToParent) {
            // Dereferences parent, so attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark42Binding bind(@NonNull View rootView) {
        // Set before every lookup so the code after the labeled block knows which view was
        // missing.
        int id;
        // Lookups stop at the first null. If both ll_container and tv_remember are absent, only
        // ll_container is named because it is checked earlier.
        missingId: {
            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_location;
            LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.tv_location;
            FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_remember;
            FontTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
            if (tvRemember == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; a different root type
            // throws ClassCastException.
            return new ItemMark42Binding((ConstraintLayout) rootView, ivLeft, ivRight, llContainer, llLocation, tvLocation,
                    tvRemember);
        }
        // getResourceName turns the numeric id into its qualified name, for example
        // package:id/tv_location.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
