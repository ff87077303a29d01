/*
 * Dagger factory that hands out the non-null string QuizViewModel_HiltModules.KeyModule.provide
 * returns, through one shared factory instance.
 */
package com.norvotia.crazyenglish.ui.presenter.quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class QuizViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static QuizViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(QuizViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building that instance until create first runs.
   */
  private static final class InstanceHolder {
    private static final QuizViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QuizViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
