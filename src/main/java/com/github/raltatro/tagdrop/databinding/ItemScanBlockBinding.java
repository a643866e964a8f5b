/*
 * Binds the card of one scan block, exposing its check, icon and slug text views. Inflation
 * creates the view from the layout resource, attaches it by hand only when asked, and then
 * delegates to bind. bind resolves the three children in order and throws, naming the first one it
 * cannot find. A returned instance therefore always holds four non-null views.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * View binding for {@link R.layout#item_scan_block}.
 */
public final class ItemScanBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textCheck;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView textSlug;

  private ItemScanBlockBinding(@NonNull CardView rootView, @NonNull TextView textCheck,
      @NonNull TextView textIcon, @NonNull TextView textSlug) {
    this.rootView = rootView;
    this.textCheck = textCheck;
    this.textIcon = textIcon;
    this.textSlug = textSlug;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScanBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root is neither attached nor given a parent's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScanBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the new root; when attachToParent is true the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_scan_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScanBlockBinding bind(@NonNull View rootView) {
    // The labeled block exits early on the first missing child; id still holds that child's ID,
    // which the code after the block uses.
    int id;
    missingId: {
      id = R.id.textCheck;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      id = R.id.textIcon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.textSlug;
      TextView textSlug = ViewBindings.findChildViewById(rootView, id);
      if (textSlug == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout root is not a CardView.
      return new ItemScanBlockBinding((CardView) rootView, textCheck, textIcon, textSlug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
