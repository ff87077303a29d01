/*
 * Typed references to the six required views of the base_item layout. inflate builds the layout
 * and passes its root to bind. bind finds each view by id beneath the root and casts it to the
 * field's type. It returns a binding only when all six are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;

/**
 * BaseItemBinding is a class that binds the base_item
 * layout to its views.
 */
public final class BaseItemBinding implements ViewBinding {

  /**
   * The root of base_item; bind casts it to LinearLayout, so the layout's
   * root must keep that type.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView descriptionTextView;
  /**
   * The three ImageButton fields come from casts in bind, so the layout must keep those views as
   * ImageButton or a subclass.
   */
  @NonNull
  public final ImageButton downloadButton;
  @NonNull
  public final ImageButton favoriteButton;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView titleTextView;
  @NonNull
  public final ImageButton translateButton;

  /**
   * Private: only bind constructs a binding, and only after every lookup has succeeded.
   */
  private BaseItemBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final TextView descriptionTextView,
      @NonNull final ImageButton downloadButton,
      @NonNull final ImageButton favoriteButton,
      @NonNull final ImageView imageView,
      @NonNull final TextView titleTextView,
      @NonNull final ImageButton translateButton) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.downloadButton = downloadButton;
    this.favoriteButton = favoriteButton;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
    this.translateButton = translateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static BaseItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams from this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // parent only supplies layout params here; the attach happens below and needs a non-null
    // parent.
    final var root = inflater.inflate(R.layout.base_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the six ids.
    return bind(root);
  }


  @NonNull
  public static BaseItemBinding bind(@NonNull final View rootView) {
    // Set once, on the failing branch. Views are checked in field order, so only the first missing
    // id is reported.
    final int missingId;
    // findChildViewById searches only beneath the root, so an id carried by the root itself is not
    // found.
    final var descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
    if (descriptionTextView != null) {
      final var downloadButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.downloadButton);
      if (downloadButton != null) {
        final var favoriteButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.favoriteButton);
        if (favoriteButton != null) {
          final var imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageView);
          if (imageView != null) {
            final var titleTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleTextView);
            if (titleTextView != null) {
              final var translateButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.translateButton);
              if (translateButton != null) {
                // A found view of the wrong type throws ClassCastException here rather than the
                // missing-view error.
                return new BaseItemBinding((LinearLayout) rootView, descriptionTextView, downloadButton, favoriteButton, imageView, titleTextView, translateButton);
              } else {
                missingId = R.id.translateButton;
              }
            } else {
              missingId = R.id.titleTextView;
            }
          } else {
            missingId = R.id.imageView;
          }
        } else {
          missingId = R.id.favoriteButton;
        }
      } else {
        missingId = R.id.downloadButton;
      }
    } else {
      missingId = R.id.descriptionTextView;
    }
    // getResourceName turns the id into its full name. For example, a missing favoriteButton gives
    // a message ending in id/favoriteButton.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
