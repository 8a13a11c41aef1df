/*
 * Gives typed, named access to the four child views of the activity_paint layout, whose root is a
 * FrameLayout. inflate and inflateWithParent inflate that layout and pass the tree to bind. bind
 * looks the children up in order and throws on the first one missing, so a returned instance never
 * holds a missing view.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.wms.paint.PaintView;

public final class ActivityPaintBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    /**
     * Read from the paint ID. The view there must be a PaintView from com.beltetec.wms.paint or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final PaintView paintView;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final TextView completeText;

    public ActivityPaintBinding(@NonNull FrameLayout rootView, @NonNull PaintView paint, @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvComplete) {
        this.root = rootView;
        this.paintView = paint;
        this.cancelText = tvCancel;
        this.clearText = tvClear;
        this.completeText = tvComplete;
    }

    @NonNull
    public static ActivityPaintBinding bind(@NonNull View rootView) {
        // If paint is found but tv_clear is not, id is R.id.tv_clear when the chain ends, and that
        // name appears in the exception.
        int id = R.id.paint;
        PaintView paint = ViewBindings.findChildViewById(rootView, id);
        if (paint != null) {
            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_clear;
                TextView tvClear = ViewBindings.findChildViewById(rootView, id);
                if (tvClear != null) {
                    id = R.id.tv_complete;
                    TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
                    if (tvComplete != null) {
                        // rootView must be a FrameLayout, matching getRoot's return type; this
                        // cast is reached only after all four children are found.
                        return new ActivityPaintBinding((FrameLayout) rootView, paint, tvCancel, tvClear, tvComplete);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static ActivityPaintBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_paint, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
