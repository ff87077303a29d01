/*
 * Typed references to the views of the activity_main layout, built by inflate or bind. bind looks
 * up the banner ad and the bottom navigation beneath the root, and takes the root itself as the
 * container. It throws, naming the first missing id. The root must be a LinearLayout, because both
 * rootView and container are casts of it.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * ActivityMainBinding is a class that binds the activity_main layout to its views. The two
 * <fragment> tags (nav host, mini player) get no field.
 */
public final class ActivityMainBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout bannerAd;
  @NonNull
  public final BottomNavigationView bottomNavigationView;
  @NonNull
  public final LinearLayout container;

  private ActivityMainBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final LinearLayout bannerAd,
      @NonNull final BottomNavigationView bottomNavigationView,
      @NonNull final LinearLayout container) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes get no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // Inflated without attaching; the parent, if given, only supplies layout params, and a true
    // attachToParent needs a non-null parent.
    final var root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    final int missingId;
    // Searched beneath the root only; bottomNavigationView is looked up only after bannerAd has
    // been found.
    final var bannerAd = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.bannerAd);
    if (bannerAd != null) {
      final var bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.bottomNavigationView);
      if (bottomNavigationView != null) {
        // The root itself carries the container id.
        final var container = (LinearLayout) rootView;
        // rootView and container are the same object, so changes made through either field reach
        // one view.
        return new ActivityMainBinding((LinearLayout) rootView, bannerAd, bottomNavigationView, container);
      } else {
        missingId = R.id.bottomNavigationView;
      }
    } else {
      missingId = R.id.bannerAd;
    }
    // Example: with bannerAd present but no bottom navigation, missingId is
    // R.id.bottomNavigationView, and the message shows its resource name.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
