/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not available to this build.
 * Only the members the app calls; no network: nothing is requested or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete(null);
  }
}
