/*
 * Registers CateViewModel for Hilt's ViewModel lookup. BindsModule puts the instance into the map
 * qualified by HiltViewModelMap, keyed by the class's fully qualified name. KeyModule adds that
 * same name to the matching key set.
 */
package com.norvotia.crazyenglish.ui.presenter.cate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CateViewModel_HiltModules {
  private CateViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the string that KeyModule.provide returns, so both must change together
     * if the class is renamed or moved to another package.
     */
    @Binds
    @IntoMap
    @StringKey("com.norvotia.crazyenglish.ui.presenter.cate.CateViewModel")
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(CateViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norvotia.crazyenglish.ui.presenter.cate.CateViewModel";
    }
  }
}
