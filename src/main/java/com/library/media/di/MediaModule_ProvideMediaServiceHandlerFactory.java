/*
 * Supplies MediaServiceHandler instances by delegating to the module's provideMediaServiceHandler
 * method, which receives a Context, an ExoPlayer and a MediaDownloadHandler. The three providers
 * are only stored by the constructor and resolved inside get(), so building this factory creates
 * none of the dependencies.
 */
package com.library.media.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import com.library.media.handler.MediaDownloadHandler;
import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMediaServiceHandlerFactory implements Factory<MediaServiceHandler> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<MediaDownloadHandler> downloadHandlerProvider;

  public MediaModule_ProvideMediaServiceHandlerFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaDownloadHandler> downloadHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
  }

  @Override
  public MediaServiceHandler get() {
    // Resolves Context, then ExoPlayer, then the download handler, in argument order; an exception
    // from any provider ends the call before the module method runs.
    return provideMediaServiceHandler(module, contextProvider.get(), exoPlayerProvider.get(), downloadHandlerProvider.get());
  }

  public static MediaModule_ProvideMediaServiceHandlerFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> exoPlayerProvider,
      Provider<MediaDownloadHandler> downloadHandlerProvider) {
    return new MediaModule_ProvideMediaServiceHandlerFactory(module, contextProvider, exoPlayerProvider, downloadHandlerProvider);
  }

  public static MediaServiceHandler provideMediaServiceHandler(MediaModule instance, Context context,
      ExoPlayer exoPlayer, MediaDownloadHandler downloadHandler) {
    // The static form lets code that already holds all three dependencies call the module without
    // a factory instance while still rejecting a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaServiceHandler(context, exoPlayer, downloadHandler));
  }
}
