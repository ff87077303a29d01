/*
 * Binds the section_item layout, a LinearLayout root with a single TextView, to typed fields.
 * inflate creates the tree and passes its root to bind. bind either wraps both views or throws a
 * NullPointerException that names the missing id.
 */
package com.norvotia.crazyenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvotia.crazyenglish.R;

/**
 * SectionItemBinding is a class that binds the section_item
 * layout to its views.
 */
public final class SectionItemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView sectionTextView;

  /**
   * The constructor is private, so every instance comes from bind with a non-null sectionTextView.
   */
  private SectionItemBinding(@NonNull final LinearLayout rootView, @NonNull final TextView sectionTextView) {
    this.rootView = rootView;
    this.sectionTextView = sectionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionItemBinding inflate(@NonNull final LayoutInflater inflater,
                                           @Nullable final ViewGroup parent,
                                           final boolean attachToParent
  ) {
    // attachToRoot is false so that the inflater returns the section_item root itself. parent only
    // supplies layout parameters here.
    final var root = inflater.inflate(R.layout.section_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull
  public static SectionItemBinding bind(@NonNull final View rootView) {
    // Only one child is needed, so a single null check replaces the nested chain used for layouts
    // with several children.
    final var sectionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.sectionTextView);
    if (sectionTextView == null) {
      throw new NullPointerException(
          String.format("Missing required view with ID: %s",
              rootView.getResources().getResourceName(R.id.sectionTextView))
      );
    }
    // The root cast throws ClassCastException if the root is not a LinearLayout.
    return new SectionItemBinding((LinearLayout) rootView, sectionTextView);
  }

}
