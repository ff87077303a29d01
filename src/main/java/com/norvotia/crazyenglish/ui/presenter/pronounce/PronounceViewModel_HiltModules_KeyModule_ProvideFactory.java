/*
 * Exposes KeyModule.provide as a Dagger factory. The create method returns one shared instance,
 * and get, like the static provide, returns the view model's key after a null check.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PronounceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PronounceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PronounceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialized by the JVM only on first use, so the single instance is created
   * lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final PronounceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PronounceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
