/*
 * Holds direct references to the views of the fragment_max_player layout, so the player screen can
 * reach each control without searching for it again. inflate builds the view tree from the layout
 * and hands the root to bind. bind looks up each required id in a fixed order and builds the
 * binding only once all eleven child views are found. If any lookup fails, bind throws, so a
 * binding that exists always has every field set. getRoot returns the same LinearLayout that bind
 * received.
 */
package com.library.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.library.media.R;

/**
 * FragmentMaxPlayerBinding is a class that binds the fragment_max_player layout to its
 * views.
 */
public final class FragmentMaxPlayerBinding implements ViewBinding {

  /**
   * The root of fragment_max_player; bind casts it to LinearLayout, so the layout's root must keep
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Each view field is final and set once by the constructor, so it keeps pointing at the view
   * found when bind ran; inflating the layout again needs a new binding.
   */
  @NonNull
  public final ImageButton buttonBackward;
  @NonNull
  public final ImageButton buttonForward;
  @NonNull
  public final ImageButton buttonPlayPause;
  @NonNull
  public final ImageButton buttonRepeat;
  @NonNull
  public final ImageButton buttonSkipNext;
  @NonNull
  public final ImageButton buttonSkipPrevious;
  /**
   * buttonSpeed is a plain Button, not an ImageButton like the other controls, and the cast in
   * bind fails if the layout gives that id another widget type.
   */
  @NonNull
  public final Button buttonSpeed;
  /**
   * controls is looked up as its own LinearLayout below the root, separate from rootView.
   */
  @NonNull
  public final LinearLayout controls;
  @NonNull
  public final SeekBar seekBar;
  @NonNull
  public final TextView txtPlayerDuration;
  @NonNull
  public final TextView txtPlayerProgress;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentMaxPlayerBinding(
      @NonNull final LinearLayout rootView,
      @NonNull final ImageButton buttonBackward,
      @NonNull final ImageButton buttonForward,
      @NonNull final ImageButton buttonPlayPause,
      @NonNull final ImageButton buttonRepeat,
      @NonNull final ImageButton buttonSkipNext,
      @NonNull final ImageButton buttonSkipPrevious,
      @NonNull final Button buttonSpeed,
      @NonNull final LinearLayout controls,
      @NonNull final SeekBar seekBar,
      @NonNull final TextView txtPlayerDuration,
      @NonNull final TextView txtPlayerProgress) {
    this.rootView = rootView;
    this.buttonBackward = buttonBackward;
    this.buttonForward = buttonForward;
    this.buttonPlayPause = buttonPlayPause;
    this.buttonRepeat = buttonRepeat;
    this.buttonSkipNext = buttonSkipNext;
    this.buttonSkipPrevious = buttonSkipPrevious;
    this.buttonSpeed = buttonSpeed;
    this.controls = controls;
    this.seekBar = seekBar;
    this.txtPlayerDuration = txtPlayerDuration;
    this.txtPlayerProgress = txtPlayerProgress;
  }

  /**
   * Returns LinearLayout instead of View through a covariant override, so callers get the root's
   * concrete type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent with false leaves the root without parent layout params and unattached; the
   * caller must add it to a container itself.
   */
  @NonNull
  public static FragmentMaxPlayerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaxPlayerBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent
  ) {
    // parent gives the root its layout params; addView below does the attach and needs a
    // non-null parent.
    final var root = inflater.inflate(R.layout.fragment_max_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }


  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if a view
   * or the root has another type.
   */
  @NonNull
  public static FragmentMaxPlayerBinding bind(@NonNull final View rootView) {
    // Set once, on the failing branch; only the first missing id is reported.
    final int missingId;
    // The lookups are nested, so each runs only if the one before it succeeded; for example, if
    // buttonPlayPause is missing, buttonRepeat and the ids after it are never searched.
    final var buttonBackward = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonBackward);
    if (buttonBackward != null) {
      final var buttonForward = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonForward);
      if (buttonForward != null) {
        final var buttonPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonPlayPause);
        if (buttonPlayPause != null) {
          final var buttonRepeat = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonRepeat);
          if (buttonRepeat != null) {
            final var buttonSkipNext = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonSkipNext);
            if (buttonSkipNext != null) {
              final var buttonSkipPrevious = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.buttonSkipPrevious);
              if (buttonSkipPrevious != null) {
                final var buttonSpeed = (Button) ViewBindings.findChildViewById(rootView, R.id.buttonSpeed);
                if (buttonSpeed != null) {
                  final var controls = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.controls);
                  if (controls != null) {
                    final var seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, R.id.seekBar);
                    if (seekBar != null) {
                      final var txtPlayerDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_player_duration);
                      if (txtPlayerDuration != null) {
                        final var txtPlayerProgress = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_player_progress);
                        if (txtPlayerProgress != null) {
                          // Reached only when all eleven lookups returned non-null. The root is
                          // cast to LinearLayout here, after the child checks, so a root of
                          // another type that still has every child fails only at this point.
                          return new FragmentMaxPlayerBinding((LinearLayout) rootView, buttonBackward, buttonForward, buttonPlayPause, buttonRepeat, buttonSkipNext, buttonSkipPrevious, buttonSpeed, controls, seekBar, txtPlayerDuration, txtPlayerProgress);
                        } else {
                          missingId = R.id.txt_player_progress;
                        }
                      } else {
                        missingId = R.id.txt_player_duration;
                      }
                    } else {
                      missingId = R.id.seekBar;
                    }
                  } else {
                    missingId = R.id.controls;
                  }
                } else {
                  missingId = R.id.buttonSpeed;
                }
              } else {
                missingId = R.id.buttonSkipPrevious;
              }
            } else {
              missingId = R.id.buttonSkipNext;
            }
          } else {
            missingId = R.id.buttonRepeat;
          }
        } else {
          missingId = R.id.buttonPlayPause;
        }
      } else {
        missingId = R.id.buttonForward;
      }
    } else {
      // Exactly one else branch assigns missingId, the one for the lookup that failed, because the
      // first failure ends the nesting.
      missingId = R.id.buttonBackward;
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // error names the id to look for in the layout.
    throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(missingId)));
  }

}
