/*
 * Ties the four child views of the fragment_item layout to typed fields, so callers do not need
 * findViewById. inflate builds the view tree from R.layout.fragment_item and passes its root to
 * bind. bind looks up each child by id and casts it, then either returns a binding with every
 * field filled or throws. getRoot hands back that same root view.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * FragmentItemBinding is a class that binds the fragment_item
 * layout to its views.
 */
public final class FragmentItemBinding implements ViewBinding {

  /**
   * The root of fragment_item; bind casts it to CoordinatorLayout, so the layout's
   * root must keep that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  /**
   * All four view fields are set only by bind, after each lookup returned a view, so none of them
   * is ever null.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentItemBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final FloatingActionButton floatingActionButton,
      @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.floatingActionButton = floatingActionButton;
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
  public static FragmentItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // parent only supplies layout params here; the attach happens below and needs a non-null
    // parent.
    final var root = inflater.inflate(R.layout.fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentItemBinding bind(@NonNull final View rootView) {
    // Set once, on the failing branch. Views are checked in field order, so only the first missing
    // id is reported.
    final int missingId;
    // findChildViewById searches rootView's descendants for the id. If a view of another type
    // carries this id, the cast throws ClassCastException.
    final var floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(rootView, R.id.floatingActionButton);
    if (floatingActionButton != null) {
      final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar != null) {
        final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
          final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
          if (toolbar != null) {
            // Even when all four children are found, this cast throws ClassCastException if
            // rootView is not a CoordinatorLayout.
            return new FragmentItemBinding((CoordinatorLayout) rootView, floatingActionButton, progressBar, recyclerView, toolbar);
          } else {
            missingId = R.id.toolbar;
          }
        } else {
          missingId = R.id.recyclerView;
        }
      } else {
        missingId = R.id.progressBar;
      }
    } else {
      missingId = R.id.floatingActionButton;
    }
    // getResourceName turns the int id into its full resource name, so the message ends in a name
    // such as id/toolbar rather than a raw number.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
