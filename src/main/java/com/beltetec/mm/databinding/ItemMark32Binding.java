/*
 * Binds the item_mark_32 layout, whose only required child is a KeyAlignmentTextView content view
 * under a ConstraintLayout root. The inflate overloads delegate to bind, which looks up tv_content
 * by id and either returns the holder or throws a NullPointerException with the id's resource
 * name.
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
import com.beltetec.mm.widget.KeyAlignmentTextView;

public final class ItemMark32Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final KeyAlignmentTextView contentText;

    /**
     * The content view is stored unchecked; bind is what ensures it is non-null.
     */
    public ItemMark32Binding(@NonNull ConstraintLayout rootView, @NonNull KeyAlignmentTextView tvContent) {
        this.rootView = rootView;
        this.contentText = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark32Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark32Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself; the parent only shapes
        // layout params.
        View root = inflater.inflate(R.layout.item_mark_32, parent, false);
        if (attachToParent) {
            // A true flag with a null parent fails here, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark32Binding bind(@NonNull View rootView) {
        int id;
        // The only exit from this block besides the return is a missing tv_content.
        missingId: {
            id = R.id.tv_content;
            KeyAlignmentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout.
            return new ItemMark32Binding((ConstraintLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
