/*
 * Mirrors ItemMark31NormalBinding for the item_mark_31_title layout, but types the value view as a
 * plain TextView. Inflation routes through bind, which finds tv_value under the ConstraintLayout
 * root or throws naming it.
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

public final class ItemMark31TitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView valueText;

    /**
     * No checks are made here; bind is the path that guarantees the value view exists.
     */
    public ItemMark31TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.valueText = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark31TitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params until it is placed in a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark31TitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attachToRoot false keeps the item root as the
        // returned view.
        View root = inflater.inflate(R.layout.item_mark_31_title, parent, false);
        if (attachToParent) {
            // This dereferences parent, so a true flag needs a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark31TitleBinding bind(@NonNull View rootView) {
        int id;
        // tv_value is the only lookup, so a break here always names that id.
        missingId: {
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast throws if the layout root is not a ConstraintLayout.
            return new ItemMark31TitleBinding((ConstraintLayout) rootView, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
