/*
 * Binds R.layout.activity_spec to a WebView and a toolbar under a LinearLayout root. inflate
 * creates the view tree and calls bind, which finds both children by id and throws if either is
 * absent. A returned binding therefore always holds both views.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

public final class ActivitySpecBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final WebView specWebView;

    public final Toolbar toolbar;

    private ActivitySpecBinding(LinearLayout rootView, WebView specWebView, Toolbar toolbar) {
        this.rootView = rootView;
        this.specWebView = specWebView;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivitySpecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so layout params can still come from parent, then attaches only
     * when asked. parent must be non-null in that case.
     */
    public static @NonNull ActivitySpecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_spec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivitySpecBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // With two lookups, a missing specWebView is reported even if toolbar is also absent,
        // since the first failure leaves the block.
        missingId: {
            id = R.id.specWebView;
            WebView specWebView = ViewBindings.findChildViewById(rootView, id);
            if (specWebView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other type throws
            // ClassCastException here.
            return new ActivitySpecBinding((LinearLayout) rootView, specWebView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
