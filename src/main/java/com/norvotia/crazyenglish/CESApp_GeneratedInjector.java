/*
 * Single-method interface, implemented by SingletonC, that injects a CESApp instance.
 */
package com.norvotia.crazyenglish;

public interface CESApp_GeneratedInjector {
  void injectCESApp(CESApp cESApp);
}
