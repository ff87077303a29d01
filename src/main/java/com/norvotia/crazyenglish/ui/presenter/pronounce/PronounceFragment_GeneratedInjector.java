/*
 * Declares the method a generated Hilt component implements to inject a PronounceFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce;

public interface PronounceFragment_GeneratedInjector {
  void injectPronounceFragment(PronounceFragment pronounceFragment);
}
