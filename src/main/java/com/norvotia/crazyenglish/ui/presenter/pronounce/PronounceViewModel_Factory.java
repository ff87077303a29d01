/*
 * Builds PronounceViewModel instances for Dagger. The create method wraps two providers. Each get
 * call asks both providers for a value and hands the AppUseCase and MediaServiceHandler to
 * newInstance, which calls the view model constructor.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce;

import com.app.module.domain.usecase.AppUseCase;
import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PronounceViewModel_Factory implements Factory<PronounceViewModel> {
  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public PronounceViewModel_Factory(Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    this.appUseCaseProvider = appUseCaseProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
  }

  /**
   * Both providers are queried on every call, so whether the use case and handler are shared
   * between view models depends on how the bindings behind them are scoped.
   */
  @Override
  public PronounceViewModel get() {
    return newInstance(appUseCaseProvider.get(), mediaServiceHandlerProvider.get());
  }

  public static PronounceViewModel_Factory create(Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    return new PronounceViewModel_Factory(appUseCaseProvider, mediaServiceHandlerProvider);
  }

  /**
   * Takes ready values instead of providers, in the same order as the PronounceViewModel
   * constructor parameters.
   */
  public static PronounceViewModel newInstance(AppUseCase appUseCase,
      MediaServiceHandler mediaServiceHandler) {
    return new PronounceViewModel(appUseCase, mediaServiceHandler);
  }
}
