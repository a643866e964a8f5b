/*
 * Inflates the dialog_cbor_debug layout, or takes a view that is already inflated, and wraps its
 * ScrollView root with the one TextView found by id inside it. Both inflate overloads end in bind,
 * which is the only place a binding is built. A layout whose text view lacks the expected id
 * therefore fails there with a NullPointerException that names that id.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * ViewBinding implementation for the CBOR debug dialog layout.
 */
public final class DialogCborDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView textCborDump;

  private DialogCborDebugBinding(@NonNull ScrollView rootView, @NonNull TextView textCborDump) {
    this.rootView = rootView;
    this.textCborDump = textCborDump;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCborDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCborDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root,
    // while the add below stays under this method's control. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_cbor_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCborDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.textCborDump;
      TextView textCborDump = ViewBindings.findChildViewById(rootView, id);
      if (textCborDump == null) {
        break missingId;
      }

      return new DialogCborDebugBinding((ScrollView) rootView, textCborDump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
