/*
 * Wraps the User Messaging Platform consent state in a single instance shared across the process.
 * gatherConsent first refreshes the consent information and only then loads the form, showing it
 * if required. The listener gets null on success, or the FormError from whichever step failed.
 * canRequestAds reads the stored consent result, so callers should check it after gathering
 * finishes.
 */
package com.norvotia.crazyenglish.ui.ads

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/** Gathers the user's consent (GDPR) before the Mobile Ads SDK is initialized. */
class GoogleConsentManager private constructor(context: Context) {
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(activity, params, {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                onConsentGatheringCompleteListener.consentGatheringComplete(formError)
            }
        }, { requestConsentError ->
            onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError)
        })
    }

    companion object {
        @Volatile
        private var instance: GoogleConsentManager? = null

        /**
         * Double-checked locking: the volatile read skips the lock once the instance exists. Only
         * the first context passed is used to build it; later contexts are ignored.
         */
        fun getInstance(context: Context) =
            instance ?: synchronized(this) {
                instance ?: GoogleConsentManager(context).also { instance = it }
            }
    }
}
