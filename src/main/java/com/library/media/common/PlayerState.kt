/*
 * States a player can report, each carrying its payload: duration, playback or buffered position,
 * play flag, display title, speed, or none.
 */
package com.library.media.common

sealed class PlayerState {
    object Initial : PlayerState()
    data class Ready(val duration: Long) : PlayerState()
    data class Progress(val progress: Long) : PlayerState()
    data class Buffering(val progress: Long) : PlayerState()
    data class Playing(val isPlaying: Boolean) : PlayerState()
    data class Change(val displayTitle: String?) : PlayerState()
    data class Speed(val speed: Float) : PlayerState()
    object End :PlayerState()
}
