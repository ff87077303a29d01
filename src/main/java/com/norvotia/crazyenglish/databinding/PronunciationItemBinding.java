/*
 * Binds the pronunciation_item layout, a LinearLayout root with a PredicateLayout and a title
 * TextView, to typed fields. inflate builds the tree and hands its root to bind. bind finds both
 * children by id and returns a binding, or throws a NullPointerException naming whichever of the
 * two it failed to find first.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.ui.views.PredicateLayout;

/**
 * PronunciationItemBinding is a class that binds the pronunciation_item
 * layout to its views.
 */
public final class PronunciationItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final PredicateLayout predicateLayout;
  @NonNull
  public final TextView titleTextView;

  private PronunciationItemBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final PredicateLayout predicateLayout,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.predicateLayout = predicateLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PronunciationItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PronunciationItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // Inflating without attaching returns the item's root rather than parent, so bind gets the
    // right view. Attaching, when requested, happens on the following lines.
    final var root = inflater.inflate(R.layout.pronunciation_item, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static PronunciationItemBinding bind(@NonNull final View rootView) {
    final int missingId;
    // predicateLayout is looked up first. If it is absent, titleTextView is never searched and
    // predicateLayout is the id reported.
    final var predicateLayout = (PredicateLayout) ViewBindings.findChildViewById(rootView, R.id.predicateLayout);
    if (predicateLayout != null) {
      final var titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView != null) {
        // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new PronunciationItemBinding((LinearLayout) rootView, predicateLayout, titleTextView);
      } else {
        missingId = R.id.titleTextView;
      }
    } else {
      missingId = R.id.predicateLayout;
    }
    // missingId holds exactly one id, the first lookup that returned null, and getResourceName
    // expands it into the full resource name shown in the message.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
