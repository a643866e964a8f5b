/*
 * Binds the layout R.layout.activity_retained_keys to typed fields: a list, an empty-state text
 * and a toolbar, found by id under a CoordinatorLayout root. inflate builds the view tree and then
 * calls bind. bind either returns a binding with every field filled or throws before construction.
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

public final class ActivityRetainedKeysBinding implements ViewBinding {
    /**
     * Must be a CoordinatorLayout at the top of the layout, because bind casts the passed view to
     * that type.
     */
    private final CoordinatorLayout rootView;

    public final RecyclerView recyclerKeys;

    public final TextView textEmpty;

    public final Toolbar toolbar;

    private ActivityRetainedKeysBinding(CoordinatorLayout rootView, RecyclerView recyclerKeys, TextView textEmpty,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.recyclerKeys = recyclerKeys;
        this.textEmpty = textEmpty;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent: the root stays detached and gets no layout params from a parent.
     */
    public static @NonNull ActivityRetainedKeysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityRetainedKeysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_retained_keys, parent, false);
        // Attaches only when asked. parent must then be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityRetainedKeysBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Three lookups run in the order recyclerKeys, textEmpty, toolbar. If textEmpty is absent,
        // id holds R.id.textEmpty and toolbar is never searched for.
        missingId: {
            id = R.id.recyclerKeys;
            RecyclerView recyclerKeys = ViewBindings.findChildViewById(rootView, id);
            if (recyclerKeys == null) {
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

            // Reached only after all three views were found, so each public field is non-null.
            return new ActivityRetainedKeysBinding((CoordinatorLayout) rootView, recyclerKeys, textEmpty, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
