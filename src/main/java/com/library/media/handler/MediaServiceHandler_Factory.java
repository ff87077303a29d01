/*
 * Builds MediaServiceHandler by calling its constructor with a Context, an ExoPlayer and a
 * MediaDownloadHandler, each pulled from a provider held since construction.
 */
package com.library.media.handler;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaServiceHandler_Factory implements Factory<MediaServiceHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private final Provider<MediaDownloadHandler> downloadHandlerProvider;

  public MediaServiceHandler_Factory(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider, Provider<MediaDownloadHandler> downloadHandlerProvider) {
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
    this.downloadHandlerProvider = downloadHandlerProvider;
  }

  @Override
  public MediaServiceHandler get() {
    // Providers are resolved in the order Context, player, download handler; each get() constructs
    // a distinct MediaServiceHandler around whatever objects those providers return.
    return newInstance(contextProvider.get(), playerProvider.get(), downloadHandlerProvider.get());
  }

  public static MediaServiceHandler_Factory create(Provider<Context> contextProvider,
      Provider<ExoPlayer> playerProvider, Provider<MediaDownloadHandler> downloadHandlerProvider) {
    return new MediaServiceHandler_Factory(contextProvider, playerProvider, downloadHandlerProvider);
  }

  public static MediaServiceHandler newInstance(Context context, ExoPlayer player,
      MediaDownloadHandler downloadHandler) {
    // Callable without a factory when the three dependencies are already at hand.
    return new MediaServiceHandler(context, player, downloadHandler);
  }
}
