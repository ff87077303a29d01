/*
 * Builds the media stack the way MediaModule wires it, with a cache, an ExoPlayer, a download
 * handler and a service handler, and plays a silent WAV served over local HTTP. The tests cover
 * queueing and replacement in playMediaItem, player events passing through the view model to its
 * flows, resuming a stopped player, and download tracking. The Robolectric main looper only moves
 * forward when idle or idleUntil advances it. tearDown releases the player, then the cache, then
 * the server.
 */
package com.library.media

import android.app.Application
import android.net.Uri
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.Cache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.DefaultDownloadIndex
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import com.app.module.domain.model.Base
import com.app.module.domain.model.EntryItem
import com.library.media.common.PlayerEvent
import com.library.media.di.MediaModule
import com.library.media.handler.MediaServiceHandler
import com.library.media.service.MediaDownloadService
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The player library as MediaModule builds it: a real ExoPlayer playing a WAV from a local server. */
@RunWith(RobolectricTestRunner::class)
class MediaLibraryTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    private val module = MediaModule()
    /**
     * Rebuilt for every test in setUp and released in tearDown.
     */
    private lateinit var cache: Cache
    private lateinit var player: ExoPlayer
    private lateinit var handler: MediaServiceHandler
    private lateinit var audio: String

    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        // The player reads through MediaModule's HTTP data source, so the WAV is served locally.
        val wav = silentWav(130)
        // Port 0 lets the operating system pick a free port; the URL is built from the port it
        // actually assigned.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/lesson.wav") { exchange ->
                exchange.sendResponseHeaders(200, wav.size.toLong())
                exchange.responseBody.use { it.write(wav) }
            }
            start()
        }
        audio = "http://127.0.0.1:${server.address.port}/lesson.wav"
        cache = module.provideDownloadCache(context)
        player = module.providePlayer(context, cache)
        val downloads = module.provideDownloadHandler(context, module.provideDownloadManager(context, cache))
        // The same player and download handler are passed in, so the view models built in the
        // tests act on this player.
        handler = module.provideMediaServiceHandler(context, player, downloads)
    }

    @After
    fun tearDown() {
        player.release()
        cache.release()
        server.stop(0)
    }

    @Test
    fun playMediaItemQueuesStoredListFromChosenItemAndLoneItemReplacesIt() {
        val items = listOf(lesson(30), lesson(4), lesson(12))
        val media = items.map { mediaItem(it) }
        // Keyed by the media id as a string, matching the ids set in mediaItem, so the handler can
        // map a playing item back to its entry; the map keeps insertion order 30, 4, 12.
        handler.addMediaItems(media, items.associateByTo(LinkedHashMap()) { it.id.toString() })
        var playing: Base? = null
        handler.setTransitionListener(object : MediaServiceHandler.OnMediaItemTransition {
            override fun updateUiForPlayingMediaItem(item: Base) { playing = item }
        })

        // Choosing the second item should queue all three with index 1 current, report entry 4 to
        // the listener, and return a playlist in id order.
        handler.playMediaItem(media[1], false)
        idle()
        assertEquals(3, player.mediaItemCount)
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(items[1], playing)
        assertEquals(listOf(4, 12, 30), handler.getPlaylist().map { it.id })

        // Id 99 is not in the stored map, so the queue is expected to shrink to that one item; the
        // count is checked without idling.
        handler.playMediaItem(mediaItem(lesson(99)), false)
        assertEquals(1, player.mediaItemCount)
        assertEquals("99", player.currentMediaItem?.mediaId)
    }

    @Test
    fun viewModelEventsReachPlayerAndFlows() {
        val viewModel = module.provideMaxPlayerModel(context, handler)
        handler.playMediaItem(mediaItem(lesson(1)), false)
        // The duration flow updates only after the player is ready, so the loop waits for both
        // conditions.
        idleUntil { player.playbackState == Player.STATE_READY && viewModel.duration.value > 0 }
        // The 130-second WAV gives a duration of 130 × 1000 = 130000 ms.
        assertEquals(130_000L, viewModel.duration.value)
        assertEquals("Lesson 1", viewModel.displayTitle.value)

        viewModel.onMediaEvent(PlayerEvent.Repeat(Player.REPEAT_MODE_ONE))
        // The repeat mode is checked right away with no idle, so it is expected to reach both the
        // player and the flow synchronously.
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        assertEquals(Player.REPEAT_MODE_ONE, viewModel.repeatMode.value)

        viewModel.onMediaEvent(PlayerEvent.Speed(1.5f))
        idle()
        assertEquals(1.5f, player.playbackParameters.speed)
        assertEquals("1.5", viewModel.speedString.value)

        // 50 % of 130 s
        viewModel.onMediaEvent(PlayerEvent.UpdateProgress(50))
        idle()
        // A position of 65000 ms is formatted as minutes and seconds, "01:05".
        assertEquals(65_000L, player.currentPosition)
        assertEquals(50, viewModel.progress.value)
        assertEquals("01:05", viewModel.progressString.value)
    }

    @Test
    fun playPauseOnAStoppedPlayerLoadsItsItemAgain() {
        val viewModel = module.provideMaxPlayerModel(context, handler)
        handler.playMediaItem(mediaItem(lesson(1)), false)
        idleUntil { player.playbackState == Player.STATE_READY }
        // Stopping keeps the current item but leaves the player idle, so PlayPause has to prepare
        // it again to reach the ready state.
        player.stop()
        viewModel.onMediaEvent(PlayerEvent.PlayPause)
        // One looper task at a time, so a relaunch loop on the main thread fails here, not hangs.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 20_000
        while (player.playbackState != Player.STATE_READY) {
            check(System.currentTimeMillis() < end) { "still ${player.playbackState}" }
            // When nothing is due, the clock moves forward 10 ms so delayed tasks become runnable.
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(10)) else looper.runOneTask()
            Thread.sleep(1)
        }
        assertEquals("1", player.currentMediaItem?.mediaId)
    }

    @Test
    fun downloadsGoToMediaDownloadServiceAndCompletedOnesCount() {
        val done = DownloadRequest.Builder("1", Uri.parse("https://example.org/1.mp3")).build()
        // A completed download of length 100 is written straight into the index before the manager
        // is built, so the handler should find it already done.
        DefaultDownloadIndex(StandaloneDatabaseProvider(context))
            .putDownload(Download(done, Download.STATE_COMPLETED, 0, 0, 100, 0, 0))
        val manager = module.provideDownloadManager(context, cache)
        val downloads = module.provideDownloadHandler(context, manager)
        // Downloads are looked up by URI; the completed request's URI counts, and one never
        // requested does not.
        assertTrue(downloads.isDownloaded("https://example.org/1.mp3"))
        assertFalse(downloads.isDownloaded("https://example.org/2.mp3"))

        var state = -1
        downloads.startDownload(
            MediaItem.Builder().setMediaId("2").setUri("https://example.org/2.mp3").build()
        ) { state = it }
        // Robolectric records started services, so the check reads back the intent that
        // startDownload sent.
        val intent = shadowOf(context).nextStartedService
        assertEquals(MediaDownloadService::class.java.name, intent.component?.className)
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, intent.action)
        val request = intent.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!
        // The request id comes from the media item's id, "2".
        assertEquals("2", request.id)

        // A queued download is not counted; the manager's completion report is.
        downloads.onDownloadChanged(manager, Download(request, Download.STATE_QUEUED, 0, 0, 100, 0, 0), null)
        assertFalse(downloads.isDownloaded("https://example.org/2.mp3"))
        downloads.onDownloadChanged(manager, Download(request, Download.STATE_COMPLETED, 0, 0, 100, 0, 0), null)
        assertTrue(downloads.isDownloaded("https://example.org/2.mp3"))
        // The callback given to startDownload receives the completed state; the starting value of
        // -1 shows whether it was ever called.
        assertEquals(Download.STATE_COMPLETED, state)
    }

    /**
     * Every lesson plays the same local WAV, and only the id and title differ.
     */
    private fun lesson(id: Int) = EntryItem(id = id, title = "Lesson $id", audio = audio)

    private fun mediaItem(item: Base) = MediaItem.Builder()
        .setUri(item.audio)
        .setMediaId(item.id.toString())
        .setMediaMetadata(MediaMetadata.Builder().setTitle(item.title).build())
        .build()

    /** A mono 8 kHz 16-bit WAV of the given length, all silence. */
    private fun silentWav(seconds: Int): ByteArray {
        val bytes = ByteArrayOutputStream()
        // Each second of 16-bit mono sound at 8000 samples per second is 16000 bytes, so 130
        // seconds gives 2080000 bytes of silence.
        val data = seconds * 8000 * 2
        DataOutputStream(bytes).use { out ->
            fun le32(v: Int) = out.writeInt(Integer.reverseBytes(v))
            fun le16(v: Int) = out.writeShort(java.lang.Short.reverseBytes(v.toShort()).toInt())
            out.writeBytes("RIFF"); le32(36 + data); out.writeBytes("WAVEfmt ")
            // The format fields are chunk size 16, PCM, one channel, 8000 Hz, a byte rate of 8000
            // × 2, a block size of 2 and 16 bits per sample.
            le32(16); le16(1); le16(1); le32(8000); le32(16000); le16(2); le16(16)
            out.writeBytes("data"); le32(data); out.write(ByteArray(data))
        }
        return bytes.toByteArray()
    }

    /**
     * Runs every task that is due on the paused main looper, without moving the clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out, state ${player.playbackState} ${player.playerError?.cause}" }
            // Moves the looper clock forward and also sleeps in real time, so that the player's
            // loading threads can make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }
}
