/*
 * Exposes the detail view model's KeyModule.provide as a Dagger factory. The create method returns
 * one shared instance, and both get and the static provide return the key string after a null
 * check.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PronounceDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PronounceDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PronounceDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * JVM class initialization creates the single instance lazily, on the first create call.
   */
  private static final class InstanceHolder {
    private static final PronounceDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PronounceDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
