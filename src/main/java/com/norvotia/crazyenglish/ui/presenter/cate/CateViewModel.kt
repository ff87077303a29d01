/*
 * Backs a category screen: loadData pulls a list of Base items from AppUseCase into a StateFlow,
 * filtered by the isFavorite flag, and shows a hint toast for some tables. That same list later
 * feeds playback. createMediaPlaylist turns it into Media3 MediaItems plus an id-to-EntryItem map
 * for MediaServiceHandler, and onDownloadItem hands one item to the handler's download handler. A
 * playlist is built only from whatever list is loaded at the time of the call, so loadData must
 * have succeeded first.
 */
package com.norvotia.crazyenglish.ui.presenter.cate

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.model.TABLE
import com.app.module.domain.usecase.AppUseCase
import com.app.module.domain.utils.Resource
import com.norvotia.crazyenglish.R
import com.library.media.handler.MediaServiceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The most items that createMediaPlaylist queues, counting from the selected one.
 */
const val SUB_ITEMS = 99

@HiltViewModel
class CateViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val appUseCase: AppUseCase,
    val mediaServiceHandler: MediaServiceHandler
) : ViewModel() {

    /**
     * Holds the current items; each loadData result replaces it wholesale, and any non-success
     * result empties it.
     */
    private val _state = MutableStateFlow<List<Base>>(emptyList())
    val state: StateFlow<List<Base>> = _state
    /**
     * Passed to getMainItems as the favorites filter; it is read only when loadData starts, so a
     * change takes effect on the next load.
     */
    var isFavorite = MutableStateFlow(false)

    fun loadData(item: Base) {

        // Each call starts a new collection in viewModelScope, so every emission of the use-case
        // flow rewrites the state and can show the toast again.
        appUseCase.getMainItems(item, isFavorite.value).onEach { result ->

            if (result is Resource.Success) {
                // A success carrying null data is treated as an empty list.
                _state.value = result.data ?: emptyList()

                // Only the listed tables get a hint toast; every other table updates the state
                // silently.
                when (item.table) {
                    TABLE.TOPIC, TABLE.TOPIC_IDIOMS, TABLE.MOST_WORD_CATEGORIES, TABLE.MOST_PHRASE_CATEGORIES -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.touch_to_detail_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    TABLE.VOCAB_3000 -> {
                        Toast.makeText(
                            context,
                            context.getString(R.string.touch_mean_message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {}
                }
            } else {
                _state.value = emptyList()
            }
        }.launchIn(viewModelScope)
    }

    private fun isReload(table: TABLE): Boolean {
        return when (table) {
            TABLE.LISTENING, TABLE.LESSON -> true
            else -> false
        }
    }

    fun getMeaningWord(item: Base): String {
        return appUseCase.getMeaningWord(item)
    }

    fun onFavoriteClick(item: Base) = appUseCase.updateFavorite(item)

    /**
     * Flips the filter before reloading so that loadData reads the new value.
     */
    fun onActionButtonClick(item: Base) {
        isFavorite.value = !isFavorite.value
        loadData(item)
    }


    /**
     * The media id is the item's id as a string and the title is its title; onFinish receives the
     * original item, not the MediaItem.
     */
    fun onDownloadItem(item: Base, onFinish: (Base) -> Unit) {
        val mediaItem = MediaItem.Builder()
            .setUri(item.audio)
            .setMediaId(item.id.toString())
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setTitle(item.title)
                    .build()
            )
            .build()

        mediaServiceHandler.downloadHandler.startDownload(mediaItem) {
            onFinish(item)
        }
    }

    fun createMediaPlaylist(item: Base) {
        val mediaItems = mutableListOf<MediaItem>()
        val mediaItem2EntryItem: MutableMap<String, EntryItem> = HashMap()

        when (item.table) {
            TABLE.LISTENING -> {
                try {
                    // Queue a window of at most SUB_ITEMS items starting at the selected one
                    val currentIndex = _state.value.indexOf(item)
                    // Example: with 200 items and the selection at index 50, 199-50=149 is at
                    // least 99, so the end is 149 and subList(50,149) gives 99 items; with 120
                    // items, 119-50=69, so the end is the size and items 50 to 119 are queued.
                    val lastIndex =
                        if ((_state.value.lastIndex - currentIndex) >= SUB_ITEMS) currentIndex + SUB_ITEMS else _state.value.size

                    _state.value.subList(currentIndex, lastIndex).forEach { base ->
                        val mediaItem = MediaItem.Builder()
                            .setUri(base.audio)
                            .setMediaId(base.id.toString())
                            .setMediaMetadata(
                                MediaMetadata.Builder()
                                    .setTitle(base.title)
                                    .build()
                            )
                            .build()
                        mediaItems.add(mediaItem)
                        // Every element must be an EntryItem or the cast throws; items sharing an
                        // id keep only the last entry in the map, though both stay in the list.
                        mediaItem2EntryItem[mediaItem.mediaId] = base as EntryItem

                    }
                } catch (e: Exception) {
                    // If item is not in the list, indexOf gives -1 and subList throws, so the
                    // whole list is queued instead.
                    _state.value.forEach { base ->
                        val mediaItem = MediaItem.Builder()
                            .setUri(base.audio)
                            .setMediaId(base.id.toString())
                            .setMediaMetadata(
                                MediaMetadata.Builder()
                                    .setTitle(base.title)
                                    .build()
                            )
                            .build()
                        mediaItems.add(mediaItem)
                        mediaItem2EntryItem[mediaItem.mediaId] = base as EntryItem

                    }
                }
            }

            else -> {
                // Other tables queue the whole list in state order, with no window.
                _state.value.forEach { base ->
                    val mediaItem = MediaItem.Builder()
                        .setUri(base.audio)
                        .setMediaId(base.id.toString())
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setTitle(base.title)
                                .build()
                        )
                        .build()
                    mediaItems.add(mediaItem)
                    mediaItem2EntryItem[mediaItem.mediaId] = base as EntryItem

                }
            }
        }
        // The list sets the play order; the map lets the handler find the EntryItem behind each
        // media id.
        mediaServiceHandler.addMediaItems(mediaItems, mediaItem2EntryItem)
    }


}
