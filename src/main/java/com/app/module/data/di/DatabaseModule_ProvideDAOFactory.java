/*
 * Supplies a DAO to Dagger. get() takes a Context from the injected provider and passes it to
 * DatabaseModule.INSTANCE.provideDAO. The result is then checked, so a null return throws an
 * exception instead of being injected.
 */
package com.app.module.data.di;

import android.content.Context;

import com.app.module.data.local.DAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDAOFactory implements Factory<DAO> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDAOFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DAO get() {
    return provideDAO(contextProvider.get());
  }

  public static DatabaseModule_ProvideDAOFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDAOFactory(contextProvider);
  }

  public static DAO provideDAO(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDAO(context));
  }
}
