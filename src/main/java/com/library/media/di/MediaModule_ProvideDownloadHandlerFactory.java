/*
 * Supplies MediaDownloadHandler instances by delegating to MediaModule.provideDownloadHandler,
 * with the module and both dependency providers fixed at construction.
 */
package com.library.media.di;

import android.content.Context;

import androidx.media3.exoplayer.offline.DownloadManager;

import com.library.media.handler.MediaDownloadHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideDownloadHandlerFactory implements Factory<MediaDownloadHandler> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public MediaModule_ProvideDownloadHandlerFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public MediaDownloadHandler get() {
    // Queries the Context provider before the DownloadManager provider, since Java evaluates
    // arguments left to right, and calls the module again on every get() because nothing here
    // keeps the handler between calls.
    return provideDownloadHandler(module, contextProvider.get(), downloadManagerProvider.get());
  }

  public static MediaModule_ProvideDownloadHandlerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<DownloadManager> downloadManagerProvider) {
    return new MediaModule_ProvideDownloadHandlerFactory(module, contextProvider, downloadManagerProvider);
  }

  public static MediaDownloadHandler provideDownloadHandler(MediaModule instance,
      Context context, DownloadManager downloadManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadHandler(context, downloadManager));
  }
}
