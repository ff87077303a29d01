/*
 * Updates the repeat button's icon for each emitted repeat mode, using the repeat-one icon for
 * mode 1 and the repeat-on icon for any other value, then saves that mode to preferences.
 */
package com.library.media.ui.max

import androidx.core.content.ContextCompat
import com.app.module.preferences.Pref
import com.library.media.R
import kotlinx.coroutines.flow.FlowCollector

internal class RepeatCollector(private val fragment: MaxPlayerFragment) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        fragment.binding.buttonRepeat.background = ContextCompat.getDrawable(
            fragment.requireContext(),
            if (value == 1) R.drawable.ic_media_repeat_one else R.drawable.ic_media_repeat_on
        )
        Pref.saveRepeat(fragment.requireContext(), value)
    }
}
