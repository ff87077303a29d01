/*
 * Binds the fragment_pronunciation layout, a CoordinatorLayout root with a ProgressBar, a
 * RecyclerView and a MaterialToolbar, to one object with typed fields. inflate builds the view
 * tree and hands its root to bind. bind finds the three children in a fixed order and returns a
 * binding only when all of them are present. Otherwise it throws, naming the missing id, so
 * callers can rely on every field being non-null.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * FragmentPronunciationBinding is a class that binds the fragment_pronunciation layout
 * to its views.
 */
public final class FragmentPronunciationBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPronunciationBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPronunciationBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPronunciationBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // attachToRoot is false so that the returned view is the inflated root and not parent.
    // Attaching, if requested, is done by hand on the next lines.
    final var root = inflater.inflate(R.layout.fragment_pronunciation, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentPronunciationBinding bind(@NonNull final View rootView) {
    final int missingId;
    // Lookups run progressBar, then recyclerView, then toolbar, and stop at the first null. Only
    // that id is reported, even if later views are missing too.
    final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar != null) {
      final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView != null) {
        final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
          // The root is cast to CoordinatorLayout here, and a root of any other type throws
          // ClassCastException.
          return new FragmentPronunciationBinding((CoordinatorLayout) rootView, progressBar, recyclerView, toolbar);
        } else {
          missingId = R.id.toolbar;
        }
      } else {
        missingId = R.id.recyclerView;
      }
    } else {
      missingId = R.id.progressBar;
    }
    // For example, a layout with progressBar present but recyclerView and toolbar absent gets
    // missingId set to recyclerView, and the message shows that resource's full name.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
