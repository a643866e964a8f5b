/*
 * Binds the fragment_history layout: it inflates the layout or accepts a view, looks up six
 * required children by id, and holds them with the LinearLayout root in public final fields. Apart
 * from the layout and the RecyclerView id, the lookups follow the same order and rules as the
 * collections binding. bind is the only path to the private constructor, which just stores
 * references. The checks in bind are therefore what make the non-null annotations on the fields
 * hold.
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
 * ViewBinding implementation for the history screen.
 */
public final class FragmentHistoryBinding implements ViewBinding {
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
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textEmpty;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonRestoreEmpty, @NonNull ChipGroup chipGroupTags,
      @NonNull TextInputEditText editSearch, @NonNull LinearLayout emptyStateContainer,
      @NonNull RecyclerView recyclerHistory, @NonNull TextView textEmpty) {
    this.rootView = rootView;
    this.buttonRestoreEmpty = buttonRestoreEmpty;
    this.chipGroupTags = chipGroupTags;
    this.editSearch = editSearch;
    this.emptyStateContainer = emptyStateContainer;
    this.recyclerHistory = recyclerHistory;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is used only for layout params; attaching is done separately below. This way
    // bind always receives the inflated root itself, not the parent that inflate returns when
    // asked to attach.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if both editSearch and
    // textEmpty are missing, only editSearch is reported, because the break happens at the third
    // lookup and textEmpty is never searched for.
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

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      return new FragmentHistoryBinding((LinearLayout) rootView, buttonRestoreEmpty, chipGroupTags,
          editSearch, emptyStateContainer, recyclerHistory, textEmpty);
    }
    // getResourceName turns the stored numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
