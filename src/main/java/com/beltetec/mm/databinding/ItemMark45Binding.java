/*
 * Binds the item_mark_45 layout, whose root is a LinearLayout rather than a ConstraintLayout,
 * exposing an icon image and content, maohao and title text views. Inflation routes through bind,
 * which resolves the four children by id in that order. It either returns a holder with all of
 * them or throws naming the first one missing.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;

public final class ItemMark45Binding implements ViewBinding {
    /**
     * Typed as LinearLayout to match the layout's root, so getRoot also returns a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView maohaoText;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the arguments unchecked; bind is the path that guarantees they are non-null.
     */
    public ItemMark45Binding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView tvContent,
            @NonNull TextView tvMaohao, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.iconImage = icon;
        this.contentText = tvContent;
        this.maohaoText = tvMaohao;
        this.titleText = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMark45Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so no container layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMark45Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns this item's root rather than the parent; the
        // parent only shapes layout params.
        View root = inflater.inflate(R.layout.item_mark_45, parent, false);
        if (attachToParent) {
            // A true flag needs a non-null parent, because addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMark45Binding bind(@NonNull View rootView) {
        int id;
        // A break from this block means one lookup returned null, and id then holds that view's
        // id.
        missingId: {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_maohao;
            TextView tvMaohao = ViewBindings.findChildViewById(rootView, id);
            if (tvMaohao == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; a ConstraintLayout root
            // would throw here.
            return new ItemMark45Binding((LinearLayout) rootView, icon, tvContent, tvMaohao, tvTitle);
        }
        // The message carries the full resource name; if only tv_title is absent, it ends with
        // id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
