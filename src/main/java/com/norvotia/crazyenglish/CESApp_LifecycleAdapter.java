/*
 * Routes lifecycle events to CESApp. callMethods returns at once for the any-event pass and, for
 * ON_START only, calls onMoveToForeground on the stored receiver.
 */
package com.norvotia.crazyenglish;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CESApp_LifecycleAdapter implements GeneratedAdapter {
  final CESApp mReceiver;

  CESApp_LifecycleAdapter(CESApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger, the call goes ahead only if approveCall allows it; without one, it always
      // runs.
      if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
        mReceiver.onMoveToForeground();
      }
    }
  }
}
