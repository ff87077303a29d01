/*
 * Keeps an in-memory map from media URI to finished download and sends new download requests to
 * the download service. The map is filled from the download index when the object is built, then
 * kept current by download manager events. Callers ask whether a URI is downloaded. startDownload
 * stores a single callback, replacing any earlier one, and that callback then hears every state
 * change.
 */
package com.library.media.handler

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.library.media.service.MediaDownloadService
import java.io.IOException
import javax.inject.Inject

class MediaDownloadHandler @Inject constructor(
    private val context: Context, downloadManager: DownloadManager
) : DownloadManager.Listener {

    /**
     * Read only once, by loadDownloads during init, to fill the map at start.
     */
    private val downloadIndex = downloadManager.downloadIndex

    /**
     * Keyed by request URI; holds only downloads that were completed when last seen.
     */
    private val downloads = HashMap<Uri, Download>()

    // Notified with the state of every download change
    private var onDownload: ((state: Int) -> Unit)? = null

    /**
     * Loading runs before the listener is added, so the map is filled from the index before change
     * events begin to update it.
     */
    init {
        loadDownloads()
        downloadManager.addListener(this)
    }

    /**
     * The string is parsed to a Uri so it can match the keys; an unknown URI gives a null state
     * and so false.
     */
    fun isDownloaded(uri: String): Boolean {
        return downloads[Uri.parse(uri)]?.state == Download.STATE_COMPLETED
    }

    private fun loadDownloads() {
        try {
            // Only completed downloads are queried, so the map starts with finished items only; an
            // IOException here leaves it empty or partly filled.
            val cursor = downloadIndex.getDownloads(Download.STATE_COMPLETED)

            while (cursor.moveToNext()) {
                val download = cursor.download
                downloads[download.request.uri] = download
            }
            cursor.close()
        } catch (e: IOException) {
            e.localizedMessage
        }
    }

    fun startDownload(mediaItem: MediaItem, onDownload: (state: Int) -> Unit) {
        // Replaces any earlier callback, so only the latest caller is told of changes, including
        // those of other downloads.
        this.onDownload = onDownload
        // The media id becomes the request id; checkNotNull throws IllegalStateException for an
        // item without localConfiguration.
        DownloadService.sendAddDownload(
            context, MediaDownloadService::class.java,
            DownloadRequest.Builder(
                mediaItem.mediaId, checkNotNull(mediaItem.localConfiguration).uri
            ).build(), /* foreground= */ false
        )
    }

    override fun onDownloadChanged(
        downloadManager: DownloadManager, download: Download, finalException: Exception?
    ) {
        // Only completions are recorded, and any other state drops an earlier completion; the
        // callback below gets every state change.
        if (download.state == Download.STATE_COMPLETED) {
            downloads[download.request.uri] = download
        } else {
            downloads.remove(download.request.uri)
        }
        onDownload?.invoke(download.state)
    }

    /**
     * Removal drops the entry whatever its state, and the callback is not invoked.
     */
    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        downloads.remove(download.request.uri)
    }

}
