/*
 * Declares the member-injection entry point the dependency graph uses to fill a CateFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.cate;

public interface CateFragment_GeneratedInjector {
  void injectCateFragment(CateFragment cateFragment);
}
