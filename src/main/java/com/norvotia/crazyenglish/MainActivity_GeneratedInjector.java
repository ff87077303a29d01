package com.norvotia.crazyenglish;

public interface MainActivity_GeneratedInjector {
  /**
   * ActivityC implements this, so MainActivity is injected from the activity component.
   */
  void injectMainActivity(MainActivity mainActivity);
}
