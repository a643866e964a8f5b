/*
 * Binds a layout whose whole content is a single Material Chip, which is also the root. Inflating
 * hands the new view to bind, which checks only that it is non-null and is a Chip. Callers
 * configure the chip through getRoot.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.raltatro.tagdrop.R;
import com.google.android.material.chip.Chip;

/**
 * View binding for {@link R.layout#item_tag_chip}.
 */
public final class ItemTagChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  private ItemTagChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagChipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the chip is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the chip itself comes back; it is added to parent
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_tag_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagChipBinding bind(@NonNull View rootView) {
    // Explicit null check: a null view throws here with the message "rootView" before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, so the only requirement is that the root be a Chip, or
    // this cast throws.
    return new ItemTagChipBinding((Chip) rootView);
  }
}
