/*
 * Holds the card view of one retained key entry together with its delete button and three text
 * views. The layout is inflated either standalone or under a parent, and the result always goes
 * through bind. bind resolves the four children in a fixed order: button, date, hint, prefix. It
 * throws on the first child that is absent, and no binding is built unless all four are present.
 * The fields are final and set once, in the constructor.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * View binding for {@link R.layout#item_retained_key}.
 */
public final class ItemRetainedKeyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonDeleteKey;

  @NonNull
  public final TextView textKeyDate;

  @NonNull
  public final TextView textKeyHint;

  @NonNull
  public final TextView textKeyPrefix;

  private ItemRetainedKeyBinding(@NonNull CardView rootView, @NonNull Button buttonDeleteKey,
      @NonNull TextView textKeyDate, @NonNull TextView textKeyHint,
      @NonNull TextView textKeyPrefix) {
    this.rootView = rootView;
    this.buttonDeleteKey = buttonDeleteKey;
    this.textKeyDate = textKeyDate;
    this.textKeyHint = textKeyHint;
    this.textKeyPrefix = textKeyPrefix;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetainedKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds it to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRetainedKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately lets the method keep the inflated root instead of the parent that an
    // attaching inflate returns. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_retained_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRetainedKeyBinding bind(@NonNull View rootView) {
    // Each lookup first writes its ID into id, which lets the shared failure path after the block
    // name exactly the child that was not found.
    int id;
    missingId: {
      id = R.id.buttonDeleteKey;
      Button buttonDeleteKey = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteKey == null) {
        break missingId;
      }

      id = R.id.textKeyDate;
      TextView textKeyDate = ViewBindings.findChildViewById(rootView, id);
      if (textKeyDate == null) {
        break missingId;
      }

      id = R.id.textKeyHint;
      TextView textKeyHint = ViewBindings.findChildViewById(rootView, id);
      if (textKeyHint == null) {
        break missingId;
      }

      id = R.id.textKeyPrefix;
      TextView textKeyPrefix = ViewBindings.findChildViewById(rootView, id);
      if (textKeyPrefix == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the layout's root element to
      // be a CardView.
      return new ItemRetainedKeyBinding((CardView) rootView, buttonDeleteKey, textKeyDate,
          textKeyHint, textKeyPrefix);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
