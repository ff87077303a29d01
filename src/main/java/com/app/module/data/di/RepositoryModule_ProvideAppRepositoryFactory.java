/*
 * Builds an AppRepository for Dagger from a DAO. get() asks the DAO provider for an instance and
 * hands it to RepositoryModule.INSTANCE.provideAppRepository, so a DAO is always resolved before
 * the repository.
 */
package com.app.module.data.di;

import com.app.module.data.local.DAO;
import com.app.module.domain.repository.AppRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppRepositoryFactory implements Factory<AppRepository> {
  private final Provider<DAO> daoProvider;

  public RepositoryModule_ProvideAppRepositoryFactory(Provider<DAO> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public AppRepository get() {
    return provideAppRepository(daoProvider.get());
  }

  public static RepositoryModule_ProvideAppRepositoryFactory create(Provider<DAO> daoProvider) {
    return new RepositoryModule_ProvideAppRepositoryFactory(daoProvider);
  }

  /**
   * A null from the module method throws an exception here instead of reaching the classes that
   * depend on the repository.
   */
  public static AppRepository provideAppRepository(DAO dao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAppRepository(dao));
  }
}
