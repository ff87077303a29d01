/*
 * Declares the method a generated Hilt component implements to inject a PronounceDetailFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce.detail;

public interface PronounceDetailFragment_GeneratedInjector {
  void injectPronounceDetailFragment(PronounceDetailFragment pronounceDetailFragment);
}
