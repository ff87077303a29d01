/*
 * Typed references to the views of the activity_lesson layout. inflate builds the layout,
 * optionally attaches it and hands the root to bind. bind looks up each required id beneath the
 * root. It either returns a binding with every field set or throws, naming the first id it could
 * not find. The root itself must be a CoordinatorLayout.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * ActivityLessonBinding is a class that binds the activity_lesson
 * layout to its views.
 */
public final class ActivityLessonBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object passed to bind, cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final LinearLayout adView;
  @NonNull
  public final FloatingActionButton fabPlaylist;
  @NonNull
  public final FragmentContainerView fragmentMaxPlayer;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final WebView webView;

  /**
   * Private: instances come only from bind, which passes a found view for every field.
   */
  private ActivityLessonBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayout adView,
      @NonNull final FloatingActionButton fabPlaylist,
      @NonNull final FragmentContainerView fragmentMaxPlayer,
      @NonNull final ProgressBar progressBar,
      @NonNull final ScrollView scrollView,
      @NonNull final MaterialToolbar toolbar,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.adView = adView;
    this.fabPlaylist = fabPlaylist;
    this.fragmentMaxPlayer = fragmentMaxPlayer;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into LayoutParams by this call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // Inflated with attach set to false even when attaching. The parent, if given, only supplies
    // layout params, and the root is added below.
    final var root = inflater.inflate(R.layout.activity_lesson, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static ActivityLessonBinding bind(@NonNull final View rootView) {
    // Views are checked in field order, so only the first missing id is reported.
    final int missingId;
    // findChildViewById searches the root's descendants, not the root itself. A null result sends
    // control to the matching else branch.
    final var adView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.adView);
    if (adView != null) {
      final var fabPlaylist = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.fabPlaylist);
      if (fabPlaylist != null) {
        final var fragmentMaxPlayer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.fragment_max_player);
        if (fragmentMaxPlayer != null) {
          final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
          if (progressBar != null) {
            final var scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView);
            if (scrollView != null) {
              final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
              if (toolbar != null) {
                final var webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
                if (webView != null) {
                  // Each found view is also cast, so a view with the right id but another type
                  // throws ClassCastException here rather than the missing-view error.
                  return new ActivityLessonBinding((CoordinatorLayout) rootView, adView, fabPlaylist,
                      fragmentMaxPlayer, progressBar, scrollView, toolbar, webView);
                } else {
                  missingId = R.id.webView;
                }
              } else {
                missingId = R.id.toolbar;
              }
            } else {
              missingId = R.id.scrollView;
            }
          } else {
            missingId = R.id.progressBar;
          }
        } else {
          missingId = R.id.fragment_max_player;
        }
      } else {
        missingId = R.id.fabPlaylist;
      }
    } else {
      missingId = R.id.adView;
    }
    // Example: if every id except webView is found, missingId is R.id.webView, and the message
    // carries its full resource name ending in id/webView.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
