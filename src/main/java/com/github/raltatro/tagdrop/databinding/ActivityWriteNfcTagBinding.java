/*
 * Binds R.layout.activity_write_nfc_tag to typed fields: two checkboxes, four texts and a toolbar
 * under a LinearLayout root. inflate creates the views and calls bind, which finds the seven
 * children by id in field order. It returns a binding only if all seven exist; otherwise it throws
 * NullPointerException carrying the resource name of the first one it could not find.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * Holds direct references set once and never re-queries the tree, so a view that later replaces
 * one of these in the layout is not seen through the fields.
 */
public final class ActivityWriteNfcTagBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox checkIncludeAppRecord;

    public final CheckBox checkIncludeStandardRecord;

    public final TextView textLabel;

    public final TextView textProgress;

    public final TextView textStandardRecordNote;

    public final TextView textStatus;

    public final Toolbar toolbar;

    private ActivityWriteNfcTagBinding(LinearLayout rootView, CheckBox checkIncludeAppRecord,
            CheckBox checkIncludeStandardRecord, TextView textLabel, TextView textProgress,
            TextView textStandardRecordNote, TextView textStatus, Toolbar toolbar) {
        this.rootView = rootView;
        this.checkIncludeAppRecord = checkIncludeAppRecord;
        this.checkIncludeStandardRecord = checkIncludeStandardRecord;
        this.textLabel = textLabel;
        this.textProgress = textProgress;
        this.textStandardRecordNote = textStandardRecordNote;
        this.textStatus = textStatus;
        this.toolbar = toolbar;
    }

    /**
     * Gives callers the LinearLayout root that bind was called with.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with a null parent and no attaching.
     */
    public static @NonNull ActivityWriteNfcTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityWriteNfcTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the branch below, so bind always searches the layout's own root
        // rather than parent, which inflate would return with true.
        View root = inflater.inflate(R.layout.activity_write_nfc_tag, parent, false);
        // With true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityWriteNfcTagBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Lookups stop at the first miss. If checkIncludeAppRecord and checkIncludeStandardRecord
        // are present but textLabel is not, id is R.id.textLabel and the other four are never
        // looked for.
        missingId: {
            id = R.id.checkIncludeAppRecord;
            CheckBox checkIncludeAppRecord = ViewBindings.findChildViewById(rootView, id);
            if (checkIncludeAppRecord == null) {
                break missingId;
            }

            id = R.id.checkIncludeStandardRecord;
            CheckBox checkIncludeStandardRecord = ViewBindings.findChildViewById(rootView, id);
            if (checkIncludeStandardRecord == null) {
                break missingId;
            }

            id = R.id.textLabel;
            TextView textLabel = ViewBindings.findChildViewById(rootView, id);
            if (textLabel == null) {
                break missingId;
            }

            id = R.id.textProgress;
            TextView textProgress = ViewBindings.findChildViewById(rootView, id);
            if (textProgress == null) {
                break missingId;
            }

            id = R.id.textStandardRecordNote;
            TextView textStandardRecordNote = ViewBindings.findChildViewById(rootView, id);
            if (textStandardRecordNote == null) {
                break missingId;
            }

            id = R.id.textStatus;
            TextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all seven views were found.
            return new ActivityWriteNfcTagBinding((LinearLayout) rootView, checkIncludeAppRecord,
                    checkIncludeStandardRecord, textLabel, textProgress, textStandardRecordNote, textStatus, toolbar);
        }
        // Converts the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
