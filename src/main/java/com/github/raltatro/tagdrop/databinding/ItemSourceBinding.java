/*
 * Wraps the card layout for one source entry and exposes three image buttons (refresh, menu, map
 * toggle) and five text views (disabled label, entry count, last fetched, name, URL). Either
 * inflate method builds the view and passes it to bind, which resolves all eight children. The
 * lookups run in a fixed order, and the first child not found ends the search with an exception
 * that carries its resource name. A returned binding always has all nine views set, and none of
 * them change afterwards.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * View binding for {@link R.layout#item_source}.
 */
public final class ItemSourceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton buttonRefreshSource;

  @NonNull
  public final ImageButton buttonSourceMenu;

  @NonNull
  public final ImageButton buttonToggleMap;

  @NonNull
  public final TextView textSourceDisabledLabel;

  @NonNull
  public final TextView textSourceEntryCount;

  @NonNull
  public final TextView textSourceLastFetched;

  @NonNull
  public final TextView textSourceName;

  @NonNull
  public final TextView textSourceUrl;

  /**
   * Private, so bind is the only way to get an instance; every argument has already been checked
   * for null there.
   */
  private ItemSourceBinding(@NonNull CardView rootView,
      @NonNull ImageButton buttonRefreshSource, @NonNull ImageButton buttonSourceMenu,
      @NonNull ImageButton buttonToggleMap, @NonNull TextView textSourceDisabledLabel,
      @NonNull TextView textSourceEntryCount, @NonNull TextView textSourceLastFetched,
      @NonNull TextView textSourceName, @NonNull TextView textSourceUrl) {
    this.rootView = rootView;
    this.buttonRefreshSource = buttonRefreshSource;
    this.buttonSourceMenu = buttonSourceMenu;
    this.buttonToggleMap = buttonToggleMap;
    this.textSourceDisabledLabel = textSourceDisabledLabel;
    this.textSourceEntryCount = textSourceEntryCount;
    this.textSourceLastFetched = textSourceLastFetched;
    this.textSourceName = textSourceName;
    this.textSourceUrl = textSourceUrl;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without the layout params a parent would supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so that this call returns the root and not the
    // parent; the root is added to the parent only if asked. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.item_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSourceBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the ID being searched. If, for instance, the first seven
    // children are found but textSourceUrl is not, the break leaves id at textSourceUrl's ID and
    // the message names it.
    int id;
    missingId: {
      id = R.id.buttonRefreshSource;
      // findChildViewById searches the children of rootView by ID and yields null when nothing
      // matches.
      ImageButton buttonRefreshSource = ViewBindings.findChildViewById(rootView, id);
      if (buttonRefreshSource == null) {
        break missingId;
      }

      id = R.id.buttonSourceMenu;
      ImageButton buttonSourceMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonSourceMenu == null) {
        break missingId;
      }

      id = R.id.buttonToggleMap;
      ImageButton buttonToggleMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonToggleMap == null) {
        break missingId;
      }

      id = R.id.textSourceDisabledLabel;
      TextView textSourceDisabledLabel = ViewBindings.findChildViewById(rootView, id);
      if (textSourceDisabledLabel == null) {
        break missingId;
      }

      id = R.id.textSourceEntryCount;
      TextView textSourceEntryCount = ViewBindings.findChildViewById(rootView, id);
      if (textSourceEntryCount == null) {
        break missingId;
      }

      id = R.id.textSourceLastFetched;
      TextView textSourceLastFetched = ViewBindings.findChildViewById(rootView, id);
      if (textSourceLastFetched == null) {
        break missingId;
      }

      id = R.id.textSourceName;
      TextView textSourceName = ViewBindings.findChildViewById(rootView, id);
      if (textSourceName == null) {
        break missingId;
      }

      id = R.id.textSourceUrl;
      TextView textSourceUrl = ViewBindings.findChildViewById(rootView, id);
      if (textSourceUrl == null) {
        break missingId;
      }

      // Reached only after all eight lookups return views; the root itself must be a CardView or
      // the cast throws.
      return new ItemSourceBinding((CardView) rootView, buttonRefreshSource, buttonSourceMenu,
          buttonToggleMap, textSourceDisabledLabel, textSourceEntryCount, textSourceLastFetched,
          textSourceName, textSourceUrl);
    }
    // Runs only when a break left the block; the numeric ID is converted to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
