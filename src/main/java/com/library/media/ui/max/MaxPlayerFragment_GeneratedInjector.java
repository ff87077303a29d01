package com.library.media.ui.max;

/**
 * Implemented by the Hilt component to fill MaxPlayerFragment's injected members.
 */
public interface MaxPlayerFragment_GeneratedInjector {
  void injectMaxPlayerFragment(MaxPlayerFragment maxPlayerFragment);
}
