/*
 * Builds the DownloadManager for Dagger from the stored MediaModule, a Context and the download
 * Cache. get resolves the two providers on each call, Context first, and passes both to
 * provideDownloadManager. The constructor and create only store their arguments, so nothing is
 * built until get runs.
 */
package com.library.media.di;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.exoplayer.offline.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideDownloadManagerFactory implements Factory<DownloadManager> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  /**
   * The cache comes through a Provider, so it is not resolved until get runs; creating this
   * factory does no cache work.
   */
  private final Provider<Cache> downloadCacheProvider;

  public MediaModule_ProvideDownloadManagerFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<Cache> downloadCacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadCacheProvider = downloadCacheProvider;
  }

  @Override
  public DownloadManager get() {
    return provideDownloadManager(module, contextProvider.get(), downloadCacheProvider.get());
  }

  public static MediaModule_ProvideDownloadManagerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<Cache> downloadCacheProvider) {
    return new MediaModule_ProvideDownloadManagerFactory(module, contextProvider, downloadCacheProvider);
  }

  /**
   * Static, so a caller that already has all three arguments can skip the factory; a null manager
   * from the module throws here.
   */
  public static DownloadManager provideDownloadManager(MediaModule instance, Context context,
      Cache downloadCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadManager(context, downloadCache));
  }
}
