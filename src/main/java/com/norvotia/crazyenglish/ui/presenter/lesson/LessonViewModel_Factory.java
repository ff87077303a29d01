/*
 * Builds a LessonViewModel on demand from three providers holding a Context, an AppUseCase and a
 * MediaServiceHandler. The static create wraps the providers in a factory instance, whose get
 * pulls one value from each and passes them to the static newInstance. Callers that already hold
 * the three arguments can call newInstance directly and skip the providers.
 */
package com.norvotia.crazyenglish.ui.presenter.lesson;

import android.content.Context;

import com.app.module.domain.usecase.AppUseCase;
import com.library.media.handler.MediaServiceHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LessonViewModel_Factory implements Factory<LessonViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AppUseCase> appUseCaseProvider;

  private final Provider<MediaServiceHandler> mediaServiceHandlerProvider;

  public LessonViewModel_Factory(Provider<Context> contextProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    this.contextProvider = contextProvider;
    this.appUseCaseProvider = appUseCaseProvider;
    this.mediaServiceHandlerProvider = mediaServiceHandlerProvider;
  }

  @Override
  public LessonViewModel get() {
    // Each call asks every provider again and constructs a fresh LessonViewModel, so two calls
    // never share a ViewModel. The argument order must match the constructor: context, then use
    // case, then media handler.
    return newInstance(contextProvider.get(), appUseCaseProvider.get(), mediaServiceHandlerProvider.get());
  }

  public static LessonViewModel_Factory create(Provider<Context> contextProvider,
      Provider<AppUseCase> appUseCaseProvider,
      Provider<MediaServiceHandler> mediaServiceHandlerProvider) {
    return new LessonViewModel_Factory(contextProvider, appUseCaseProvider, mediaServiceHandlerProvider);
  }

  public static LessonViewModel newInstance(Context context, AppUseCase appUseCase,
      MediaServiceHandler mediaServiceHandler) {
    return new LessonViewModel(context, appUseCase, mediaServiceHandler);
  }
}
