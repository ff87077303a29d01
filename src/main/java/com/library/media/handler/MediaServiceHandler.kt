/*
 * Wraps one ExoPlayer, turns its listener events into PlayerState values on a StateFlow, and
 * applies PlayerEvent commands from the UI. addMediaItems stores a playlist and an id-to-Base map.
 * playMediaItem uses the playlist to load the whole list at the chosen item, and transitions use
 * the map to hand the matching Base to an optional listener. Repeat mode and speed are read from
 * Pref at construction, and the auto-start preference decides playWhenReady on skips and resumes.
 * While playing, a coroutine publishes the position every 500 ms until playback stops.
 */
package com.library.media.handler

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.app.module.domain.model.Base
import com.app.module.preferences.Pref
import com.library.media.common.PlayerEvent
import com.library.media.common.PlayerState
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaServiceHandler @Inject constructor(
    @ApplicationContext val context: Context,
    private val player: ExoPlayer,
    val downloadHandler: MediaDownloadHandler
) : Player.Listener, CoroutineScope by MainScope() {

    /**
     * Starts as Initial; each callback overwrites it, so collectors see only the latest state.
     */
    private val _state = MutableStateFlow<PlayerState>(PlayerState.Initial)
    val state: StateFlow<PlayerState> = _state.asStateFlow()

    /**
     * Holds the progress loop; before the first play it is the empty Job made in init.
     */
    private var job: Job? = null
    private var mediaItems = listOf<MediaItem>()
    /**
     * Keyed by media id, matching the lookup in onMediaItemTransition.
     */
    private var mapItems: Map<String, Base> = emptyMap()
    private var transition: OnMediaItemTransition? = null

    init {
        player.addListener(this)
        player.repeatMode = Pref.getRepeat(context)
        player.setPlaybackSpeed(Pref.getSpeed(context).toFloat())
        job = Job()
    }

    /** Sets the listener notified when the playing item changes */
    fun setTransitionListener(transition: OnMediaItemTransition) {
        this.transition = transition
    }

    /** Removes the transition listener */
    fun removeTransitionListener() {
        transition = null
    }

    /**
     * Replaces the whole player queue with this single item.
     */
    fun setMediaItem(mediaItem: MediaItem, playWhenReady: Boolean) {
        player.setMediaItem(mediaItem)
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    fun playMediaItem(mediaItem: MediaItem, playWhenReady: Boolean) {
        // If this item is already current, playback resumes without reloading, which keeps the
        // position; an idle player (nothing loaded, or a failed load) loads it again.
        if (mediaItem != player.currentMediaItem || player.playbackState == ExoPlayer.STATE_IDLE) {
            // indexOf uses MediaItem equality; a found item loads the whole list so next and
            // previous work, while an item outside the list is played alone.
            val index = mediaItems.indexOf(mediaItem)
            if (index != -1) {
                playMediaItems(mediaItems, index, playWhenReady)
            } else {
                setMediaItem(mediaItem, playWhenReady)
            }
        } else {
            continuousPlaying(playWhenReady)
        }
    }

    private fun playMediaItems(
        mediaItems: List<MediaItem>, index: Int?, playWhenReady: Boolean
    ) {
        // A null index falls back to the first item, and playback always starts at position 0.
        player.setMediaItems(mediaItems, index ?: 0, 0L)
        player.playWhenReady = playWhenReady
        player.prepare()
    }

    fun addMediaItems(mediaItems: List<MediaItem>, maps: Map<String, Base>) {
        // Only stored; the player queue is unchanged until playMediaItem loads it.
        this.mediaItems = mediaItems
        this.mapItems = maps
    }

    fun onPlayerEvent(playerEvent: PlayerEvent) {
        when (playerEvent) {
            PlayerEvent.SkipNext -> {
                player.seekToNext()
                // After a skip, the auto-start preference decides whether playback continues or
                // stays paused.
                player.playWhenReady = Pref.isAutoStartOn(context)
            }

            PlayerEvent.SkipPrevious -> {
                player.seekToPrevious()
                player.playWhenReady = Pref.isAutoStartOn(context)
            }

            PlayerEvent.Backward -> {
                player.seekBack()
            }

            PlayerEvent.Forward -> {
                player.seekForward()
            }

            PlayerEvent.PlayPause -> {
                // Pausing also stops progress updates and publishes Playing(false); resuming goes
                // through continuousPlaying.
                if (player.isPlaying) {
                    player.pause()
                    stopProgressUpdate()
                } else {
                    continuousPlaying(Pref.isAutoStartOn(context))
                }
            }

            PlayerEvent.Stop -> stopProgressUpdate()
            is PlayerEvent.Speed -> {
                player.setPlaybackSpeed(playerEvent.newSpeed)
            }

            is PlayerEvent.Repeat -> {
                player.repeatMode = playerEvent.repeatMode
            }

            is PlayerEvent.UpdateProgress -> {
                // newProgress is a percentage of duration: duration 200000 ms and progress 25 seek
                // to 50000 ms.
                val newPosition = (player.duration * playerEvent.newProgress / 100)
                player.seekTo(newPosition)
            }
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // The title is published even when null; the UI listener is only called when the media id
        // is in mapItems.
        _state.value =
            PlayerState.Change(mediaItem?.mediaMetadata?.title?.toString())

        val base: Base? = mediaItem?.mediaId?.run {
            mapItems[this]
        }

        base?.let { media ->
            transition?.updateUiForPlayingMediaItem(media)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // STATE_IDLE has no branch, so the published state stays as it was.
        when (playbackState) {
            ExoPlayer.STATE_BUFFERING -> {
                _state.value = PlayerState.Buffering(player.currentPosition)
            }

            ExoPlayer.STATE_READY -> {
                _state.value = PlayerState.Ready(player.duration)
            }

            ExoPlayer.STATE_ENDED -> {
                _state.value = PlayerState.End
            }
        }
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
        _state.value =
            PlayerState.Speed(playbackParameters.speed)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        _state.value = PlayerState.Playing(isPlaying)
        if (isPlaying) {
            // Each start of playback launches a new progress loop and keeps it in job so a later
            // stop can cancel it.
            job = GlobalScope.launch(Dispatchers.Main) {
                startProgressUpdate()
            }
        } else {
            stopProgressUpdate()
        }
    }

    private suspend fun startProgressUpdate() {
        // The first update comes after 500 ms, then every 500 ms; delay is where cancellation ends
        // the loop.
        delay(500)
        while (true) {
            _state.value = PlayerState.Progress(player.currentPosition)
            delay(500)
        }
    }

    private fun stopProgressUpdate() {
        job?.cancel()
        _state.value = PlayerState.Playing(false)
    }

    private fun continuousPlaying(playWhenReady: Boolean) {
        // An idle player with a current item reloads it through playMediaItem; an idle player with
        // no item does nothing.
        launch {
            when (player.playbackState) {
                ExoPlayer.STATE_IDLE -> {
                    player.currentMediaItem?.let {
                        playMediaItem(it, playWhenReady)
                    }
                }

                // While buffering, play is requested so the player starts once it becomes ready.
                ExoPlayer.STATE_BUFFERING -> player.play()
                ExoPlayer.STATE_READY, ExoPlayer.STATE_ENDED -> {
                    // Ready republishes the duration, and an ended item is rewound to the start
                    // before play is requested.
                    if (player.playbackState == ExoPlayer.STATE_READY) {
                        _state.value = PlayerState.Ready(player.duration)
                    }
                    if (player.playbackState == ExoPlayer.STATE_ENDED) {
                        player.seekTo(0)
                    }
                    player.playWhenReady = Pref.isAutoStartOn(context)
                    player.play()
                }
            }
        }
    }

    /**
     * Returns the mapped items ordered by ascending id, ignoring the order of the playlist.
     */
    fun getPlaylist(): List<Base> {
        return mapItems.values.toList().sortedWith { item1, item2 ->
            if (item1.id > item2.id) 1 else -1
        }
    }

    fun isVisibility(): Boolean {
        // True only when the player is ready and holds at least one item.
        return player.playbackState == ExoPlayer.STATE_READY && player.mediaItemCount > 0
    }

    fun currentMediaTitle(): String {
        // Gives an empty string when there is no title.
        return player.mediaMetadata?.title?.toString() ?: ""
    }

    /**
     * Implemented by the UI to receive the Base for the item that has just become current.
     */
    interface OnMediaItemTransition {
        fun updateUiForPlayingMediaItem(item: Base)
    }

}
