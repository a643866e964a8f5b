/*
 * Binds the fragment_map layout: a FrameLayout root holding a button, an osmdroid MapView and a
 * text view, all found by id and all required. Either inflate overload builds the views and hands
 * the root to bind. bind fails with NullPointerException on the first id it cannot find; otherwise
 * it fixes the three child references for the life of the binding.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

import org.osmdroid.views.MapView;

/**
 * ViewBinding implementation for the map fragment layout.
 */
public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonEnableLocation;

  /**
   * Holds the osmdroid MapView found under R.id.map. The lookup returns whatever view carries that
   * id, and the declared type is MapView. A layout with a different kind of view under that id
   * therefore fails at the assignment in bind with ClassCastException.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final TextView textEmpty;

  private FragmentMapBinding(@NonNull FrameLayout rootView,
      @NonNull Button buttonEnableLocation, @NonNull MapView map, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.buttonEnableLocation = buttonEnableLocation;
    this.map = map;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonEnableLocation;
      Button buttonEnableLocation = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnableLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast requires a
      // FrameLayout.
      return new FragmentMapBinding((FrameLayout) rootView, buttonEnableLocation, map, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
