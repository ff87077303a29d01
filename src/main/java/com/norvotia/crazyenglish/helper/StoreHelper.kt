/*
 * Sends the user out of the app with ACTION_VIEW and ACTION_SENDTO intents. The targets are this
 * app's store page, the developer's app list, a feedback e-mail and a video address. rateApp and
 * moreApp each build a market path and a matching web path, and openStore decides which of the two
 * is used.
 */
package com.norvotia.crazyenglish.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.norvotia.crazyenglish.R

object StoreHelper {
    private const val DEVELOPER = "Example Apps"
    private const val FEEDBACK_EMAIL = "feedback@example.com"

    fun rateApp(context: Context) {
        // Both paths are built from packageName, so the page shown belongs to whatever application
        // id this build carries.
        openStore(context, "details?id=${context.packageName}", "apps/details?id=${context.packageName}")
    }

    fun moreApp(context: Context) {
        // Uri.encode escapes the space in the developer name, so Example Apps becomes
        // Example%20Apps in both paths.
        openStore(context, "search?q=pub:${Uri.encode(DEVELOPER)}", "apps/developer?id=${Uri.encode(DEVELOPER)}")
    }

    /**
     * Opens the store app; without one, the same page opens on the store's web site.
     */
    private fun openStore(context: Context, marketPath: String, webPath: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$marketPath")))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/$webPath")))
        }
    }

    /**
     * mailto: with ACTION_SENDTO offers only mail apps.
     */
    fun sendEmail(context: Context) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(FEEDBACK_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " feedback")
        context.startActivity(intent)
    }

    fun openVideo(context: Context, video: String?) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(video)))
    }
}
