package com.library.media.common

/**
 * What the player screens show: nothing loaded yet, loading, or ready to play.
 */
sealed class PlayerUIState {
    object Initial : PlayerUIState()
    object Buffering : PlayerUIState()
    object Ready : PlayerUIState()
}
