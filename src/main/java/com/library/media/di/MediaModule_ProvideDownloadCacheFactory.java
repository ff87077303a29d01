/*
 * Supplies the download Cache to Dagger. get takes a Context from its provider on each call and
 * passes it, with the stored MediaModule, to the module's provideDownloadCache. Whether each call
 * returns the same Cache depends on the module and any scoping, not on this class.
 */
package com.library.media.di;

import android.content.Context;

import androidx.media3.datasource.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideDownloadCacheFactory implements Factory<Cache> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_ProvideDownloadCacheFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return provideDownloadCache(module, contextProvider.get());
  }

  public static MediaModule_ProvideDownloadCacheFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideDownloadCacheFactory(module, contextProvider);
  }

  /**
   * A null from the module throws here instead of being injected into whatever depends on the
   * cache.
   */
  public static Cache provideDownloadCache(MediaModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadCache(context));
  }
}
