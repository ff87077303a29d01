/*
 * Loads a map of pronunciation entries into an observable state flow and passes single entries to
 * a media handler for playback. Creating the view model starts collecting
 * appUseCase.getPronunciation() in viewModelScope, and each emission rewrites the state.
 * speakPronunciationItem is independent of that state.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.Item
import com.app.module.domain.usecase.AppUseCase
import com.app.module.domain.utils.Resource
import com.library.media.handler.MediaServiceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.HashMap
import javax.inject.Inject

@HiltViewModel
class PronounceViewModel
@Inject
constructor(private val appUseCase: AppUseCase, private val mediaServiceHandler: MediaServiceHandler) : ViewModel() {

    // Starts empty, so observers see an empty map until the first emission arrives.
    private val _state: MutableStateFlow<HashMap<Item, List<Base>>> = MutableStateFlow(hashMapOf())
    val state: StateFlow<HashMap<Item, List<Base>>> = _state

    init {
        loadData()
    }

    private fun loadData() {
        // Called only from init, where the map is still empty, so collection starts at creation.
        if (state.value.isEmpty()) {
            appUseCase.getPronunciation().onEach {
                when (it) {
                    is Resource.Success -> {
                        // A success carrying null data is stored as an empty map.
                        _state.value = it.data ?: hashMapOf()
                    }

                    else -> {
                        // Every non-success emission clears any data stored earlier.
                        _state.value = hashMapOf()
                    }
                }
            }.launchIn(viewModelScope)
        }
    }

    fun speakPronunciationItem(item: EntryItem) {
        // The entry id is turned into a string for the media id, and its title becomes the
        // playback metadata.
        val mediaItem = MediaItem.Builder().setUri(item.audio).setMediaId(item.id.toString()).setMediaMetadata(
            MediaMetadata.Builder().setTitle(item.title).build()
        ).build()

        mediaServiceHandler.setMediaItem(mediaItem, true)

    }
}
