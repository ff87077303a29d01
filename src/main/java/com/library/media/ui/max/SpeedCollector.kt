/*
 * Shows each emitted speed string on the speed button with an x suffix, so 1.5 becomes 1.5x.
 */
package com.library.media.ui.max

import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector

internal class SpeedCollector(private val fragment: MaxPlayerFragment) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        fragment.binding.buttonSpeed.text = String.format(Locale.US, "${value}x")
    }
}
