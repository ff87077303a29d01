/*
 * Binds the pronunciation_predicate_item layout, a CardView root with an ImageButton and a title
 * TextView, to typed fields. inflate creates the view tree without attaching via the inflater,
 * optionally adds it to parent, and calls bind. bind finds buttonSpeak and then titleTextView, and
 * either returns the binding or throws naming the first missing id.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;

/**
 * PronunciationPredicateItemBinding is a class that binds the pronunciation_predicate_item
 * layout to its views.
 */
public final class PronunciationPredicateItemBinding implements ViewBinding {

  @NonNull
  private final CardView rootView;
  public final ImageButton buttonSpeak;
  @NonNull
  public final TextView titleTextView;

  private PronunciationPredicateItemBinding(
      @NonNull final CardView rootView,
      final ImageButton buttonSpeak,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.buttonSpeak = buttonSpeak;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PronunciationPredicateItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PronunciationPredicateItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // Returning the inflated root instead of parent depends on attachToRoot being false here.
    final var root = inflater.inflate(R.layout.pronunciation_predicate_item, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static PronunciationPredicateItemBinding bind(@NonNull final View rootView) {
    final int missingId;
    // buttonSpeak is checked before titleTextView. If both are absent, the message names
    // buttonSpeak.
    final var buttonSpeak = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonSpeak);
    if (buttonSpeak != null) {
      final var titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
      if (titleTextView != null) {
        // Casting the root to CardView throws ClassCastException if the layout's root has another
        // type.
        return new PronunciationPredicateItemBinding((CardView) rootView, buttonSpeak, titleTextView);
      } else {
        missingId = R.id.titleTextView;
      }
    } else {
      missingId = R.id.buttonSpeak;
    }
    // missingId is set on exactly one of the two failure branches before this throw, and
    // getResourceName turns that id into its full resource name.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
