/*
 * Registers PronounceViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map keyed by the class's full name, and KeyModule adds that same name to a key set.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PronounceViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the two modules and is never instantiated.
   */
  private PronounceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same literal that KeyModule returns, so the two registrations name the
     * same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norvotia.crazyenglish.ui.presenter.pronounce.PronounceViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PronounceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvotia.crazyenglish.ui.presenter.pronounce.PronounceViewModel";
    }
  }
}
