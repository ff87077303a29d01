package com.library.media.service

import android.app.Notification
import androidx.annotation.OptIn
import androidx.media3.common.util.NotificationUtil
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadNotificationHelper
import androidx.media3.exoplayer.offline.DownloadService
import androidx.media3.exoplayer.scheduler.Scheduler
import com.library.media.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Runs the singleton DownloadManager's downloads, with a progress notification on the download
 * channel.
 */
@OptIn(UnstableApi::class)
@AndroidEntryPoint
class MediaDownloadService : Hilt_MediaDownloadService(
    DOWNLOAD_NOTIFICATION_ID, DownloadService.DEFAULT_FOREGROUND_NOTIFICATION_UPDATE_INTERVAL
) {

    @Inject
    lateinit var manager: DownloadManager

    private val notificationHelper by lazy {
        DownloadNotificationHelper(this, getString(R.string.download_channel_id))
    }

    override fun onCreate() {
        // The channel id is a string resource, so the channel is made here rather than by the
        // base constructor.
        NotificationUtil.createNotificationChannel(
            this, getString(R.string.download_channel_id), R.string.download_channel_name,
            R.string.download_channel_description, NotificationUtil.IMPORTANCE_LOW
        )
        super.onCreate()
    }

    override fun getDownloadManager(): DownloadManager = manager

    // No scheduler: downloads resume only while the app runs.
    override fun getScheduler(): Scheduler? = null

    override fun getForegroundNotification(
        downloads: MutableList<Download>, notMetRequirements: Int
    ): Notification = notificationHelper.buildProgressNotification(
        this, R.drawable.ic_downloading_24, null, null, downloads, notMetRequirements
    )

    companion object {
        // Apart from the playback notification (FOREGROUND_NOTIFICATION_ID)
        private const val DOWNLOAD_NOTIFICATION_ID = 2
    }
}
