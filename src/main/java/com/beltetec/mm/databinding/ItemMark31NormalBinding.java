/*
 * Wraps the item_mark_31_normal layout and exposes its single FontTextView value view alongside
 * the ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which requires
 * that one child and throws if it is absent.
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
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark31NormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView valueText;

    /**
     * Stores both views without checks; use bind to get the presence guarantee.
     */
    public ItemMark31NormalBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView tvValue) {
        this.rootView = rootView;
        this.valueText = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark31NormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark31NormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this item's root, not the parent.
        View root = inflater.inflate(R.layout.item_mark_31_normal, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark31NormalBinding bind(@NonNull View rootView) {
        int id;
        // With only one lookup, any exit from this block reports tv_value.
        missingId: {
            id = R.id.tv_value;
            FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ItemMark31NormalBinding((ConstraintLayout) rootView, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
