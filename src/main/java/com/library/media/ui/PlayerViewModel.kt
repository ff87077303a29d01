/*
 * Turns the injected media handler's player states into observable values for a player screen, and
 * sends user controls back to that handler. A coroutine started in init collects the handler's
 * states for the life of viewModelScope and writes them into state flows: UI phase, duration,
 * percent progress, clock text, play status, speed and title. Percent progress is scaled by the
 * latest stored duration, so positions reported before a Ready state give zero.
 */
package com.library.media.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.module.preferences.Pref
import com.library.media.common.PlayerEvent
import com.library.media.common.PlayerState
import com.library.media.common.PlayerUIState
import com.library.media.handler.MediaServiceHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PlayerViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val mediaServiceHandler: MediaServiceHandler
) : ViewModel() {
    private val _uiState: MutableStateFlow<PlayerUIState> =
        MutableStateFlow(PlayerUIState.Initial)

    val uiState: StateFlow<PlayerUIState> = _uiState

    var duration = MutableStateFlow(0L)
    var progress = MutableStateFlow(0)
    var progressString = MutableStateFlow("00:00")
    var isPlaying = MutableStateFlow(false)
    var visible = MutableStateFlow(false)
    /**
     * Both start from stored preferences read through the application context. Speed is later
     * overwritten with the handler's reported speed as text, while repeat mode changes only
     * through onMediaEvent.
     */
    var speedString = MutableStateFlow(Pref.getSpeed(context))
    var repeatMode = MutableStateFlow(Pref.getRepeat(context))
    var displayTitle = MutableStateFlow("")

    init {
        viewModelScope.launch {
            mediaServiceHandler.state.collect { state ->
                when (state) {
                    PlayerState.Initial -> {
                        PlayerUIState.Initial
                    }

                    is PlayerState.Buffering -> {
                        // Buffering also carries a position, so the bar and clock refresh before
                        // the UI phase changes.
                        calculateProgressValues(state.progress)
                        _uiState.value = PlayerUIState.Buffering
                    }

                    is PlayerState.Playing -> {
                        isPlaying.value = state.isPlaying
                    }

                    is PlayerState.Progress -> {
                        calculateProgressValues(state.progress)
                    }

                    is PlayerState.Ready -> {
                        // Duration is stored first because calculateProgressValues divides by it
                        // for every later position.
                        duration.value = state.duration
                        displayTitle.value = mediaServiceHandler.currentMediaTitle()
                        _uiState.value = PlayerUIState.Ready
                    }

                    is PlayerState.Speed -> {
                        speedString.value = state.speed.toString()
                    }

                    is PlayerState.End -> {
                        // Duration and title are kept, so later positions are still scaled by the
                        // last known duration.
                        progressString.value = "00:00"
                        progress.value = 0
                    }

                    is PlayerState.Change -> {
                        displayTitle.value = state.displayTitle ?: ""
                    }
                }
            }
        }
    }

    fun formatDuration(duration: Long): String {
        // For example, 125000 ms gives minute 2 and seconds 125 - 60*2 = 5, formatted "02:05".
        // Minutes are not folded into hours, so 3725000 ms gives "62:05".
        val minute = TimeUnit.MINUTES.convert(duration, TimeUnit.MILLISECONDS)
        val seconds = (TimeUnit.SECONDS.convert(
            duration,
            TimeUnit.MILLISECONDS
        ) - TimeUnit.SECONDS.convert(1, TimeUnit.MINUTES) * minute)
        return String.format(
            "%02d:%02d", minute, seconds
        )
    }

    private fun calculateProgressValues(currentProgress: Long) {
        // The result is an integer percent, so position 30000 of 120000 ms gives 25. A
        // non-positive position, or no duration yet, gives 0 without dividing.
        progress.value = if (currentProgress > 0 && duration.value > 0) {
            (100 * currentProgress / duration.value).toInt()
        } else {
            0
        }
        progressString.value = formatDuration(currentProgress)
    }

    fun setVisibility(isVisible: Boolean) {
        visible.value = isVisible
    }

    /**
     * Each call launches its own coroutine and returns its Job. Most events pass to the handler
     * unchanged, and Stop does nothing.
     */
    fun onMediaEvent(playerEvent: PlayerEvent): Job = viewModelScope.launch {
        when (playerEvent) {
            PlayerEvent.SkipPrevious -> {
                mediaServiceHandler.onPlayerEvent(PlayerEvent.SkipPrevious)
            }

            PlayerEvent.SkipNext -> {
                mediaServiceHandler.onPlayerEvent(PlayerEvent.SkipNext)
            }

            PlayerEvent.Backward -> mediaServiceHandler.onPlayerEvent(PlayerEvent.Backward)

            PlayerEvent.Forward -> mediaServiceHandler.onPlayerEvent(PlayerEvent.Forward)

            PlayerEvent.PlayPause -> {
                mediaServiceHandler.onPlayerEvent(
                    PlayerEvent.PlayPause
                )
            }

            is PlayerEvent.UpdateProgress -> {
                // The slider value is set locally before forwarding, so the UI shows the new
                // position without waiting for a Progress state.
                progress.value = playerEvent.newProgress
                mediaServiceHandler.onPlayerEvent(
                    PlayerEvent.UpdateProgress(
                        playerEvent.newProgress
                    )
                )
            }

            is PlayerEvent.Speed -> mediaServiceHandler.onPlayerEvent(
                PlayerEvent.Speed(
                    playerEvent.newSpeed
                )
            )

            is PlayerEvent.Repeat -> {
                mediaServiceHandler.onPlayerEvent(PlayerEvent.Repeat(playerEvent.repeatMode))
                // Repeat mode is mirrored locally, since no collected state updates it.
                repeatMode.value = playerEvent.repeatMode
            }

            is PlayerEvent.Stop -> {}
        }
    }
}
