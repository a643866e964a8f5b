/*
 * Inflates the fragment_collections layout or binds an existing view, then looks up six required
 * children by id and keeps them as final fields beside a LinearLayout root. The six children are a
 * button, a chip group, a text input, a container LinearLayout, a RecyclerView and a text view.
 * Callers reach the views through these fields instead of doing their own lookups. Each field is
 * non-null once a binding exists, because bind refuses to build one when any view is absent. Both
 * inflate overloads go through bind, so the lookup order and the error handling are the same
 * whichever entry point is used.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding implementation for the collections screen.
 */
public final class FragmentCollectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonRestoreEmpty;

  @NonNull
  public final ChipGroup chipGroupTags;

  @NonNull
  public final TextInputEditText editSearch;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final RecyclerView recyclerCollections;

  @NonNull
  public final TextView textEmpty;

  private FragmentCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRestoreEmpty, @NonNull ChipGroup chipGroupTags,
      @NonNull TextInputEditText editSearch, @NonNull LinearLayout emptyStateContainer,
      @NonNull RecyclerView recyclerCollections, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.buttonRestoreEmpty = buttonRestoreEmpty;
    this.chipGroupTags = chipGroupTags;
    this.editSearch = editSearch;
    this.emptyStateContainer = emptyStateContainer;
    this.recyclerCollections = recyclerCollections;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes have no container to build layout params
    // from, and nothing is attached, so the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The block is left with break on the first missing view, so id still holds that view's id,
    // and views later in the sequence are never checked. For example, if chipGroupTags is absent,
    // the button lookup succeeds, id becomes R.id.chipGroupTags and the break fires. The message
    // then ends with that resource's name, in the form package:id/chipGroupTags.
    missingId: {
      id = R.id.buttonRestoreEmpty;
      MaterialButton buttonRestoreEmpty = ViewBindings.findChildViewById(rootView, id);
      if (buttonRestoreEmpty == null) {
        break missingId;
      }

      id = R.id.chipGroupTags;
      ChipGroup chipGroupTags = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTags == null) {
        break missingId;
      }

      id = R.id.editSearch;
      TextInputEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.emptyStateContainer;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.recyclerCollections;
      RecyclerView recyclerCollections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCollections == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException, and only after every lookup has already succeeded.
      return new FragmentCollectionsBinding((LinearLayout) rootView, buttonRestoreEmpty,
          chipGroupTags, editSearch, emptyStateContainer, recyclerCollections, textEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
