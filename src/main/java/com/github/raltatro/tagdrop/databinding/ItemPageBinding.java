/*
 * Binds the item_page layout: a CardView root with three buttons, an image view and eight text
 * views, twelve children in all, each required. inflate creates the tree and passes its root to
 * bind. bind searches the tree id by id and either builds the binding with every child or throws,
 * naming the first one missing. The text fields include four whose ids end in Badge, alongside
 * title, subtitle, status and icon text, and all are held as plain TextView references.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

/**
 * ViewBinding implementation for the page row layout.
 */
public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonMap;

  @NonNull
  public final Button buttonMore;

  @NonNull
  public final Button buttonOpen;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textHomeBadge;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView textLockBadge;

  @NonNull
  public final TextView textSignatureBadge;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnlockBadge;

  /**
   * Arguments are positional, and the eight TextView parameters are interchangeable to the
   * compiler. The call in bind must keep exactly this order, or views end up in the wrong fields
   * with no error.
   */
  private ItemPageBinding(@NonNull CardView rootView, @NonNull Button buttonMap,
      @NonNull Button buttonMore, @NonNull Button buttonOpen, @NonNull ImageView imageThumbnail,
      @NonNull TextView textHomeBadge, @NonNull TextView textIcon, @NonNull TextView textLockBadge,
      @NonNull TextView textSignatureBadge, @NonNull TextView textStatus,
      @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView textUnlockBadge) {
    this.rootView = rootView;
    this.buttonMap = buttonMap;
    this.buttonMore = buttonMore;
    this.buttonOpen = buttonOpen;
    this.imageThumbnail = imageThumbnail;
    this.textHomeBadge = textHomeBadge;
    this.textIcon = textIcon;
    this.textLockBadge = textLockBadge;
    this.textSignatureBadge = textSignatureBadge;
    this.textStatus = textStatus;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textUnlockBadge = textUnlockBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is a detached tree whose root has no
    // layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflating with attach set to false, so root is always the card
    // itself. Had inflate been asked to attach, it would return the parent, and bind would then
    // cast a view that is not a CardView.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first null, and id records which view was missing for the message. For
    // example, a layout lacking textLockBadge passes the first six lookups and breaks at the
    // seventh, so the message ends with textLockBadge's resource name. textSignatureBadge and the
    // later views are never looked up.
    missingId: {
      id = R.id.buttonMap;
      Button buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
        break missingId;
      }

      id = R.id.buttonMore;
      Button buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.buttonOpen;
      Button buttonOpen = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.imageThumbnail;
      ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageThumbnail == null) {
        break missingId;
      }

      id = R.id.textHomeBadge;
      TextView textHomeBadge = ViewBindings.findChildViewById(rootView, id);
      if (textHomeBadge == null) {
        break missingId;
      }

      id = R.id.textIcon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.textLockBadge;
      TextView textLockBadge = ViewBindings.findChildViewById(rootView, id);
      if (textLockBadge == null) {
        break missingId;
      }

      id = R.id.textSignatureBadge;
      TextView textSignatureBadge = ViewBindings.findChildViewById(rootView, id);
      if (textSignatureBadge == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textSubtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textUnlockBadge;
      TextView textUnlockBadge = ViewBindings.findChildViewById(rootView, id);
      if (textUnlockBadge == null) {
        break missingId;
      }

      // All twelve references are non-null here. The root is cast to CardView, so calling bind on
      // a view of another type throws ClassCastException.
      return new ItemPageBinding((CardView) rootView, buttonMap, buttonMore, buttonOpen,
          imageThumbnail, textHomeBadge, textIcon, textLockBadge, textSignatureBadge, textStatus,
          textSubtitle, textTitle, textUnlockBadge);
    }
    // Runs only after a break; every successful path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
