/*
 * Registers PlayerViewModel with Hilt's view model lookup. BindsModule puts the instance into a
 * map keyed by the class name, and KeyModule adds the same name to the key set. The two strings
 * must match, or the view model cannot be found.
 */
package com.library.media.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayerViewModel_HiltModules {
  /**
   * Private constructors keep these holder classes from being instantiated.
   */
  private PlayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.library.media.ui.PlayerViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PlayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.library.media.ui.PlayerViewModel";
    }
  }
}
