/*
 * Holds the entries shown on the items screen and reacts to taps on them. loadData remembers the
 * chosen parent item and collects AppUseCase.getItems into state, passing the isFavorite value
 * read at call time. onActionButtonClick flips isFavorite and reloads the remembered item. A tap
 * on an entry with audio builds a MediaItem for MediaServiceHandler, and a favorite tap goes
 * straight to the use case.
 */
package com.norvotia.crazyenglish.ui.presenter.items

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.app.module.domain.model.Base
import com.app.module.domain.usecase.AppUseCase
import com.app.module.domain.utils.Resource
import com.library.media.handler.MediaServiceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class ItemsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val appUseCase: AppUseCase,
    private val mediaServiceHandler: MediaServiceHandler
) : ViewModel() {

    /**
     * Starts empty, so observers see an empty list until the first result arrives.
     */
    private val _state = MutableStateFlow<List<Base>>(emptyList())
    val state: StateFlow<List<Base>> = _state
    var isFavorite = MutableStateFlow(false)

    /**
     * The category or list whose entries are shown; the action button reloads it.
     */
    private lateinit var item: Base

    fun loadData(item: Base) {
        this.item = item
        // Each call starts its own collection in viewModelScope, which runs until the flow
        // completes or the ViewModel is cleared.
        appUseCase.getItems(item, isFavorite.value).onEach { result ->
            if (result is Resource.Success) {
                // A success with null data and any non-success result both produce an empty list;
                // for example, an error replaces entries already loaded with [].
                _state.value = result.data ?: emptyList()
            } else {
                _state.value = emptyList()
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Plays the entry's audio; entries without audio do nothing.
     */
    fun onItemClick(item: Base) {
        if (item.audio.isNullOrBlank()) return
        // The entry id becomes the media id as text, for example an id of 7 becomes "7".
        val mediaItem = MediaItem.Builder().setUri(item.audio).setMediaId(item.id.toString()).setMediaMetadata(
            MediaMetadata.Builder().setTitle(item.title).build()
        ).build()
        mediaServiceHandler.setMediaItem(mediaItem, true)
    }

    fun onFavoriteItemClick(item: Base) = appUseCase.updateFavoriteItem(item)

    /**
     * loadData must have run first; otherwise reading the lateinit item throws
     * UninitializedPropertyAccessException.
     */
    fun onActionButtonClick() {
        // Flipped before the reload, because loadData reads it at call time.
        isFavorite.value = !isFavorite.value
        loadData(item)
    }
}
