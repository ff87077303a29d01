/*
 * Binds the fragment_pronunciation_detail layout to typed fields: a CoordinatorLayout root, a
 * ProgressBar, a RecyclerView and a MaterialToolbar. Both inflate overloads create the view tree
 * without attaching it through the inflater, optionally add it to a parent, then pass the root to
 * bind. bind resolves each child by id. It either returns a complete binding or throws a
 * NullPointerException naming the first id it could not find.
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
 * FragmentPronunciationDetailBinding is a class that binds the fragment_pronunciation_detail
 * layout to its views.
 */
public final class FragmentPronunciationDetailBinding implements ViewBinding {

  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentPronunciationDetailBinding(
      @NonNull final CoordinatorLayout rootView,
      @NonNull final ProgressBar progressBar,
      @NonNull final RecyclerView recyclerView,
      @NonNull final MaterialToolbar toolbar) {
    // The constructor is private and called only from bind after every lookup succeeded, so each
    // field of any instance is non-null.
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
  public static FragmentPronunciationDetailBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPronunciationDetailBinding inflate(@NonNull final LayoutInflater inflater,
                                                           @Nullable final ViewGroup parent,
                                                           final boolean attachToParent
  ) {
    // With attachToRoot false the inflater returns the inflated root itself, which bind needs.
    // parent, when given, only contributes layout parameters at this step.
    final var root = inflater.inflate(R.layout.fragment_pronunciation_detail, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static FragmentPronunciationDetailBinding bind(@NonNull final View rootView) {
    final int missingId;
    // The three lookups are nested, so a later lookup runs only when the earlier view was found.
    // missingId is assigned on exactly one branch before the throw.
    final var progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar != null) {
      final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView != null) {
        final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar != null) {
          // Casting to CoordinatorLayout throws ClassCastException if the inflated root is another
          // view type.
          return new FragmentPronunciationDetailBinding((CoordinatorLayout) rootView, progressBar, recyclerView, toolbar);
        } else {
          missingId = R.id.toolbar;
        }
      } else {
        missingId = R.id.recyclerView;
      }
    } else {
      missingId = R.id.progressBar;
    }
    // If only toolbar is missing, progressBar and recyclerView both succeed, missingId becomes
    // toolbar, and getResourceName turns that id into its full resource name for the message.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
