/*
 * Binds the pronunciation_detail_header layout, a ConstraintLayout root containing an ImageButton,
 * two TextViews and an ImageView, to typed fields. inflate creates the tree and passes its root to
 * bind. bind resolves the four children by id in a fixed order and builds the binding only when
 * every one is present. If any is absent it throws a NullPointerException naming the first missing
 * id.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;

/**
 * PronunciationDetailHeaderBinding is a class that binds the pronunciation_detail_header
 * layout to its views.
 */
public final class PronunciationDetailHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;
  public final ImageButton buttonOpenVideo;
  @NonNull
  public final TextView descriptionTextView;
  @NonNull
  public final ImageView illustrationImageView;
  @NonNull
  public final TextView titleTextView;

  private PronunciationDetailHeaderBinding(
      @NonNull final ConstraintLayout rootView,
      final ImageButton buttonOpenVideo,
      @NonNull final TextView descriptionTextView,
      @NonNull final ImageView illustrationImageView,
      @NonNull final TextView titleTextView) {
    this.rootView = rootView;
    this.buttonOpenVideo = buttonOpenVideo;
    this.descriptionTextView = descriptionTextView;
    this.illustrationImageView = illustrationImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PronunciationDetailHeaderBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PronunciationDetailHeaderBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // attachToRoot is false so the inflater returns the header's own root. The optional attach
    // follows by hand.
    final var root = inflater.inflate(R.layout.pronunciation_detail_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static PronunciationDetailHeaderBinding bind(@NonNull final View rootView) {
    final int missingId;
    // Lookups run buttonOpenVideo, descriptionTextView, illustrationImageView, titleTextView. Each
    // runs only if the one before succeeded.
    final var buttonOpenVideo = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonOpenVideo);
    if (buttonOpenVideo != null) {
      final var descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
      if (descriptionTextView != null) {
        final var illustrationImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.illustrationImageView);
        if (illustrationImageView != null) {
          final var titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
          if (titleTextView != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PronunciationDetailHeaderBinding((ConstraintLayout) rootView, buttonOpenVideo,
                descriptionTextView, illustrationImageView, titleTextView);
          } else {
            missingId = R.id.titleTextView;
          }
        } else {
          missingId = R.id.illustrationImageView;
        }
      } else {
        missingId = R.id.descriptionTextView;
      }
    } else {
      missingId = R.id.buttonOpenVideo;
    }
    // If the header lacks buttonOpenVideo, the message names that id regardless of whether the
    // other three exist, since the first check fails before they are searched.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
