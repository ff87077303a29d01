package com.library.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.media.R;

/**
 * FragmentMinPlayerBinding is a class that binds the fragment_min_player layout to its
 * views.
 */
public final class FragmentMinPlayerBinding implements ViewBinding {

  /**
   * The root of fragment_min_player; bind casts it to LinearLayout, so the layout's root must keep
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout miniPlayer;
  @NonNull
  public final ImageButton playPauseControl;
  @NonNull
  public final LinearLayout playerBar;
  @NonNull
  public final ProgressBar progressBarPlayer;
  @NonNull
  public final TextView textViewTitle;

  private FragmentMinPlayerBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final LinearLayout miniPlayer,
      @NonNull final ImageButton playPauseControl,
      @NonNull final LinearLayout playerBar,
      @NonNull final ProgressBar progressBarPlayer,
      @NonNull final TextView textViewTitle) {
    this.rootView = rootView;
    this.miniPlayer = miniPlayer;
    this.playPauseControl = playPauseControl;
    this.playerBar = playerBar;
    this.progressBarPlayer = progressBarPlayer;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMinPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMinPlayerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // parent gives the root its layout params; addView below does the attach and needs a
    // non-null parent.
    final var root = inflater.inflate(R.layout.fragment_min_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  /**
   * The root is mini_player itself; the other four ids are required below it.
   */
  @NonNull
  public static FragmentMinPlayerBinding bind(@NonNull final View rootView) {
    // Set once, on the failing branch; only the first missing id is reported.
    final int missingId;
    final var miniPlayer = (LinearLayout) rootView;
    final var playPauseControl = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.playPauseControl);
    if (playPauseControl != null) {
      final var playerBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.playerBar);
      if (playerBar != null) {
        final var progressBarPlayer = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progressBarPlayer);
        if (progressBarPlayer != null) {
          final var textViewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textView_title);
          if (textViewTitle != null) {
            return new FragmentMinPlayerBinding((LinearLayout) rootView, miniPlayer, playPauseControl, playerBar, progressBarPlayer, textViewTitle);
          } else {
            missingId = R.id.textView_title;
          }
        } else {
          missingId = R.id.progressBarPlayer;
        }
      } else {
        missingId = R.id.playerBar;
      }
    } else {
      missingId = R.id.playPauseControl;
    }
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
