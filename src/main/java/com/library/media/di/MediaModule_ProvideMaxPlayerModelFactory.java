/*
 * Supplies PlayerViewModel instances by delegating to the module's provideMaxPlayerModel method,
 * taking a Context and a MediaServiceHandler from providers stored at construction.
 */
package com.library.media.di;

import android.content.Context;

import com.library.media.handler.MediaServiceHandler;
import com.library.media.ui.PlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideMaxPlayerModelFactory implements Factory<PlayerViewModel> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  private final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public MediaModule_ProvideMaxPlayerModelFactory(MediaModule module,
      Provider<Context> contextProvider, Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
  }

  @Override
  public PlayerViewModel get() {
    // Each get() resolves both providers, Context first, and invokes the module method again, so
    // this class keeps no view model between calls.
    return provideMaxPlayerModel(module, contextProvider.get(), mediaServiceHandlerProvider.get());
  }

  public static MediaModule_ProvideMaxPlayerModelFactory create(MediaModule module,
      Provider<Context> contextProvider, Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    // create only forwards its arguments to the constructor, so both paths yield an equivalent
    // factory.
    return new MediaModule_ProvideMaxPlayerModelFactory(module, contextProvider, mediaServiceHandlerProvider);
  }

  public static PlayerViewModel provideMaxPlayerModel(MediaModule instance, Context context,
      MediaServiceHandler mediaServiceHandler) {
    // A null from the module method is turned into a NullPointerException here rather than
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideMaxPlayerModel(context, mediaServiceHandler));
  }
}
