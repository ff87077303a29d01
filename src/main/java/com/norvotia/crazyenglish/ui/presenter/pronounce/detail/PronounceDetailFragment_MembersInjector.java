/*
 * Fills the PlayerViewModel field of an already created PronounceDetailFragment. The create method
 * wraps a provider. The injectMembers method takes one value from that provider and writes it to
 * the fragment through injectMinPlayerViewModel.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce.detail;

import com.library.media.ui.PlayerViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PronounceDetailFragment_MembersInjector implements MembersInjector<PronounceDetailFragment> {
  private final Provider<PlayerViewModel> minPlayerViewModelProvider;

  public PronounceDetailFragment_MembersInjector(
      Provider<PlayerViewModel> minPlayerViewModelProvider) {
    this.minPlayerViewModelProvider = minPlayerViewModelProvider;
  }

  public static MembersInjector<PronounceDetailFragment> create(
      Provider<PlayerViewModel> minPlayerViewModelProvider) {
    return new PronounceDetailFragment_MembersInjector(minPlayerViewModelProvider);
  }

  /**
   * Works on an instance built elsewhere, so the field is only assigned once this is called.
   */
  @Override
  public void injectMembers(PronounceDetailFragment instance) {
    injectMinPlayerViewModel(instance, minPlayerViewModelProvider.get());
  }

  /**
   * Assigns the field directly, which requires minPlayerViewModel to be visible from this package,
   * so it cannot be private in the fragment.
   */
  public static void injectMinPlayerViewModel(PronounceDetailFragment instance,
      PlayerViewModel minPlayerViewModel) {
    instance.minPlayerViewModel = minPlayerViewModel;
  }
}
