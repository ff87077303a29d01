/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not available to this build.
 * Only the members the app calls; no network: nothing is requested or shown.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
  void onInitializationComplete(Object initializationStatus);
}
