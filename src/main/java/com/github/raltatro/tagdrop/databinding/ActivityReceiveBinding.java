/*
 * Binds the receive screen's layout to typed fields: it inflates the layout, finds a barcode
 * scanner view, two buttons, a text field, a list, a status text and a toolbar by id, and passes
 * them to a private constructor. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. Either way every field is set before the object exists, and the lookups
 * are never repeated later.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityReceiveBinding implements ViewBinding {
    /**
     * Top view of the layout. bind casts the given view to LinearLayout, so a layout whose top
     * element has another type fails there with ClassCastException.
     */
    private final LinearLayout rootView;

    public final DecoratedBarcodeView barcodeScanner;

    public final Button buttonClear;

    public final Button buttonPasteUri;

    public final EditText editPasteUri;

    public final RecyclerView recyclerScanBoard;

    public final TextView textStatus;

    public final Toolbar toolbar;

    private ActivityReceiveBinding(LinearLayout rootView, DecoratedBarcodeView barcodeScanner, Button buttonClear,
            Button buttonPasteUri, EditText editPasteUri, RecyclerView recyclerScanBoard, TextView textStatus,
            Toolbar toolbar) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.buttonClear = buttonClear;
        this.buttonPasteUri = buttonPasteUri;
        this.editPasteUri = editPasteUri;
        this.recyclerScanBoard = recyclerScanBoard;
        this.textStatus = textStatus;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same view bind was given, ready for setContentView or for adding to a parent.
     */
    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityReceiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag lets a parent supply layout params without attaching. Attaching by hand
        // below keeps the layout's own root as the view passed to bind, whereas inflating with
        // true would return the parent.
        View root = inflater.inflate(R.layout.activity_receive, parent, false);
        // A true flag needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first absent id raises NullPointerException naming that
     * id, so no binding with a null field is built. findChildViewById searches below rootView, not
     * rootView itself.
     */
    public static @NonNull ActivityReceiveBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.barcodeScanner;
            DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
            if (barcodeScanner == null) {
                break missingId;
            }

            id = R.id.buttonClear;
            Button buttonClear = ViewBindings.findChildViewById(rootView, id);
            if (buttonClear == null) {
                break missingId;
            }

            id = R.id.buttonPasteUri;
            Button buttonPasteUri = ViewBindings.findChildViewById(rootView, id);
            if (buttonPasteUri == null) {
                break missingId;
            }

            id = R.id.editPasteUri;
            EditText editPasteUri = ViewBindings.findChildViewById(rootView, id);
            if (editPasteUri == null) {
                break missingId;
            }

            id = R.id.recyclerScanBoard;
            RecyclerView recyclerScanBoard = ViewBindings.findChildViewById(rootView, id);
            if (recyclerScanBoard == null) {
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

            return new ActivityReceiveBinding((LinearLayout) rootView, barcodeScanner, buttonClear, buttonPasteUri,
                    editPasteUri, recyclerScanBoard, textStatus, toolbar);
        }
        // Gives a name such as "<package>:id/buttonClear" when barcodeScanner was found but
        // buttonClear was not, because id keeps the last value assigned before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
