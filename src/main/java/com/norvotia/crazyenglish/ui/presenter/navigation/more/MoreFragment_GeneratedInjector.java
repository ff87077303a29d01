/*
 * Declares the method a generated Hilt component implements to inject a MoreFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.navigation.more;

public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
