/*
 * Application class that applies the stored night mode at start and shows an app open ad when the
 * process comes to the foreground. It registers itself for activity callbacks to track the last
 * started activity, and it observes the process lifecycle. On each foreground it either shows a
 * loaded ad in that activity or, if none is loaded, starts a load so that a later foreground can
 * show it. The ad-removal preference skips both.
 */
package com.norvotia.crazyenglish

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.helper.ThemeHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class CESApp : Hilt_CESApp(), Application.ActivityLifecycleCallbacks, LifecycleObserver {

    // App open ad: loaded once MainActivity has initialized the Mobile Ads SDK
    private var appOpenAd: AppOpenAd? = null
    /**
     * Blocks a second load while one is in flight; both load callbacks reset it.
     */
    private var isLoadingAd = false
    private var currentActivity: Activity? = null

    override fun onCreate() {
        // Hilt_CESApp's onCreate runs injection before the platform onCreate.
        super.onCreate()
        // the stored day/night choice applies from the first screen on
        ThemeHelper.setNightMode(this, Pref.isNightMode(this))
        registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /** Shows the app open ad, if one is loaded, whenever the app comes to the foreground. */
    @Suppress("DEPRECATION")
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        // With no started activity tracked, this foreground neither shows nor loads an ad.
        val activity = currentActivity ?: return
        if (Pref.isRemoveAd(activity)) return
        val ad = appOpenAd
        if (ad == null) {
            loadAd(activity)
            return
        }
        // Cleared before showing, so each loaded ad is shown at most once and the next foreground
        // starts a fresh load.
        appOpenAd = null
        ad.show(activity)
    }

    fun loadAd(activity: Activity) {
        // Example: a second foreground while a load is pending, or while an ad is already held,
        // returns here without a new request.
        if (isLoadingAd || appOpenAd != null) return
        isLoadingAd = true
        AppOpenAd.load(
            activity,
            getString(R.string.open_ad_unit),
            AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only if the destroyed activity is the tracked one. For example, if A starts,
        // then B starts, then A is destroyed, B stays tracked.
        if (currentActivity == activity) currentActivity = null
    }
}
