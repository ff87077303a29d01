/*
 * Supplies ServiceHelper instances by passing the Context from its provider to the module's
 * provideServiceHelper method on each get().
 */
package com.library.media.di;

import android.content.Context;

import com.library.media.helper.ServiceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ProvideServiceHelperFactory implements Factory<ServiceHelper> {
  private final MediaModule module;

  private final Provider<Context> contextProvider;

  public MediaModule_ProvideServiceHelperFactory(MediaModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServiceHelper get() {
    // The Context provider is resolved only here, not at construction, so creating the factory
    // does not require a Context yet.
    return provideServiceHelper(module, contextProvider.get());
  }

  public static MediaModule_ProvideServiceHelperFactory create(MediaModule module,
      Provider<Context> contextProvider) {
    return new MediaModule_ProvideServiceHelperFactory(module, contextProvider);
  }

  public static ServiceHelper provideServiceHelper(MediaModule instance, Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceHelper(context));
  }
}
