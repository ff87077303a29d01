/*
 * Base for MediaDownloadService that fills its injected fields before the DownloadService setup
 * runs. onCreate calls inject first. inject gets the component from a ServiceComponentManager that
 * is created on first use, and has it inject the subclass. DownloadService.onCreate then runs with
 * the DownloadManager already set. The constructors only pass notification settings through to
 * DownloadService.
 */
package com.library.media.service;

import androidx.annotation.CallSuper;
import androidx.media3.exoplayer.offline.DownloadService;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A generated base class to be extended by the @dagger.hilt.android.AndroidEntryPoint annotated class. If using the Gradle plugin, this is swapped as the base class via bytecode transformation.
 */
public abstract class Hilt_MediaDownloadService extends DownloadService implements GeneratedComponentManagerHolder {
  /**
   * volatile, so the double-checked creation in componentManager hands other threads a fully built
   * manager.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes injection happen once per service instance, even if inject is called again.
   */
  private boolean injected = false;

  Hilt_MediaDownloadService(int foregroundNotificationId) {
    super(foregroundNotificationId);
  }

  Hilt_MediaDownloadService(int foregroundNotificationId,
      long foregroundNotificationUpdateInterval) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval);
  }

  Hilt_MediaDownloadService(int foregroundNotificationId,
      long foregroundNotificationUpdateInterval, String channelId, int channelNameResourceId,
      int channelDescriptionResourceId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId, channelNameResourceId, channelDescriptionResourceId);
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection must come first, because DownloadService.onCreate calls getDownloadManager, which
    // in the subclass returns the injected field; in the other order that field is still
    // uninitialized.
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Checks first without the lock for the common case, then again under componentManagerLock, so
    // two threads racing here build only one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before the injector runs, so a nested call to inject during injection does nothing.
      injected = true;
      ((MediaDownloadService_GeneratedInjector) this.generatedComponent()).injectMediaDownloadService(UnsafeCasts.<MediaDownloadService>unsafeCast(this));
    }
  }
}
