/*
 * Holds typed references to the views of the activity_create_paper layout, whose root is a
 * LinearLayout. Inflating goes through inflate and then bind, while a root that already exists can
 * go straight to bind. bind fetches each required view by id in a fixed order and builds the
 * binding only when every one is present. Otherwise it throws, naming the first view it could not
 * find. The object keeps only final references plus the root and exposes nothing mutable of its
 * own.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreatePaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddFile;

  @NonNull
  public final Button buttonGeneratePaper;

  @NonNull
  public final Button buttonPrintPaper;

  @NonNull
  public final CheckBox checkAddParity;

  /**
   * Both containers are LinearLayouts found by id; the binding holds no references to their
   * children, so views added to them later are reached through the container itself.
   */
  @NonNull
  public final LinearLayout containerFiles;

  @NonNull
  public final LinearLayout containerQrGrid;

  @NonNull
  public final TextInputEditText editPaperLabel;

  @NonNull
  public final TextInputEditText editPaperSet;

  @NonNull
  public final TextInputEditText editPaperSlug;

  @NonNull
  public final TextView textRootHash;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind, after every lookup has returned non-null.
   */
  private ActivityCreatePaperBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddFile, @NonNull Button buttonGeneratePaper,
      @NonNull Button buttonPrintPaper, @NonNull CheckBox checkAddParity,
      @NonNull LinearLayout containerFiles, @NonNull LinearLayout containerQrGrid,
      @NonNull TextInputEditText editPaperLabel, @NonNull TextInputEditText editPaperSet,
      @NonNull TextInputEditText editPaperSlug, @NonNull TextView textRootHash,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddFile = buttonAddFile;
    this.buttonGeneratePaper = buttonGeneratePaper;
    this.buttonPrintPaper = buttonPrintPaper;
    this.checkAddParity = checkAddParity;
    this.containerFiles = containerFiles;
    this.containerQrGrid = containerQrGrid;
    this.editPaperLabel = editPaperLabel;
    this.editPaperSet = editPaperSet;
    this.editPaperSlug = editPaperSlug;
    this.textRootHash = textRootHash;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreatePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreatePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is always false here so the
    // returned view is the layout root itself, which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_create_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreatePaperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup and not after, so on a break it names the view that
    // returned null; with editPaperSet missing, id is R.id.editPaperSet and the message reports
    // that name even if later views are also absent.
    missingId: {
      id = R.id.buttonAddFile;
      Button buttonAddFile = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddFile == null) {
        break missingId;
      }

      id = R.id.buttonGeneratePaper;
      Button buttonGeneratePaper = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneratePaper == null) {
        break missingId;
      }

      id = R.id.buttonPrintPaper;
      Button buttonPrintPaper = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrintPaper == null) {
        break missingId;
      }

      id = R.id.checkAddParity;
      CheckBox checkAddParity = ViewBindings.findChildViewById(rootView, id);
      if (checkAddParity == null) {
        break missingId;
      }

      id = R.id.containerFiles;
      LinearLayout containerFiles = ViewBindings.findChildViewById(rootView, id);
      if (containerFiles == null) {
        break missingId;
      }

      id = R.id.containerQrGrid;
      LinearLayout containerQrGrid = ViewBindings.findChildViewById(rootView, id);
      if (containerQrGrid == null) {
        break missingId;
      }

      id = R.id.editPaperLabel;
      TextInputEditText editPaperLabel = ViewBindings.findChildViewById(rootView, id);
      if (editPaperLabel == null) {
        break missingId;
      }

      id = R.id.editPaperSet;
      TextInputEditText editPaperSet = ViewBindings.findChildViewById(rootView, id);
      if (editPaperSet == null) {
        break missingId;
      }

      id = R.id.editPaperSlug;
      TextInputEditText editPaperSlug = ViewBindings.findChildViewById(rootView, id);
      if (editPaperSlug == null) {
        break missingId;
      }

      id = R.id.textRootHash;
      TextView textRootHash = ViewBindings.findChildViewById(rootView, id);
      if (textRootHash == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only after all 11 views were found; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCreatePaperBinding((LinearLayout) rootView, buttonAddFile,
          buttonGeneratePaper, buttonPrintPaper, checkAddParity, containerFiles, containerQrGrid,
          editPaperLabel, editPaperSet, editPaperSlug, textRootHash, toolbar);
    }
    // The message carries the full resource name, such as
    // "com.github.raltatro.tagdrop:id/textRootHash", not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
