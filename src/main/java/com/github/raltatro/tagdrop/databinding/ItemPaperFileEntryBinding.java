/*
 * Binds the item_paper_file_entry layout: a CardView root holding a remove button, a compress
 * checkbox, two text inputs and a spinner, each required and found by id. Callers get a binding
 * from inflate, which builds the tree, or from bind, which wraps a tree that already exists. Both
 * end in the same lookup sequence, which throws NullPointerException on the first absent id. The
 * binding holds references only: text typed into the inputs and the spinner's selection stay in
 * the views and are read through the fields.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * ViewBinding implementation for the file-entry row layout.
 */
public final class ItemPaperFileEntryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonRemoveFile;

  @NonNull
  public final CheckBox checkFileCompress;

  @NonNull
  public final TextInputEditText editFileContent;

  @NonNull
  public final TextInputEditText editFileSlug;

  @NonNull
  public final Spinner spinnerFileMime;

  private ItemPaperFileEntryBinding(@NonNull CardView rootView,
      @NonNull Button buttonRemoveFile, @NonNull CheckBox checkFileCompress,
      @NonNull TextInputEditText editFileContent, @NonNull TextInputEditText editFileSlug,
      @NonNull Spinner spinnerFileMime) {
    this.rootView = rootView;
    this.buttonRemoveFile = buttonRemoveFile;
    this.checkFileCompress = checkFileCompress;
    this.editFileContent = editFileContent;
    this.editFileSlug = editFileSlug;
    this.spinnerFileMime = spinnerFileMime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperFileEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new card detached, so a container must add getRoot() before the card is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperFileEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_paper_file_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperFileEntryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups run in field order. For example, if only spinnerFileMime is absent, the first
    // four succeed, id is left at R.id.spinnerFileMime, and the message names that resource.
    missingId: {
      id = R.id.buttonRemoveFile;
      Button buttonRemoveFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonRemoveFile == null) {
        break missingId;
      }

      id = R.id.checkFileCompress;
      CheckBox checkFileCompress = ViewBindings.findChildViewById(rootView, id);
      if (checkFileCompress == null) {
        break missingId;
      }

      id = R.id.editFileContent;
      TextInputEditText editFileContent = ViewBindings.findChildViewById(rootView, id);
      if (editFileContent == null) {
        break missingId;
      }

      id = R.id.editFileSlug;
      TextInputEditText editFileSlug = ViewBindings.findChildViewById(rootView, id);
      if (editFileSlug == null) {
        break missingId;
      }

      id = R.id.spinnerFileMime;
      Spinner spinnerFileMime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFileMime == null) {
        break missingId;
      }

      // All five children are non-null here, and the root cast requires a CardView.
      return new ItemPaperFileEntryBinding((CardView) rootView, buttonRemoveFile, checkFileCompress,
          editFileContent, editFileSlug, spinnerFileMime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
