/*
 * Manages one Mobile Ads banner view. bannerAd creates the view, loads it and keeps a reference;
 * pauseAd and resumeAd pass lifecycle calls on to it; destroyAd releases it. The caller places the
 * returned view and uses the visibility callback to show or hide it.
 */
package com.norvotia.crazyenglish.ui.ads

import android.app.Activity
import android.view.View
import com.app.module.preferences.Pref
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.helper.adSize

class BannerAd {
    private var adView: AdView? = null

    /** Builds and loads an adaptive banner; onVisibility hears VISIBLE once it loads, GONE if it fails. */
    fun bannerAd(activity: Activity, onVisibility: (Int) -> Unit): View {
        val view = AdView(activity)
        view.adUnitId = activity.getString(R.string.banner_ad_unit)
        // The ad unit id and the size are both set before loadAd, which needs them.
        view.setAdSize(adSize(activity))
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                onVisibility(View.VISIBLE)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                onVisibility(View.GONE)
            }
        }
        view.loadAd(AdRequest.Builder().build())
        adView = view
        return view
    }

    fun pauseAd(activity: Activity) {
        // Skipped when the ads-removed preference is set. Before bannerAd runs, or after
        // destroyAd, adView is null and nothing happens.
        if (!Pref.isRemoveAd(activity)) adView?.pause()
    }

    fun resumeAd(activity: Activity) {
        if (!Pref.isRemoveAd(activity)) adView?.resume()
    }

    fun destroyAd() {
        adView?.destroy()
        adView = null
    }
}
