/*
 * Declares the member-injection entry point the dependency graph uses to fill an ItemsFragment.
 */
package com.norvotia.crazyenglish.ui.presenter.items;

public interface ItemsFragment_GeneratedInjector {
  void injectItemsFragment(ItemsFragment itemsFragment);
}
