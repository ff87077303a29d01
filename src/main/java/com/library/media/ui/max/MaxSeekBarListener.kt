package com.library.media.ui.max

import android.widget.SeekBar
import com.library.media.common.PlayerEvent

/**
 * Seeks when the user moves the bar; progress set from the player's flow (fromUser false) is not
 * sent back.
 */
internal class MaxSeekBarListener(private val fragment: MaxPlayerFragment) :
    SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            fragment.viewModel.onMediaEvent(PlayerEvent.UpdateProgress(progress))
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
