package com.norvotia.crazyenglish.ui.presenter.pronounce.detail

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
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class PronounceDetailViewModel
@Inject
constructor(private val appUseCase: AppUseCase, private val mediaServiceHandler: MediaServiceHandler) : ViewModel() {

    private val _state: MutableStateFlow<List<Item>> = MutableStateFlow(emptyList())
    /**
     * The fragment puts the sound itself in front of the list it receives, so every collector gets
     * its own copy and the loaded rows stay as read.
     */
    val state: Flow<List<Item>> = _state.map { it.toMutableList() }

    fun loadData(item: Base) {
        // The rows whose catID is the sound's id; anything but a success shows as an empty list.
        appUseCase.getPronunciationItems(item).onEach {
            _state.value = if (it is Resource.Success) it.data ?: emptyList() else emptyList()
        }.launchIn(viewModelScope)
    }

    fun onPlayItem(item: EntryItem) {
        // Same media item as the sound's speaker builds: the entry id is the media id.
        val mediaItem = MediaItem.Builder().setUri(item.audio).setMediaId(item.id.toString()).setMediaMetadata(
            MediaMetadata.Builder().setTitle(item.title).build()
        ).build()

        mediaServiceHandler.setMediaItem(mediaItem, true)
    }
}
