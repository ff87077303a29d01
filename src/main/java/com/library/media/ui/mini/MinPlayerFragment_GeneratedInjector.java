package com.library.media.ui.mini;

/**
 * Implemented by the Hilt component to fill MinPlayerFragment's injected members.
 */
public interface MinPlayerFragment_GeneratedInjector {
  void injectMinPlayerFragment(MinPlayerFragment minPlayerFragment);
}
