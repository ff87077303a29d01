/*
 * Fills MainActivity's injected fields. injectMembers takes a PlayerViewModel and then a
 * ServiceHelper from their providers and writes them straight into the activity's miniPlayerModel
 * and serviceHelper fields. The static setters can also be called on their own to set a single
 * field.
 */
package com.norvotia.crazyenglish;

import com.library.media.helper.ServiceHelper;
import com.library.media.ui.PlayerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PlayerViewModel> miniPlayerModelProvider;

  private final Provider<ServiceHelper> serviceHelperProvider;

  public MainActivity_MembersInjector(Provider<PlayerViewModel> miniPlayerModelProvider,
      Provider<ServiceHelper> serviceHelperProvider) {
    this.miniPlayerModelProvider = miniPlayerModelProvider;
    this.serviceHelperProvider = serviceHelperProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PlayerViewModel> miniPlayerModelProvider,
      Provider<ServiceHelper> serviceHelperProvider) {
    return new MainActivity_MembersInjector(miniPlayerModelProvider, serviceHelperProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each injection calls get() on the providers again, so whether the activity receives a new or
    // a shared instance depends on how those providers are bound.
    injectMiniPlayerModel(instance, miniPlayerModelProvider.get());
    injectServiceHelper(instance, serviceHelperProvider.get());
  }

  public static void injectMiniPlayerModel(MainActivity instance,
      PlayerViewModel miniPlayerModel) {
    // Direct field assignment, so miniPlayerModel must not be private and must be visible from
    // this package.
    instance.miniPlayerModel = miniPlayerModel;
  }

  public static void injectServiceHelper(MainActivity instance, ServiceHelper serviceHelper) {
    instance.serviceHelper = serviceHelper;
  }
}
