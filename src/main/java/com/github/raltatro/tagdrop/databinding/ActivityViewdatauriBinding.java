/*
 * Binds R.layout.activity_viewdatauri to thirteen typed fields under a LinearLayout root: three
 * buttons, seven texts, a WebView, a nested LinearLayout and a toolbar. inflate creates the view
 * tree and passes its root to bind. bind finds every child by id in a fixed order and either
 * constructs the binding with all thirteen or throws naming the first id it could not find.
 * Callers then reach the views through the public final fields, which the private constructor sets
 * once.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

public final class ActivityViewdatauriBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button actionChip;

    public final TextView guessedTypeBanner;

    /**
     * The WebView in this layout. Like every field, it is non-null once bind has returned.
     */
    public final WebView htmldisp;

    public final Button previewButtonOpen;

    public final Button previewButtonSave;

    public final TextView previewIcon;

    public final TextView previewMessage;

    /**
     * A LinearLayout found by id like the leaf views. It lies below the root and is a different
     * view from rootView, even though both have the same type.
     */
    public final LinearLayout previewPanel;

    public final TextView previewSubtitle;

    public final TextView previewTitle;

    public final TextView textReplies;

    public final TextView textReplyTo;

    public final Toolbar toolbar;

    /**
     * Does no checks of its own: bind is the only caller and passes only non-null views.
     */
    private ActivityViewdatauriBinding(LinearLayout rootView, Button actionChip, TextView guessedTypeBanner,
            WebView htmldisp, Button previewButtonOpen, Button previewButtonSave, TextView previewIcon,
            TextView previewMessage, LinearLayout previewPanel, TextView previewSubtitle, TextView previewTitle,
            TextView textReplies, TextView textReplyTo, Toolbar toolbar) {
        this.rootView = rootView;
        this.actionChip = actionChip;
        this.guessedTypeBanner = guessedTypeBanner;
        this.htmldisp = htmldisp;
        this.previewButtonOpen = previewButtonOpen;
        this.previewButtonSave = previewButtonSave;
        this.previewIcon = previewIcon;
        this.previewMessage = previewMessage;
        this.previewPanel = previewPanel;
        this.previewSubtitle = previewSubtitle;
        this.previewTitle = previewTitle;
        this.textReplies = textReplies;
        this.textReplyTo = textReplyTo;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching; the root is returned detached for the caller to place.
     */
    public static @NonNull ActivityViewdatauriBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityViewdatauriBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root even when parent is set. With
        // true it would return parent, which bind would then cast and search instead.
        View root = inflater.inflate(R.layout.activity_viewdatauri, parent, false);
        // When true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Thirteen lookups run in field order, and the first null one breaks out with id still set to
     * it. For example, if the first six are found and previewMessage is not, id is
     * R.id.previewMessage and the last six are never searched for.
     */
    public static @NonNull ActivityViewdatauriBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.actionChip;
            Button actionChip = ViewBindings.findChildViewById(rootView, id);
            if (actionChip == null) {
                break missingId;
            }

            id = R.id.guessedTypeBanner;
            TextView guessedTypeBanner = ViewBindings.findChildViewById(rootView, id);
            if (guessedTypeBanner == null) {
                break missingId;
            }

            id = R.id.htmldisp;
            WebView htmldisp = ViewBindings.findChildViewById(rootView, id);
            if (htmldisp == null) {
                break missingId;
            }

            id = R.id.previewButtonOpen;
            Button previewButtonOpen = ViewBindings.findChildViewById(rootView, id);
            if (previewButtonOpen == null) {
                break missingId;
            }

            id = R.id.previewButtonSave;
            Button previewButtonSave = ViewBindings.findChildViewById(rootView, id);
            if (previewButtonSave == null) {
                break missingId;
            }

            id = R.id.previewIcon;
            TextView previewIcon = ViewBindings.findChildViewById(rootView, id);
            if (previewIcon == null) {
                break missingId;
            }

            id = R.id.previewMessage;
            TextView previewMessage = ViewBindings.findChildViewById(rootView, id);
            if (previewMessage == null) {
                break missingId;
            }

            id = R.id.previewPanel;
            LinearLayout previewPanel = ViewBindings.findChildViewById(rootView, id);
            if (previewPanel == null) {
                break missingId;
            }

            id = R.id.previewSubtitle;
            TextView previewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (previewSubtitle == null) {
                break missingId;
            }

            id = R.id.previewTitle;
            TextView previewTitle = ViewBindings.findChildViewById(rootView, id);
            if (previewTitle == null) {
                break missingId;
            }

            id = R.id.textReplies;
            TextView textReplies = ViewBindings.findChildViewById(rootView, id);
            if (textReplies == null) {
                break missingId;
            }

            id = R.id.textReplyTo;
            TextView textReplyTo = ViewBindings.findChildViewById(rootView, id);
            if (textReplyTo == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new ActivityViewdatauriBinding((LinearLayout) rootView, actionChip, guessedTypeBanner, htmldisp,
                    previewButtonOpen, previewButtonSave, previewIcon, previewMessage, previewPanel, previewSubtitle,
                    previewTitle, textReplies, textReplyTo, toolbar);
        }
        // getResourceName yields text of the form "<package>:id/previewMessage". That text is
        // appended to the fixed message before the exception is thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
