/*
 * Binds the item_collection layout: a CardView root and eight required children (two buttons, an
 * image view and five text views), looked up by id and kept in public final fields. Each call to
 * inflate creates a new view tree and a new binding. bind only wraps a tree that already exists,
 * so a caller holding a view can reach its children without inflating again. Every field is set
 * once in the constructor and never reassigned.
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
 * ViewBinding implementation for the collection row layout.
 */
public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonMap;

  @NonNull
  public final Button buttonOpen;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView textIcon;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textType;

  private ItemCollectionBinding(@NonNull CardView rootView, @NonNull Button buttonMap,
      @NonNull Button buttonOpen, @NonNull ImageView imageThumbnail, @NonNull TextView textIcon,
      @NonNull TextView textMeta, @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView textType) {
    this.rootView = rootView;
    this.buttonMap = buttonMap;
    this.buttonOpen = buttonOpen;
    this.imageThumbnail = imageThumbnail;
    this.textIcon = textIcon;
    this.textMeta = textMeta;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textType = textType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   * When it is false, parent may be null and only affects the root's layout params.
   */
  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, and the first that returns null leaves id at that
    // view's id and jumps past the return. For example, with buttonMap and buttonOpen present but
    // imageThumbnail missing, the third lookup breaks out and the exception names imageThumbnail.
    missingId: {
      id = R.id.buttonMap;
      Button buttonMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonMap == null) {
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

      id = R.id.textIcon;
      TextView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.textMeta;
      TextView textMeta = ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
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

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Five arguments share the
      // type TextView, so swapping two of them would still compile and wire the wrong views to the
      // fields.
      return new ItemCollectionBinding((CardView) rootView, buttonMap, buttonOpen, imageThumbnail,
          textIcon, textMeta, textSubtitle, textTitle, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
