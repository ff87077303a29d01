/*
 * Declares the method a generated Hilt component implements to inject a HomeFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.navigation.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
