/*
 * Binds the toolbar layout, whose root view is itself a MaterialToolbar, so no child lookup is
 * needed. inflate creates the view and passes it to bind. bind wraps the one view twice, as both
 * the root and the toolbar field.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvotia.crazyenglish.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * ToolbarBinding is a class that binds the toolbar
 * layout to its views.
 */
public final class ToolbarBinding implements ViewBinding {

  @NonNull
  private final MaterialToolbar rootView;

  /**
   * This refers to the same object as rootView, since bind passes the one view for both
   * parameters.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  private ToolbarBinding(
    @NonNull final MaterialToolbar rootView,
    @NonNull final MaterialToolbar toolbar
  ) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(
    @NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent,
    boolean attachToParent
  ) {
    // attachToRoot is false so the returned view is the toolbar itself and not parent.
    final var root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException with the message rootView,
    // before the casts run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same view. A root that is not a MaterialToolbar throws
    // ClassCastException here.
    return new ToolbarBinding(
      (MaterialToolbar) rootView,
      (MaterialToolbar) rootView
    );
  }
}
