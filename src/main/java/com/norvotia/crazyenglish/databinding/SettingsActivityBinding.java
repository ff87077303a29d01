/*
 * Binds the settings_activity layout, a LinearLayout root holding a FrameLayout with id settings,
 * to typed fields. inflate builds the tree and passes its root to bind. bind returns a binding
 * only when the FrameLayout is found, and otherwise throws a NullPointerException naming the
 * settings id.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;

/**
 * SettingsActivityBinding is a class that binds the settings_activity
 * layout to its views.
 */
public final class SettingsActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final FrameLayout settings;

  /**
   * Private, and reached only from bind after the lookup succeeded, so settings is non-null in
   * every instance.
   */
  private SettingsActivityBinding(@NonNull final LinearLayout rootView, @NonNull final FrameLayout settings) {
    this.rootView = rootView;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull final LayoutInflater inflater,
                                                @Nullable final ViewGroup parent,
                                                final boolean attachToParent
  ) {
    // Not attaching through the inflater makes it return the settings_activity root, which bind
    // needs, rather than parent.
    final var root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static SettingsActivityBinding bind(@NonNull final View rootView) {
    // This searches beneath rootView and yields null when no child has the settings id. That case
    // leads to the throw below.
    final var settings = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.settings);
    if (settings == null) {
      throw new NullPointerException(
          String.format("Missing required view with ID: %s", rootView.getResources()
              .getResourceName(R.id.settings))
      );
    }
    // If the layout's root is not a LinearLayout, this cast throws ClassCastException.
    return new SettingsActivityBinding((LinearLayout) rootView, settings);
  }

}
