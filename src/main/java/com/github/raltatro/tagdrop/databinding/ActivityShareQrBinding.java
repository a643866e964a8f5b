/*
 * Binds the layout R.layout.activity_share_qr to typed fields: a button, a checkbox, an image, two
 * texts and a toolbar under a LinearLayout root. inflate creates the views and passes the root to
 * bind. bind finds each child by id and either builds the binding with all six or throws naming
 * the first one absent.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

public final class ActivityShareQrBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set only by the constructor, so it refers to one view
     * for the binding's whole life.
     */
    public final Button buttonPause;

    public final CheckBox checkAddParity;

    public final ImageView imageQr;

    public final TextView textLabel;

    public final TextView textProgress;

    public final Toolbar toolbar;

    /**
     * Private: instances come only from bind, which has already checked every argument for null.
     */
    private ActivityShareQrBinding(LinearLayout rootView, Button buttonPause, CheckBox checkAddParity,
            ImageView imageQr, TextView textLabel, TextView textProgress, Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonPause = buttonPause;
        this.checkAddParity = checkAddParity;
        this.imageQr = imageQr;
        this.textLabel = textLabel;
        this.textProgress = textProgress;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true adds the new root to parent after inflating. false leaves it detached,
     * though a non-null parent still shapes its layout params.
     */
    public static @NonNull ActivityShareQrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_share_qr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as all six ids exist below it. The order
     * of the checks decides which id the error names when several are absent.
     */
    public static @NonNull ActivityShareQrBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.buttonPause;
            Button buttonPause = ViewBindings.findChildViewById(rootView, id);
            if (buttonPause == null) {
                break missingId;
            }

            id = R.id.checkAddParity;
            CheckBox checkAddParity = ViewBindings.findChildViewById(rootView, id);
            if (checkAddParity == null) {
                break missingId;
            }

            id = R.id.imageQr;
            ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
            if (imageQr == null) {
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

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivityShareQrBinding((LinearLayout) rootView, buttonPause, checkAddParity, imageQr, textLabel,
                    textProgress, toolbar);
        }
        // Turns the numeric id into its resource name for the message, for example the name of
        // imageQr when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
