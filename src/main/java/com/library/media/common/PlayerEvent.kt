package com.library.media.common

/**
 * A user action on the player; Speed, Repeat and UpdateProgress carry the new value.
 */
sealed class PlayerEvent {
    object SkipNext : PlayerEvent()
    object SkipPrevious : PlayerEvent()
    object Backward : PlayerEvent()
    object Forward : PlayerEvent()
    object PlayPause : PlayerEvent()
    object Stop : PlayerEvent()
    data class Speed(val newSpeed: Float) : PlayerEvent()
    data class Repeat(val repeatMode: Int) : PlayerEvent()
    // Percent of the duration, 0 to 100
    data class UpdateProgress(val newProgress: Int) : PlayerEvent()
}
