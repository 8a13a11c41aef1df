/*
 * Holds plain TextView references for the key and value of the item_mark_3 layout under a
 * ConstraintLayout root. bind resolves tv_key and then tv_value, and throws naming the first one
 * it cannot find. A returned binding therefore always carries both views, and getRoot hands back
 * the outer layout.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemMark3Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView keyText;

    @NonNull
    public final TextView valueText;

    /**
     * Fields are filled straight from the arguments; only bind checks that they exist.
     */
    public ItemMark3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKey, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.keyText = tvKey;
        this.valueText = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark3Binding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with no attaching, so the root carries no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the item root, while the parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.item_mark_3, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark3Binding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the id that failed, such as
        // tv_value when only the value view is absent.
        missingId: {
            id = R.id.tv_key;
            TextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws if the layout root is not a ConstraintLayout.
            return new ItemMark3Binding((ConstraintLayout) rootView, tvKey, tvValue);
        }
        // The qualified resource name makes the message identify which view id is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
