/*
 * Registers PronounceDetailViewModel with Hilt's view model lookup. BindsModule contributes the
 * instance to a map keyed by the class's full name, and KeyModule contributes that same name to a
 * key set.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PronounceDetailViewModel_HiltModules {
  /**
   * Private constructor: this class only groups the nested modules.
   */
  private PronounceDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key literal here matches the one KeyModule returns, so the map entry and key set entry
     * refer to the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.norvotia.crazyenglish.ui.presenter.pronounce.detail.PronounceDetailViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(PronounceDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvotia.crazyenglish.ui.presenter.pronounce.detail.PronounceDetailViewModel";
    }
  }
}
