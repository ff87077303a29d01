package com.library.media.service

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.DefaultMediaNotificationProvider
import androidx.media3.session.MediaSession
import com.library.media.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The media session over the app's single ExoPlayer, for controllers and the media notification.
 */
@OptIn(UnstableApi::class)
@AndroidEntryPoint
class PlaybackService : Hilt_PlaybackService() {

    @Inject
    lateinit var player: ExoPlayer

    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        // Hilt injects in super.onCreate, so player is set from here on.
        super.onCreate()
        setMediaNotificationProvider(
            DefaultMediaNotificationProvider.Builder(this)
                .setNotificationId(resources.getInteger(R.integer.FOREGROUND_NOTIFICATION_ID))
                .setChannelId(getString(R.string.notification_channel))
                .setChannelName(R.string.notification_channel_name)
                .build()
                .apply { setSmallIcon(R.drawable.ic_notification_24) }
        )
        mediaSession = MediaSession.Builder(this, player).build()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? =
        mediaSession

    override fun onDestroy() {
        // The player is a singleton the handler keeps using, so only the session is released.
        mediaSession?.release()
        mediaSession = null
        super.onDestroy()
    }
}
