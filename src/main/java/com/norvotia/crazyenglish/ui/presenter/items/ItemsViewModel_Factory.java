package com.norvotia.crazyenglish.ui.presenter.items;

import android.content.Context;

import com.app.module.domain.usecase.AppUseCase;
import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new ItemsViewModel on every get() and caches nothing, so the caller decides how long
 * an instance lives.
 */
public final class ItemsViewModel_Factory implements Factory<ItemsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<MediaServiceHandler> musicServiceHandlerProvider;

  public ItemsViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> musicServiceHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.musicServiceHandlerProvider = musicServiceHandlerProvider;
  }

  @Override
  public ItemsViewModel get() {
    // Providers are read in constructor order: context, use case, then media handler. Each get()
    // may return a fresh or shared object, depending on that provider's binding.
    return newInstance(contextProvider.get(), appUseCaseProvider.get(), musicServiceHandlerProvider.get());
  }

  public static ItemsViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> musicServiceHandlerProvider) {
    return new ItemsViewModel_Factory(contextProvider, appUseCaseProvider, musicServiceHandlerProvider);
  }

  /**
   * Builds the view model without providers. Argument order must match the ItemsViewModel
   * constructor.
   */
  public static ItemsViewModel newInstance(Context context, AppUseCase auc,
      MediaServiceHandler musicServiceHandler) {
    return new ItemsViewModel(context, auc, musicServiceHandler);
  }
}
