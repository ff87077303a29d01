/*
 * Creates QuizViewModel instances for Dagger. The view model takes no dependencies, so create
 * returns one shared factory and every get builds a new view model.
 */
package com.norvotia.crazyenglish.ui.presenter.quiz;

import dagger.internal.Factory;

public final class QuizViewModel_Factory implements Factory<QuizViewModel> {
  @Override
  public QuizViewModel get() {
    return newInstance();
  }

  public static QuizViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuizViewModel newInstance() {
    return new QuizViewModel();
  }

  /**
   * The holder is initialized only on first access, which creates the shared factory lazily.
   */
  private static final class InstanceHolder {
    private static final QuizViewModel_Factory INSTANCE = new QuizViewModel_Factory();
  }
}
