/*
 * Binds the views of the item_mark_28_real_normal layout to typed final fields, so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, which looks up each
 * required child by id and only then builds the holder. As a result, an instance exists only once
 * every view has been found. The object keeps no state beyond these view references, and getRoot
 * returns the outer ConstraintLayout that was inflated or passed to bind.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.Alignment2;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark28RealNormalBinding implements ViewBinding {
    /**
     * The view handed to bind. It is a different object from the root field, which holds a
     * descendant found by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final LinearLayout takerLayout;

    /**
     * getRoot returns rootView, never this field, so use rootView when adding the item to a
     * parent.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Alignment2 keyText;

    @NonNull
    public final FontTextView mmText;

    @NonNull
    public final FontTextView mm1Text;

    @NonNull
    public final Alignment2 takerText;

    @NonNull
    public final FontTextView takerValueText;

    @NonNull
    public final FontTextView valueText;

    public ItemMark28RealNormalBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clNormal, @NonNull LinearLayout clTaker,
            @NonNull ConstraintLayout rootView2, @NonNull Alignment2 tvKey, @NonNull FontTextView tvMm, @NonNull FontTextView tvMm1,
            @NonNull Alignment2 tvTaker, @NonNull FontTextView tvTakerValue, @NonNull FontTextView tvValue) {
        this.rootView = rootView;
        this.normalLayout = clNormal;
        this.takerLayout = clTaker;
        this.root = rootView2;
        this.keyText = tvKey;
        this.mmText = tvMm;
        this.mm1Text = tvMm1;
        this.takerText = tvTaker;
        this.takerValueText = tvTakerValue;
        this.valueText = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark28RealNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed so the inflater can build layout params for the root from it.
     * attachToRoot stays false so the call returns this layout's root rather than the parent, and
     * attaching is done by hand below.
     */
    @NonNull
    public static ItemMark28RealNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mark_28_real_normal, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark28RealNormalBinding bind(@NonNull View rootView) {
        // Each lookup stores its id here first, so when a check breaks out of the block this value
        // names the view that was missing.
        int id;
        // A break skips the return and falls through to the exception. Lookups run in field order,
        // so if both tv_key and tv_value were absent, only tv_key would be reported.
        missingId: {
            id = R.id.cl_normal;
            LinearLayout clNormal = ViewBindings.findChildViewById(rootView, id);
            if (clNormal == null) {
                break missingId;
            }

            id = R.id.cl_taker;
            LinearLayout clTaker = ViewBindings.findChildViewById(rootView, id);
            if (clTaker == null) {
                break missingId;
            }

            // a nested view with the id root_view, not the binding's root itself
            id = R.id.root_view;
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_key;
            Alignment2 tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_mm;
            FontTextView tvMm = ViewBindings.findChildViewById(rootView, id);
            if (tvMm == null) {
                break missingId;
            }

            id = R.id.tv_mm1;
            FontTextView tvMm1 = ViewBindings.findChildViewById(rootView, id);
            if (tvMm1 == null) {
                break missingId;
            }

            id = R.id.tv_taker;
            Alignment2 tvTaker = ViewBindings.findChildViewById(rootView, id);
            if (tvTaker == null) {
                break missingId;
            }

            id = R.id.tv_taker_value;
            FontTextView tvTakerValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTakerValue == null) {
                break missingId;
            }

            id = R.id.tv_value;
            FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemMark28RealNormalBinding((ConstraintLayout) rootView, clNormal, clTaker, root, tvKey, tvMm, tvMm1, tvTaker,
                    tvTakerValue, tvValue);
        }
        // getResourceName gives the fully qualified name, so a missing cl_taker appears in the
        // message as package:id/cl_taker.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
