/*
 * Builds an ItemsViewModel on demand from three providers holding a Context, an AppUseCase and a
 * MediaServiceHandler. The static create wraps the providers in a factory instance, whose get
 * pulls one value from each and passes them to the static newInstance. Callers that already hold
 * the three arguments can call newInstance directly and skip the providers.
 */
package com.norvotia.crazyenglish.ui.presenter.items;

import android.content.Context;

import com.app.module.domain.usecase.AppUseCase;
import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemsViewModel_Factory implements Factory<ItemsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public ItemsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
  }

  @Override
  public ItemsViewModel get() {
    // Each call asks every provider again and constructs a fresh ItemsViewModel, so two calls
    // never share a ViewModel. The argument order must match the constructor: context, then use
    // case, then media handler.
    return newInstance(contextProvider.get(), appUseCaseProvider.get(), mediaServiceHandlerProvider.get());
  }

  public static ItemsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    return new ItemsViewModel_Factory(contextProvider, appUseCaseProvider, mediaServiceHandlerProvider);
  }

  public static ItemsViewModel newInstance(Context context, AppUseCase appUseCase,
      MediaServiceHandler mediaServiceHandler) {
    return new ItemsViewModel(context, appUseCase, mediaServiceHandler);
  }
}
