/*
 * Holds typed references to the views of the activity_collection_detail layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up each required child by id
 * and passes them all to the private constructor. As a result, every public field is set once and
 * is never null afterwards. If any required view is absent, bind throws instead of returning a
 * partial object. getRoot returns the same root view that was inflated or passed to bind.
 */
package com.github.raltatro.tagdrop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.raltatro.tagdrop.R;

public final class ActivityCollectionDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView buttonOpenHomepage;

  @NonNull
  public final RecyclerView recyclerPages;

  @NonNull
  public final TextView textEmpty;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textInspectCbor;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is present.
   */
  private ActivityCollectionDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView buttonOpenHomepage, @NonNull RecyclerView recyclerPages,
      @NonNull TextView textEmpty, @NonNull TextView textInfo, @NonNull TextView textInspectCbor,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonOpenHomepage = buttonOpenHomepage;
    this.recyclerPages = recyclerPages;
    this.textEmpty = textEmpty;
    this.textInfo = textInfo;
    this.textInspectCbor = textInspectCbor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout params for the root, and always passes
    // false for attaching; attaching happens below instead, because attaching inside inflate would
    // return parent and bind would then run on the wrong view.
    View root = inflater.inflate(R.layout.activity_collection_detail, parent, false);
    // attachToParent set to true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds the id that was not found; for example, a missing textInfo leaves id equal to
    // R.id.textInfo and skips the lookups for textInspectCbor and toolbar.
    missingId: {
      id = R.id.buttonOpenHomepage;
      TextView buttonOpenHomepage = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenHomepage == null) {
        break missingId;
      }

      id = R.id.recyclerPages;
      RecyclerView recyclerPages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPages == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.textInspectCbor;
      TextView textInspectCbor = ViewBindings.findChildViewById(rootView, id);
      if (textInspectCbor == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CoordinatorLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCollectionDetailBinding((CoordinatorLayout) rootView, buttonOpenHomepage,
          recyclerPages, textEmpty, textInfo, textInspectCbor, toolbar);
    }
    // Turns the numeric id into a readable name for the message, such as
    // "com.github.raltatro.tagdrop:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
