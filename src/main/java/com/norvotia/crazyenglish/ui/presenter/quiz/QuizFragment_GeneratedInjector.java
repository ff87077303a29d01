/*
 * Declares the method a generated Hilt component implements to inject a QuizFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.quiz;

public interface QuizFragment_GeneratedInjector {
  void injectQuizFragment(QuizFragment quizFragment);
}
