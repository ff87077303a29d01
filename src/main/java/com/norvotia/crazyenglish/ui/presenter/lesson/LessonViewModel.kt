/*
 * Drives a lesson screen: it loads an entry's text, wraps it as HTML into a state flow, and hands
 * the entry's audio to the media handler. The entry last shown is kept as JSON in Pref, and the
 * favorite toggle and printing read that stored copy back, so a lesson must be loaded or played
 * before they have anything to act on. Media transitions call back into the view model, which
 * reloads text for the new item. The listener is registered at construction and removed when the
 * view model is cleared.
 */
package com.norvotia.crazyenglish.ui.presenter.lesson

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.app.module.domain.usecase.AppUseCase
import com.app.module.domain.utils.Resource
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.helper.createWebPrintJob
import com.norvotia.crazyenglish.helper.execute
import com.norvotia.crazyenglish.helper.wrapStringToHtml
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.library.media.handler.MediaServiceHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class LessonViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val appUseCase: AppUseCase,
    val mediaServiceHandler: MediaServiceHandler,
) : ViewModel(),
    MediaServiceHandler.OnMediaItemTransition {

    /**
     * Holds the wrapped HTML, or an empty string after a non-success load.
     */
    private val _content = MutableStateFlow("")
    val content: StateFlow<String> = _content
    /**
     * Favorite flag as a "0"/"1" string mirroring the item's favorite field, with "0" when that
     * field is null. isFavorite() returns this mutable flow itself, so callers can write to it.
     */
    private val isFavorite = MutableStateFlow("0")

    init {
        // Makes updateUiForPlayingMediaItem run on each media item transition. This pairs with the
        // removal in onCleared.
        mediaServiceHandler.setTransitionListener(this)
    }

    fun isFavorite() = isFavorite

    fun loadContentWithItem(item: EntryItem) =
        appUseCase.getContentWithItem(item).onEach { res ->
            if (res is Resource.Success) {
                // On success, the favorite flag is set, the text is wrapped with the title and
                // published, and only then is playback started for the same item.
                viewModelScope.execute(
                    execution = {
                        isFavorite().value = item.favorite ?: "0"
                    },
                    executionMore = {
                        wrapStringToHtml(context, item.title, res.data ?: "")
                    },
                    executionResult = {
                        _content.value = it
                        playItem(item)
                    }
                )

            } else {
                _content.value = ""
            }
        }.launchIn(viewModelScope)

    /**
     * Runs when playback moves to another item. It saves that item as recent and refreshes the
     * text and favorite flag, but does not start playback again.
     */
    override fun updateUiForPlayingMediaItem(item: Base) {
        appUseCase.getContentWithItem(item).onEach { res ->
            if (res is Resource.Success) {
                viewModelScope.execute(
                    execution = {
                        Pref.saveRecent(context, Gson().toJson(item))
                    },
                    executionMore = {
                        wrapStringToHtml(context, item.title, res.data ?: "")
                    },
                    executionResult = {
                        _content.value = it
                        isFavorite().value = item.favorite ?: "0"
                    }
                )
            } else {
                _content.value = ""
            }
        }.launchIn(viewModelScope)
    }

    fun onFavoriteClick() {
        // The toggle acts on the stored recent entry written by playItem or
        // updateUiForPlayingMediaItem, not on an item passed in.
        val item = Gson().fromJson(Pref.getRecent(context), EntryItem::class.java)
        viewModelScope.execute(
            execution = {},
            executionMore = { appUseCase.updateFavorite(item) == 1 },
            executionResult = {
                // Flip the local flag only when the stored favorite was updated
                if (it) {
                    addItemToFavoriteChange(item)
                    // For example "1" becomes "0", while "0" or null becomes "1".
                    item.favorite = if (item.favorite == "1") "0" else "1"
                }
                isFavorite().value = item.favorite ?: "0"
                Pref.saveRecent(context, Gson().toJson(item))
            }
        )
    }

    /**
     * Merges the item into the JSON favorites list in Pref. An entry with the same id has its
     * favorite field overwritten, otherwise the item is appended, and the whole list is saved
     * again.
     */
    private fun addItemToFavoriteChange(item: EntryItem) {
        // The TypeToken keeps the generic element type so Gson builds EntryItem objects.
        val listType = object : TypeToken<ArrayList<EntryItem>>() {}.type
        val list = Gson().fromJson<ArrayList<EntryItem>>(Pref.getFavoriteItems(context), listType)
        val findItem = list.firstOrNull { it.id == item.id }
        findItem?.let {
            findItem.favorite = item.favorite
        } ?: list.add(item)
        val listJson = Gson().toJson(list)
        Pref.saveFavoriteItems(context, listJson)
    }

    /**
     * Builds a media item from the audio URI, the id as media id and the title. The auto-start
     * preference decides whether playback begins at once.
     */
    fun playItem(item: EntryItem) {
        viewModelScope.execute(
            execution = {
                val json = Gson().toJson(item)
                Pref.saveRecent(context, json)
            },
            executionMore = {
                MediaItem.Builder()
                    .setUri(item.audio)
                    .setMediaId(item.id.toString())
                    .setMediaMetadata(
                        MediaMetadata.Builder()
                            .setTitle(item.title)
                            .build()
                    )
                    .build()
            },
            executionResult = { mediaItem ->
                mediaServiceHandler.playMediaItem(mediaItem, Pref.isAutoStartOn(context))
            }
        )
    }

    fun printLesson(activity: Activity, webView: WebView) {
        val itemJson = Pref.getRecent(context)
        // A blank stored value means no lesson was saved yet, so no print job is created.
        if (itemJson.isNotBlank()) {
            val item = Gson().fromJson(itemJson, EntryItem::class.java)
            createWebPrintJob(activity, webView, item.title)
        }
    }

    override fun onCleared() {
        super.onCleared()
        mediaServiceHandler.removeTransitionListener()
    }
}
