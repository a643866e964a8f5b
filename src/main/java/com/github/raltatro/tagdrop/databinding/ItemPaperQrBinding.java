/*
 * Wraps the card layout for a paper QR item and keeps direct references to its image view and
 * three text views, so callers never look them up again. Both inflate methods build the view tree
 * from the layout resource and pass it to bind. bind finds each child by ID and stops at the first
 * one that is absent, throwing with that view's resource name. The fields are fixed at
 * construction and there is no other state.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * View binding for {@link R.layout#item_paper_qr}.
 */
public final class ItemPaperQrBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final TextView textQrId;

  @NonNull
  public final TextView textQrLabel;

  @NonNull
  public final TextView textQrSub;

  /**
   * Only bind calls this constructor, and only after every child lookup has returned a view.
   */
  private ItemPaperQrBinding(@NonNull CardView rootView, @NonNull ImageView imageQr,
      @NonNull TextView textQrId, @NonNull TextView textQrLabel, @NonNull TextView textQrSub) {
    this.rootView = rootView;
    this.imageQr = imageQr;
    this.textQrId = textQrId;
    this.textQrLabel = textQrLabel;
    this.textQrSub = textQrSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperQrBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the new root, so false
    // is always passed here and attaching is done by hand. A non-null parent is therefore required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_paper_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperQrBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names the missing view. For example,
    // if imageQr is found but textQrId is not, the exception reports textQrId.
    int id;
    missingId: {
      id = R.id.imageQr;
      ImageView imageQr = ViewBindings.findChildViewById(rootView, id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.textQrId;
      TextView textQrId = ViewBindings.findChildViewById(rootView, id);
      if (textQrId == null) {
        break missingId;
      }

      id = R.id.textQrLabel;
      TextView textQrLabel = ViewBindings.findChildViewById(rootView, id);
      if (textQrLabel == null) {
        break missingId;
      }

      id = R.id.textQrSub;
      TextView textQrSub = ViewBindings.findChildViewById(rootView, id);
      if (textQrSub == null) {
        break missingId;
      }

      // The layout root must be a CardView, or this cast throws ClassCastException.
      return new ItemPaperQrBinding((CardView) rootView, imageQr, textQrId, textQrLabel, textQrSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
