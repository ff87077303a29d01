/*
 * Builds a ContentViewModel from a single AppUseCase provider. The static create wraps the
 * provider in a factory, and its get fetches one use case per call and passes it to the static
 * newInstance. Callers that already hold an AppUseCase can call newInstance directly.
 */
package com.norvotia.crazyenglish.ui.presenter.content;

import com.app.module.domain.usecase.AppUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  private final Provider<AppUseCase> appUseCaseProvider;

  public ContentViewModel_Factory(Provider<AppUseCase> appUseCaseProvider) {
    this.appUseCaseProvider = appUseCaseProvider;
  }

  @Override
  public ContentViewModel get() {
    return newInstance(appUseCaseProvider.get());
  }

  public static ContentViewModel_Factory create(Provider<AppUseCase> appUseCaseProvider) {
    return new ContentViewModel_Factory(appUseCaseProvider);
  }

  public static ContentViewModel newInstance(AppUseCase appUseCase) {
    return new ContentViewModel(appUseCase);
  }
}
