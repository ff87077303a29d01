/*
 * Declares the member-injection entry point the dependency graph uses to fill a LessonActivity.
 */
package com.norvotia.crazyenglish.ui.presenter.lesson;

public interface LessonActivity_GeneratedInjector {
  void injectLessonActivity(LessonActivity lessonActivity);
}
