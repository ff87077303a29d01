/*
 * Shows each emitted duration value in the player's duration text after formatting it through the
 * fragment's view model.
 */
package com.library.media.ui.max

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class DurationCollector(private val fragment: MaxPlayerFragment) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        fragment.binding.txtPlayerDuration.text =
            String.format(Locale.US, fragment.viewModel.formatDuration(value))
    }
}
