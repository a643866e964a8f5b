/*
 * Binds R.layout.activity_sources to typed fields: a floating action button, a list, an
 * empty-state text and a toolbar under a CoordinatorLayout root. Code that creates the views goes
 * through inflate, which hands the root to bind. bind resolves the four children by id and returns
 * a binding only when all of them exist.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivitySourcesBinding implements ViewBinding {
    private final CoordinatorLayout rootView;

    public final FloatingActionButton fabAddSource;

    public final RecyclerView recyclerSources;

    public final TextView textEmpty;

    public final Toolbar toolbar;

    private ActivitySourcesBinding(CoordinatorLayout rootView, FloatingActionButton fabAddSource,
            RecyclerView recyclerSources, TextView textEmpty, Toolbar toolbar) {
        this.rootView = rootView;
        this.fabAddSource = fabAddSource;
        this.recyclerSources = recyclerSources;
        this.textEmpty = textEmpty;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout that bind received, not a new view.
     */
    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false.
     */
    public static @NonNull ActivitySourcesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivitySourcesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout's own root. With true it would return
        // parent, and bind would then cast and search the parent instead.
        View root = inflater.inflate(R.layout.activity_sources, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivitySourcesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Each step sets id before its lookup, so after a break id names the view that failed. For
        // example, it is R.id.recyclerSources when fabAddSource was found and the list was not.
        missingId: {
            id = R.id.fabAddSource;
            FloatingActionButton fabAddSource = ViewBindings.findChildViewById(rootView, id);
            if (fabAddSource == null) {
                break missingId;
            }

            id = R.id.recyclerSources;
            RecyclerView recyclerSources = ViewBindings.findChildViewById(rootView, id);
            if (recyclerSources == null) {
                break missingId;
            }

            id = R.id.textEmpty;
            TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textEmpty == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySourcesBinding((CoordinatorLayout) rootView, fabAddSource, recyclerSources, textEmpty,
                    toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view therefore surfaces as NullPointerException at bind time rather than
        // later, at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
