package com.library.media.helper

import android.content.ComponentName
import android.content.Context
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.google.common.util.concurrent.ListenableFuture
import com.library.media.service.PlaybackService

/**
 * Connects a MediaController to PlaybackService while the activity is started, so the session
 * (and its notification) lives as long as a controller is bound.
 */
class ServiceHelper(private val context: Context) {

    private var controllerFuture: ListenableFuture<MediaController>? = null

    fun initializeBrowser() {
        val sessionToken = SessionToken(context, ComponentName(context, PlaybackService::class.java))
        controllerFuture = MediaController.Builder(context, sessionToken).buildAsync()
    }

    fun releaseFuture() {
        // Releases the controller, or cancels the connection if it is still pending.
        controllerFuture?.let { MediaController.releaseFuture(it) }
        controllerFuture = null
    }
}
