/*
 * Binds the fragment_navigation_more layout, whose root is a CoordinatorLayout holding a
 * RecyclerView and a MaterialToolbar, to one object with typed fields. Both inflate overloads end
 * in bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first view it could not find. Callers reach the root through getRoot and the children through
 * the public final fields.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * FragmentNavigationMoreBinding is a class that binds the fragment_navigation_more layout
 * to its views.
 */
public final class FragmentNavigationMoreBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentNavigationMoreBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMoreBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMoreBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // Passing false for attachToRoot makes inflate return the layout's own root rather than
    // parent, while parent still supplies the layout parameters. Attaching happens separately
    // below, so bind always receives the inflated root.
    final var root = inflater.inflate(R.layout.fragment_navigation_more, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentNavigationMoreBinding bind(@NonNull final View rootView) {
    final int missingId;
    // findChildViewById searches beneath rootView and returns null when no view has the id. Each
    // later lookup runs only after the earlier one succeeded.
    final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView != null) {
      final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar != null) {
        // The cast throws ClassCastException if the root is not a CoordinatorLayout, and it is
        // reached only once both children were found.
        return new FragmentNavigationMoreBinding((CoordinatorLayout) rootView, recyclerView, toolbar);
      } else {
        missingId = R.id.toolbar;
      }
    } else {
      missingId = R.id.recyclerView;
    }
    // If both views are absent, the message names recyclerView, because that lookup runs and fails
    // first.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
