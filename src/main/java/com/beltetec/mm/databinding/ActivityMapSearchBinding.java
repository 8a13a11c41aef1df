/*
 * Gives typed, named access to the views of the activity_map_search layout. A caller gets an
 * instance from inflate or inflateWithParent, which inflate the layout and then call bind, or
 * calls bind directly on a tree it already holds. bind checks seven IDs in a fixed order and
 * throws on the first one absent, so every field of a returned binding refers to a view inside
 * root.
 */
package com.beltetec.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beltetec.mm.R;
import com.beltetec.mm.widget.StatusBarLayout;

/**
 * searchBar is read from ll_search, searchResults from rv_search and searchHistory from
 * rv_search_history, so the field names cannot be used to find the layout IDs.
 */
public final class ActivityMapSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final StatusBarLayout searchBar;
    @NonNull
    public final RecyclerView searchResults;
    @NonNull
    public final RecyclerView searchHistory;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView historyText;

    public ActivityMapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
                                     @NonNull ImageView ivClear,
                                     @NonNull StatusBarLayout llSearch,
                                     @NonNull RecyclerView rvSearch,
                                     @NonNull RecyclerView rvSearchHistory,
                                     @NonNull TextView tvCancel,
                                     @NonNull TextView tvHistory) {
        this.root = rootView;
        this.searchInput = etSearch;
        this.clearIcon = ivClear;
        this.searchBar = llSearch;
        this.searchResults = rvSearch;
        this.searchHistory = rvSearchHistory;
        this.cancelText = tvCancel;
        this.historyText = tvHistory;
    }

    @NonNull
    public static ActivityMapSearchBinding bind(@NonNull View rootView) {
        // Lookups stop at the first null, and because id is reassigned before each lookup, the
        // exception below names exactly that view. For example, it names R.id.iv_clear when
        // et_search exists but iv_clear does not.
        int id = R.id.et_search;
        EditText et_search = ViewBindings.findChildViewById(rootView, id);
        if (et_search != null) {
            id = R.id.iv_clear;
            ImageView iv_clear = ViewBindings.findChildViewById(rootView, id);
            if (iv_clear != null) {
                id = R.id.ll_search;
                StatusBarLayout ll_search = ViewBindings.findChildViewById(rootView, id);
                if (ll_search != null) {
                    id = R.id.rv_search;
                    RecyclerView rv_search = ViewBindings.findChildViewById(rootView, id);
                    if (rv_search != null) {
                        id = R.id.rv_search_history;
                        RecyclerView rv_search_history = ViewBindings.findChildViewById(rootView, id);
                        if (rv_search_history != null) {
                            // activity_paint also uses tv_cancel, but findChildViewById searches
                            // only the views under rootView, so the two layouts do not interfere.
                            id = R.id.tv_cancel;
                            TextView tv_cancel = ViewBindings.findChildViewById(rootView, id);
                            if (tv_cancel != null) {
                                id = R.id.tv_history;
                                TextView tv_history = ViewBindings.findChildViewById(rootView, id);
                                if (tv_history != null) {
                                    // Argument order must match the constructor's parameters.
                                    // searchResults and searchHistory share the RecyclerView type,
                                    // so swapping them would compile and bind the wrong lists.
                                    return new ActivityMapSearchBinding((ConstraintLayout) rootView, et_search, iv_clear, ll_search, rv_search, rv_search_history, tv_cancel, tv_history);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of the ID, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied to any container at
        // inflate time.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public static ActivityMapSearchBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; any attachment is done by the addView call
        // below, so bind runs on the finished tree either way.
        View root = inflater.inflate(R.layout.activity_map_search, parent, false);
        if (attachToParent) {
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
