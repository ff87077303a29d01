/*
 * Gives Dagger the ExoPlayer by calling the module's providePlayer with a Context and the download
 * Cache, both taken from providers when get runs. create and the constructor only store their
 * arguments, so no player is built until get or providePlayer is called.
 */
package com.library.media.di;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvidePlayerFactory implements Factory<ExoPlayer> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Cache> downloadCacheProvider;

  public MediaModule_ProvidePlayerFactory(MediaModule module, Provider<Context> contextProvider,
      Provider<Cache> downloadCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public ExoPlayer get() {
    return providePlayer(module, contextProvider.get(), downloadCacheProvider.get());
  }

  public static MediaModule_ProvidePlayerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<Cache> downloadCacheProvider) {
    return new MediaModule_ProvidePlayerFactory(module, contextProvider, downloadCacheProvider);
  }

  /**
   * A null player from the module throws here, before it can be injected into PlaybackService.
   */
  public static ExoPlayer providePlayer(MediaModule instance, Context context,
      Cache downloadCache) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayer(context, downloadCache));
  }
}
