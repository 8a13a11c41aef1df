/*
 * Gives typed, named access to the views of the activity_map layout, so screen code can reach them
 * without repeated lookups. inflate and inflateWithParent build the layout and pass the new tree
 * to bind, and bind can also be called on a tree that already exists. bind resolves seven child
 * IDs one after another and throws as soon as one is absent, so any instance it returns has every
 * field set. The fields are final and filled once by the constructor.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * Field names do not follow the layout IDs: searchBar comes from rl_search, searchClickArea from
 * rl_search_click, cancelText from tv_map_cancel and searchText from tv_map_search.
 */
public final class ActivityMapBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView resetLocateIcon;
    @NonNull
    public final ImageView searchIcon;
    /**
     * bind reads the map_view child into this TextureMapView type, so a different widget class
     * under that ID ends in ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    public final StatusBarLayout searchBar;
    @NonNull
    public final RelativeLayout searchClickArea;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView searchText;

    /**
     * Stores the arguments as given with no checks, so a binding built directly skips the lookups
     * and type checks done in bind.
     */
    public ActivityMapBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ImageView ivResetLocate,
                               @NonNull ImageView ivSearch,
                               @NonNull TextureMapView mapView,
                               @NonNull StatusBarLayout rlSearch,
                               @NonNull RelativeLayout rlSearchClick,
                               @NonNull TextView tvMapCancel,
                               @NonNull TextView tvMapSearch) {
        this.root = rootView;
        this.resetLocateIcon = ivResetLocate;
        this.searchIcon = ivSearch;
        this.mapView = mapView;
        this.searchBar = rlSearch;
        this.searchClickArea = rlSearchClick;
        this.cancelText = tvMapCancel;
        this.searchText = tvMapSearch;
    }

    @NonNull
    public static ActivityMapBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, and when a lookup yields null the nested ifs are
        // left with id unchanged, which is the name reported below. For example, if
        // iv_reset_locate and iv_search are found but map_view is absent, id stays at
        // R.id.map_view.
        int id = R.id.iv_reset_locate;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null when nothing matches.
        ImageView ivResetLocate = ViewBindings.findChildViewById(rootView, id);
        if (ivResetLocate != null) {
            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch != null) {
                id = R.id.map_view;
                TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
                if (mapView != null) {
                    id = R.id.rl_search;
                    StatusBarLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
                    if (rlSearch != null) {
                        id = R.id.rl_search_click;
                        RelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
                        if (rlSearchClick != null) {
                            id = R.id.tv_map_cancel;
                            TextView tvMapCancel = ViewBindings.findChildViewById(rootView, id);
                            if (tvMapCancel != null) {
                                id = R.id.tv_map_search;
                                TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
                                if (tvMapSearch != null) {
                                    // The root cast runs only after all seven children are found;
                                    // a root that is not a ConstraintLayout throws
                                    // ClassCastException here.
                                    return new ActivityMapBinding((ConstraintLayout) rootView, ivResetLocate, ivSearch, mapView, rlSearch, rlSearchClick, tvMapCancel, tvMapSearch);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static ActivityMapBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the root's layout parameters be built for
        // that parent without adding it; attaching happens below only when requested.
        View root = inflater.inflate(R.layout.activity_map, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
