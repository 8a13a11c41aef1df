/*
 * Binds the key and value text views of the item_mark_30 layout, whose root is a ConstraintLayout.
 * The key uses AlignmentTextView, while the value is a plain TextView. bind checks both by id, key
 * first, and throws with the missing id's name if either is absent, so a returned binding always
 * carries both views.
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
import com.beltetec.mm.widget.AlignmentTextView;

public final class ItemMark30Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AlignmentTextView keyText;

    @NonNull
    public final TextView valueText;

    public ItemMark30Binding(@NonNull ConstraintLayout rootView, @NonNull AlignmentTextView tvKey, @NonNull TextView tvValue) {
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
    public static ItemMark30Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container until it is added
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark30Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but with attachToRoot false makes this call return the item
        // root; attachment is done by hand below.
        View root = inflater.inflate(R.layout.item_mark_30, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark30Binding bind(@NonNull View rootView) {
        // Tracks the id currently being looked up so the failure path after the block can name it.
        int id;
        missingId: {
            id = R.id.tv_key;
            AlignmentTextView tvKey = ViewBindings.findChildViewById(rootView, id);
            if (tvKey == null) {
                // Skipping to the throw here means the tv_value lookup never runs.
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // Succeeds only when the root is a ConstraintLayout; otherwise the cast throws.
            return new ItemMark30Binding((ConstraintLayout) rootView, tvKey, tvValue);
        }
        // getResourceName turns the int id back into its qualified name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
