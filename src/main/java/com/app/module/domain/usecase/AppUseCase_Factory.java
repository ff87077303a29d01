/*
 * Creates AppUseCase objects for Dagger by taking an AppRepository from its provider and calling
 * the AppUseCase constructor directly. Unlike the module-based factories, it needs no null check,
 * because a constructor cannot return null.
 */
package com.app.module.domain.usecase;

import com.app.module.domain.repository.AppRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUseCase_Factory implements Factory<AppUseCase> {
  private final Provider<AppRepository> appRepositoryProvider;

  public AppUseCase_Factory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public AppUseCase get() {
    return newInstance(appRepositoryProvider.get());
  }

  public static AppUseCase_Factory create(Provider<AppRepository> appRepositoryProvider) {
    return new AppUseCase_Factory(appRepositoryProvider);
  }

  public static AppUseCase newInstance(AppRepository appRepository) {
    return new AppUseCase(appRepository);
  }
}
