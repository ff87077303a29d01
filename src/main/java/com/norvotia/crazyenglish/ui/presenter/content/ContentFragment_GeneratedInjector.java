/*
 * Declares the member-injection entry point the dependency graph uses to fill a ContentFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.content;

public interface ContentFragment_GeneratedInjector {
  void injectContentFragment(ContentFragment contentFragment);
}
