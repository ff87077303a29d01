/*
 * Dagger bindings for the shared media stack, each scoped as a singleton. A single on-disk cache
 * is created first and injected into two consumers: the download manager, which fills it over
 * HTTP, and the player, which reads cached bytes and streams anything missing from the network.
 * The player, download manager and download handler are then wired into the service handler, which
 * the view model receives. Private helpers build the data sources, database provider and directory
 * each time they are called, so only the provided objects are shared.
 */
package com.library.media.di

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.NoOpCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.library.media.handler.MediaDownloadHandler
import com.library.media.handler.MediaServiceHandler
import com.library.media.helper.ServiceHelper
import com.library.media.ui.PlayerViewModel
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.concurrent.Executor
import javax.inject.Singleton

@Module
class MediaModule {

    @OptIn(UnstableApi::class)
    private fun provideHttpDataSourceFactory(): DataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)
            .setUserAgent("Mozilla/5.0 (Windows NT 10.0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/113.0.0.0 Safari/537.36")
            .setConnectTimeoutMs(5000)
    }

    @OptIn(UnstableApi::class)
    private fun provideDataSourceFactory(downloadCache: Cache): CacheDataSource.Factory {
        return CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(provideHttpDataSourceFactory())
            .setCacheWriteDataSinkFactory(null)  // Disable cache writing
    }

    private fun provideAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()

    @OptIn(UnstableApi::class)
    @Provides
    @Singleton
    fun providePlayer(
        @ApplicationContext context: Context,
        downloadCache: Cache
    ): ExoPlayer =
        ExoPlayer.Builder(context)
            .setAudioAttributes(provideAudioAttributes(), true)
            .setHandleAudioBecomingNoisy(true)
            .setTrackSelector(DefaultTrackSelector(context))
            .setSeekBackIncrementMs(5000)
            .setSeekForwardIncrementMs(10000)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(context)
                    .setDataSourceFactory(provideDataSourceFactory(downloadCache))
            )
            .build()

    @Provides
    @Singleton
    fun provideServiceHelper(
        @ApplicationContext context: Context,
    ): ServiceHelper =
        ServiceHelper(context)

    @Provides
    @Singleton
    fun provideMediaServiceHandler(
        @ApplicationContext context: Context,
        exoPlayer: ExoPlayer,
        downloadHandler: MediaDownloadHandler
    ): MediaServiceHandler =
        MediaServiceHandler(
            context,
            player = exoPlayer,
            downloadHandler = downloadHandler
        )

    @Provides
    @Singleton
    fun provideMaxPlayerModel(
        @ApplicationContext context: Context,
        mediaServiceHandler: MediaServiceHandler
    ): PlayerViewModel =
        PlayerViewModel(context,mediaServiceHandler)


    private fun provideDownloadDirectory(context: Context): File {
        // App-specific external storage is used when available, otherwise internal storage.
        val downloadDirectory = context.getExternalFilesDir(null) ?: context.filesDir
        return File(downloadDirectory, "audios")
    }

    @OptIn(UnstableApi::class)
    private fun provideDatabaseProvider(context: Context): DatabaseProvider {
        return StandaloneDatabaseProvider(context)
    }

    @OptIn(UnstableApi::class)
    @Provides
    @Singleton
    fun provideDownloadCache(@ApplicationContext context: Context): Cache {

        return SimpleCache(
            provideDownloadDirectory(context),
            NoOpCacheEvictor(),
            provideDatabaseProvider(context)
        )
    }

    @OptIn(UnstableApi::class)
    @Provides
    @Singleton
    fun provideDownloadManager(
        @ApplicationContext context: Context,
        downloadCache: Cache
    ): DownloadManager {
        val manager = DownloadManager(
            context,
            provideDatabaseProvider(context),
            downloadCache,
            provideHttpDataSourceFactory(),
            Executor(Runnable::run)
        )
        // At most five downloads run at the same time; further ones wait in the queue.
        manager.maxParallelDownloads = 5
        return manager
    }

    @Provides
    @Singleton
    fun provideDownloadHandler(
        @ApplicationContext context: Context,
        downloadManager: DownloadManager
    ): MediaDownloadHandler = MediaDownloadHandler(context, downloadManager)
}
