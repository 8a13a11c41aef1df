/*
 * Holds typed references to the line image, key text and value text of the item_mark_2 layout,
 * under a ConstraintLayout root. Inflation goes through bind, which resolves the three children by
 * id in that order. It then either returns a filled holder or throws an exception naming the first
 * absent view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.AlignmentTextView;
import com.beltetec.mm.widget.FontTextView;

public final class ItemMark2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView lineImage;

    @NonNull
    public final AlignmentTextView keyText;

    @NonNull
    public final FontTextView valueText;

    /**
     * Takes the views without checking them; bind is the path that ensures each one is present.
     */
    public ItemMark2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine, @NonNull AlignmentTextView tvKey,
            @NonNull FontTextView tvValue) {
        this.rootView = rootView;
        this.lineImage = ivLine;
        this.keyText = tvKey;
        this.valueText = tvValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so this call returns the item's own root, while the parent
        // still supplies layout params; attaching is done below.
        View root = inflater.inflate(R.layout.item_mark_2, parent, false);
        if (attachToParent) {
            // Only valid when a parent was given, because this dereferences it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark2Binding bind(@NonNull View rootView) {
        int id;
        // A break from this block means a lookup returned null, and id then holds that view's id
        // for the message below.
        missingId: {
            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tv_key;
            AlignmentTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                break missingId;
            }

            id = R.id.tv_value;
            FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemMark2Binding((ConstraintLayout) rootView, ivLine, tvKey, tvValue);
        }
        // If only tv_value is absent, the message ends with id/tv_value, because iv_line and
        // tv_key were already found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
