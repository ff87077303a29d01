/*
 * Gives typed access to the recycler view and toolbar of an inflated fragment_navigation_home
 * tree. inflate builds the tree unattached and adds it to the parent only when asked, then passes
 * the root to bind. bind looks up recyclerView and then toolbar, and builds the binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first id that was absent.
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
 * FragmentNavigationHomeBinding is a class that binds the fragment_navigation_home
 * layout to its views.
 */
public final class FragmentNavigationHomeBinding implements ViewBinding {

  /**
   * The root of fragment_navigation_home; bind casts it to CoordinatorLayout, so the layout's
   * root must keep that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after both child lookups came back non-null.
   */
  private FragmentNavigationHomeBinding(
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

  /**
   * No parent, so the root has no container layout params and is returned unattached.
   */
  @NonNull
  public static FragmentNavigationHomeBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationHomeBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // parent only supplies layout params here; the attach happens below and needs a non-null
    // parent.
    final var root = inflater.inflate(R.layout.fragment_navigation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  /**
   * recyclerView is looked up before toolbar, so a layout missing both reports recyclerView.
   */
  @NonNull
  public static FragmentNavigationHomeBinding bind(@NonNull final View rootView) {
    final int missingId;
    final var recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    if (recyclerView != null) {
      final var toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar != null) {
        return new FragmentNavigationHomeBinding((CoordinatorLayout) rootView, recyclerView, toolbar);
      } else {
        missingId = R.id.toolbar;
      }
    } else {
      missingId = R.id.recyclerView;
    }
    // The message carries the resource name of the missing id, which getResourceName looks up from
    // the root's resources.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
