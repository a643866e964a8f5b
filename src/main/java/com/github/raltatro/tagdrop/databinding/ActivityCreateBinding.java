/*
 * Holds typed references to the 21 views of the activity_create layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the inflate overloads or hands
 * an already inflated root to bind. Both paths end in bind, which finds every required view by id
 * in a fixed order. bind then builds the binding through the private constructor, or throws on the
 * first view it cannot find. Once built, the object only exposes those final references and the
 * root, so it holds no state beyond the view tree it was made from.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is final and assigned only in the constructor, so it keeps pointing at
   * the view from the bound tree for the binding's whole lifetime.
   */
  @NonNull
  public final Button buttonExportIdentity;

  @NonNull
  public final Button buttonGenerate;

  @NonNull
  public final Button buttonImportIdentity;

  @NonNull
  public final Button buttonPrint;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final Button buttonWriteNfc;

  @NonNull
  public final CheckBox checkCompress;

  @NonNull
  public final CheckBox checkSign;

  @NonNull
  public final TextInputEditText editContent;

  @NonNull
  public final TextInputEditText editFilename;

  @NonNull
  public final TextInputEditText editHint;

  @NonNull
  public final TextInputEditText editIcon;

  @NonNull
  public final TextInputEditText editSignerLabel;

  @NonNull
  public final ImageView imageQr;

  /**
   * Looked up by its own id like every other field, so this container and the identity buttons are
   * separate references even if the buttons sit inside it.
   */
  @NonNull
  public final LinearLayout layoutIdentityButtons;

  @NonNull
  public final TextInputLayout layoutSignerLabel;

  @NonNull
  public final Spinner spinnerMime;

  @NonNull
  public final TextView textCacheId;

  @NonNull
  public final TextView textIdentityNote;

  @NonNull
  public final TextView textUri;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after all 21 lookups succeeded, which is what lets every parameter be
   * marked non-null.
   */
  private ActivityCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonExportIdentity, @NonNull Button buttonGenerate,
      @NonNull Button buttonImportIdentity, @NonNull Button buttonPrint, @NonNull Button buttonShare,
      @NonNull Button buttonWriteNfc, @NonNull CheckBox checkCompress, @NonNull CheckBox checkSign,
      @NonNull TextInputEditText editContent, @NonNull TextInputEditText editFilename,
      @NonNull TextInputEditText editHint, @NonNull TextInputEditText editIcon,
      @NonNull TextInputEditText editSignerLabel, @NonNull ImageView imageQr,
      @NonNull LinearLayout layoutIdentityButtons, @NonNull TextInputLayout layoutSignerLabel,
      @NonNull Spinner spinnerMime, @NonNull TextView textCacheId, @NonNull TextView textIdentityNote,
      @NonNull TextView textUri, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonExportIdentity = buttonExportIdentity;
    this.buttonGenerate = buttonGenerate;
    this.buttonImportIdentity = buttonImportIdentity;
    this.buttonPrint = buttonPrint;
    this.buttonShare = buttonShare;
    this.buttonWriteNfc = buttonWriteNfc;
    this.checkCompress = checkCompress;
    this.checkSign = checkSign;
    this.editContent = editContent;
    this.editFilename = editFilename;
    this.editHint = editHint;
    this.editIcon = editIcon;
    this.editSignerLabel = editSignerLabel;
    this.imageQr = imageQr;
    this.layoutIdentityButtons = layoutIdentityButtons;
    this.layoutSignerLabel = layoutSignerLabel;
    this.spinnerMime = spinnerMime;
    this.textCacheId = textCacheId;
    this.textIdentityNote = textIdentityNote;
    this.textUri = textUri;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded; inflating with true would return parent
    // instead of the layout root, and bind must receive the layout root to find its children and
    // cast it.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    // Callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id local tracks whichever lookup is in progress, so a break out of this block leaves it
    // naming the missing view; if buttonPrint is absent, id ends as R.id.buttonPrint and the
    // lookups from buttonShare onward never run.
    missingId: {
      id = R.id.buttonExportIdentity;
      Button buttonExportIdentity = ViewBindings.findChildViewById(rootView, id);
      if (buttonExportIdentity == null) {
        break missingId;
      }

      id = R.id.buttonGenerate;
      Button buttonGenerate = ViewBindings.findChildViewById(rootView, id);
      if (buttonGenerate == null) {
        break missingId;
      }

      id = R.id.buttonImportIdentity;
      Button buttonImportIdentity = ViewBindings.findChildViewById(rootView, id);
      if (buttonImportIdentity == null) {
        break missingId;
      }

      id = R.id.buttonPrint;
      Button buttonPrint = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrint == null) {
        break missingId;
      }

      id = R.id.buttonShare;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.buttonWriteNfc;
      Button buttonWriteNfc = ViewBindings.findChildViewById(rootView, id);
      if (buttonWriteNfc == null) {
        break missingId;
      }

      // The view's class comes from the declared local: a view with this id that is not a CheckBox
      // fails at this assignment with a ClassCastException rather than breaking out.
      id = R.id.checkCompress;
      CheckBox checkCompress = ViewBindings.findChildViewById(rootView, id);
      if (checkCompress == null) {
        break missingId;
      }

      id = R.id.checkSign;
      CheckBox checkSign = ViewBindings.findChildViewById(rootView, id);
      if (checkSign == null) {
        break missingId;
      }

      id = R.id.editContent;
      TextInputEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editFilename;
      TextInputEditText editFilename = ViewBindings.findChildViewById(rootView, id);
      if (editFilename == null) {
        break missingId;
      }

      id = R.id.editHint;
      TextInputEditText editHint = ViewBindings.findChildViewById(rootView, id);
      if (editHint == null) {
        break missingId;
      }

      id = R.id.editIcon;
      TextInputEditText editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.editSignerLabel;
      TextInputEditText editSignerLabel = ViewBindings.findChildViewById(rootView, id);
      if (editSignerLabel == null) {
        break missingId;
      }

      id = R.id.imageQr;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.layoutIdentityButtons;
      LinearLayout layoutIdentityButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentityButtons == null) {
        break missingId;
      }

      id = R.id.layoutSignerLabel;
      TextInputLayout layoutSignerLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignerLabel == null) {
        break missingId;
      }

      id = R.id.spinnerMime;
      Spinner spinnerMime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMime == null) {
        break missingId;
      }

      id = R.id.textCacheId;
      TextView textCacheId = ViewBindings.findChildViewById(rootView, id);
      if (textCacheId == null) {
        break missingId;
      }

      id = R.id.textIdentityNote;
      TextView textIdentityNote = ViewBindings.findChildViewById(rootView, id);
      if (textIdentityNote == null) {
        break missingId;
      }

      id = R.id.textUri;
      TextView textUri = ViewBindings.findChildViewById(rootView, id);
      if (textUri == null) {
        break missingId;
      }

      // toolbar is checked last, so it is reported only when every earlier view was found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityCreateBinding((LinearLayout) rootView, buttonExportIdentity, buttonGenerate,
          buttonImportIdentity, buttonPrint, buttonShare, buttonWriteNfc, checkCompress, checkSign,
          editContent, editFilename, editHint, editIcon, editSignerLabel, imageQr,
          layoutIdentityButtons, layoutSignerLabel, spinnerMime, textCacheId, textIdentityNote,
          textUri, toolbar);
    }
    // Converts the failing id into its full resource name, such as
    // "com.github.raltatro.tagdrop:id/toolbar", so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
