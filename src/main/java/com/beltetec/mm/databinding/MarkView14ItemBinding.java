/*
 * Binds the mark_view_14_item layout, a LinearLayoutCompat root holding one FontTextView that is
 * found by the atvAddItem id and stored as addItemText.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.FontTextView;

public final class MarkView14ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final FontTextView addItemText;

    public MarkView14ItemBinding(@NonNull final LinearLayoutCompat rootView,
                                 @NonNull final FontTextView atvAddItem) {
        this.rootLayout = rootView;
        this.addItemText = atvAddItem;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MarkView14ItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkView14ItemBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent) {
        // Uses the parent only for layout params and adds the view afterwards, so attachToParent
        // true requires a non-null parent.
        final View root = inflater.inflate(R.layout.mark_view_14_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkView14ItemBinding bind(@NonNull final View rootView) {
        int id;
        missingId:
        {
            id = R.id.atvAddItem;
            // The only lookup, so a missing atvAddItem is the sole way to reach the exception
            // below.
            final FontTextView atvAddItem = ViewBindings.findChildViewById(rootView, id);
            if (atvAddItem == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // LinearLayoutCompat.
            return new MarkView14ItemBinding((LinearLayoutCompat) rootView, atvAddItem);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
