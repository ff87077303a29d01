/*
 * Builds PronounceDetailViewModel instances for Dagger. The create method stores providers for an
 * AppUseCase and a MediaServiceHandler. Each get call draws one value from each provider and
 * passes both to newInstance, which invokes the view model constructor.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce.detail;

import com.app.module.domain.usecase.AppUseCase;
import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PronounceDetailViewModel_Factory implements Factory<PronounceDetailViewModel> {
  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public PronounceDetailViewModel_Factory(Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    this.appUseCaseProvider = appUseCaseProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
  }

  /**
   * Queries both providers on every call, so sharing of the use case and handler between view
   * models follows the scoping of their bindings.
   */
  @Override
  public PronounceDetailViewModel get() {
    return newInstance(appUseCaseProvider.get(), mediaServiceHandlerProvider.get());
  }

  public static PronounceDetailViewModel_Factory create(Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    return new PronounceDetailViewModel_Factory(appUseCaseProvider, mediaServiceHandlerProvider);
  }

  /**
   * Parameter order mirrors the PronounceDetailViewModel constructor, so components that already
   * hold the values can skip the providers.
   */
  public static PronounceDetailViewModel newInstance(AppUseCase appUseCase,
      MediaServiceHandler mediaServiceHandler) {
    return new PronounceDetailViewModel(appUseCase, mediaServiceHandler);
  }
}
