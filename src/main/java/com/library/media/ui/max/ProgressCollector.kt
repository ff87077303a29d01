/*
 * Writes each emitted progress string, used as a format pattern, into the player's progress text.
 */
package com.library.media.ui.max

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class ProgressCollector(private val fragment: MaxPlayerFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.txtPlayerProgress.text = String.format(Locale.US, value)
    }
}
