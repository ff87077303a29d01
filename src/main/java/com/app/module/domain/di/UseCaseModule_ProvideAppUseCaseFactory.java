package com.app.module.domain.di;

import com.app.module.domain.repository.AppRepository;
import com.app.module.domain.usecase.AppUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideAppUseCaseFactory implements Factory<AppUseCase> {
  private final Provider<AppRepository> appRepositoryProvider;

  public UseCaseModule_ProvideAppUseCaseFactory(Provider<AppRepository> appRepositoryProvider) {
    this.appRepositoryProvider = appRepositoryProvider;
  }

  @Override
  public AppUseCase get() {
    return provideAppUseCase(appRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideAppUseCaseFactory create(
      Provider<AppRepository> appRepositoryProvider) {
    return new UseCaseModule_ProvideAppUseCaseFactory(appRepositoryProvider);
  }

  /**
   * The result type is AppUseCase. The name mirrors UseCaseModule.provideAppUseCase, so renaming
   * either one means renaming both. A null from the module throws instead of being handed to
   * consumers.
   */
  public static AppUseCase provideAppUseCase(AppRepository appRepository) {
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.provideAppUseCase(appRepository));
  }
}
