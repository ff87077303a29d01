/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which is not available to this build.
 * Only the members the app calls; no network: nothing is requested or shown.
 */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** No ad is ever served here: load reports "no fill", as the SDK does when it has no ad. */
public abstract class AppOpenAd {
  public static void load(Context context, String adUnitId, AdRequest request,
      AppOpenAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
  }

  public abstract void show(Activity activity);

  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
  }
}
