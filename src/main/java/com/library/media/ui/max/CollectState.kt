/*
 * Runs one child coroutine per view model flow, each writing the flow's values into the fragment's
 * views. coroutineScope keeps this function suspended until all the children end. Cancelling the
 * caller cancels every child.
 */
package com.library.media.ui.max

import androidx.core.content.ContextCompat
import com.library.media.R
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Shows the view model's flows in the max player's views until the calling coroutine is
 * cancelled.
 */
internal suspend fun MaxPlayerFragment.collectState() {
    coroutineScope {
        launch { viewModel.duration.collect(DurationCollector(this@collectState)) }
        launch { viewModel.progressString.collect(ProgressCollector(this@collectState)) }
        launch { viewModel.repeatMode.collect(RepeatCollector(this@collectState)) }
        launch { viewModel.speedString.collect(SpeedCollector(this@collectState)) }
        launch { viewModel.progress.collect { binding.seekBar.progress = it } }
        launch {
            // A true value shows the pause icon and a false value shows the play icon, set as the
            // button's background.
            viewModel.isPlaying.collect {
                binding.buttonPlayPause.background = ContextCompat.getDrawable(
                    requireContext(), if (it) R.drawable.ic_media_pause else R.drawable.ic_media_play
                )
            }
        }
    }
}
