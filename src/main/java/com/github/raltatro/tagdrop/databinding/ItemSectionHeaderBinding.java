/*
 * Binds a layout whose root is itself the header TextView, so there are no children to search. The
 * root is the one bound view.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.raltatro.tagdrop.R;

/**
 * View binding for {@link R.layout#item_section_header}.
 */
public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textSectionHeader;

  /**
   * rootView and textSectionHeader are the same TextView instance, because bind passes the root in
   * both positions.
   */
  private ItemSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textSectionHeader) {
    this.rootView = rootView;
    this.textSectionHeader = textSectionHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // This explicit check means a null root throws here, with the message "rootView", before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout root is a TextView.
    TextView textSectionHeader = (TextView) rootView;

    return new ItemSectionHeaderBinding((TextView) rootView, textSectionHeader);
  }
}
