/*
 * Turns an inflated fragment_content view tree into typed fields for its progress bar, toolbar and
 * web view. Both inflate overloads build the tree unattached, add it to the parent only on
 * request, then pass the root to bind, which is the only way an instance gets made. bind looks up
 * each id in turn and throws on the first one that is absent, so a binding that exists holds all
 * three views.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * FragmentContentBinding is a class that binds the fragment_content
 * layout to its views.
 */
public final class FragmentContentBinding implements ViewBinding {

  /**
   * The root of fragment_content; bind casts it to CoordinatorLayout, so the layout's
   * root must keep that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final MaterialToolbar toolbar;
  @NonNull
  public final WebView webView;

  /**
   * Private, so callers go through bind, which has already checked every argument for null.
   */
  private FragmentContentBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final ProgressBar progressBar,
      @NonNull final MaterialToolbar toolbar,
      @NonNull final WebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and comes back unattached.
   */
  @NonNull
  public static FragmentContentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // parent only supplies layout params here; the attach happens below and needs a non-null
    // parent.
    final var root = inflater.inflate(R.layout.fragment_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  /**
   * The ids are checked in a fixed order: progressBar, then toolbar, then webView. For example, a
   * layout lacking both toolbar and webView fails on toolbar, because the webView lookup never
   * runs.
   */
  @NonNull
  public static FragmentContentBinding bind(@NonNull final View rootView) {
    // Assigned on exactly one failing branch, which lets it stay final.
    final int missingId;
    final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar != null) {
      final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar != null) {
        final var webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView != null) {
          return new FragmentContentBinding((CoordinatorLayout) rootView, progressBar, toolbar, webView);
        } else {
          missingId = R.id.webView;
        }
      } else {
        missingId = R.id.toolbar;
      }
    } else {
      missingId = R.id.progressBar;
    }
    // Reached only when a lookup returned null. getResourceName puts the resource's name in the
    // message rather than its raw int id.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
