/*
 * Builds PlayerViewModel through its constructor from a Context and a MediaServiceHandler drawn
 * from providers; it yields the same type as the module's provideMaxPlayerModel path but bypasses
 * the module.
 */
package com.library.media.ui;

import android.content.Context;

import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModel_Factory implements Factory<PlayerViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public PlayerViewModel_Factory(Provider<Context> contextProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    this.contextProvider = contextProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Every get() creates a new PlayerViewModel, reading the Context provider before the service
    // handler provider.
    return newInstance(contextProvider.get(), mediaServiceHandlerProvider.get());
  }

  public static PlayerViewModel_Factory create(Provider<Context> contextProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    return new PlayerViewModel_Factory(contextProvider, mediaServiceHandlerProvider);
  }

  public static PlayerViewModel newInstance(Context context,
      MediaServiceHandler mediaServiceHandler) {
    // Skips provider lookup entirely, for callers that already hold both arguments.
    return new PlayerViewModel(context, mediaServiceHandler);
  }
}
