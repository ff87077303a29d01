/*
 * Top-level helpers shared across screens. They launch a coroutine that runs one step on the IO
 * dispatcher, reopen the last lesson that Pref stores as JSON, and build a themed HTML page for a
 * WebView. They also size an adaptive banner, build the text-size and meaning dialogs, start a
 * print job and show toasts. Most read Pref for state such as night mode, text size or the recent
 * entry, and none hold state of their own.
 */
package com.norvotia.crazyenglish.helper

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintManager
import android.text.Html
import android.webkit.WebView
import android.widget.Toast
import com.app.module.domain.model.EntryItem
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.ui.presenter.lesson.LessonActivity
import com.google.android.gms.ads.AdSize
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * execution and executionResult run on the scope's dispatcher, and executionMore runs on IO.
 * Cancelling the scope skips executionResult.
 */
fun <R> CoroutineScope.execute(
    execution: () -> Unit,
    executionMore: () -> R,
    executionResult: (R) -> Unit
) = launch {
    execution()
    // Suspends here until executionMore returns, so executionResult sees its value on the
    // launching dispatcher.
    val result = withContext(Dispatchers.IO) {
        executionMore()
    }
    executionResult(result)
}

fun recentToListen(context: Context) {
    val json = Pref.getRecent(context)
    // A blank value means no recent entry, so nothing opens.
    if (json.isNotBlank()) {
        // Gson throws if the stored JSON does not parse.
        val item = Gson().fromJson<EntryItem>(json, EntryItem::class.java)
        val intent = Intent(context, LessonActivity::class.java)
        val bundle = Bundle()
        // LessonActivity gets the entry under the key "item".
        bundle.putParcelable("item", item)
        context.startActivity(intent.putExtras(bundle))
    }
}

fun wrapStringToHtml(context: Context, title: String, content: String): String {
    // The head scales images to the screen width and asks the page to reload every 1800 seconds.
    var fragment =
        "<!DOCTYPE html><html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"><style type='text/css'>img { max-width: 100%; width: auto; height: auto; }</style><meta http-equiv=\"REFRESH\" content=\"1800\" /><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=yes\" /></head>"
    // Night mode swaps the colours: black background with white text, otherwise white with black.
    fragment += "<body style=\"background-color:${if (Pref.isNightMode(context)) "#000000" else "#ffffff"};\">"
    fragment += "<h3><font color=\"${if (Pref.isNightMode(context)) "#ffffff" else "#000000"}\">$title</font></h3>"
    fragment += "<p><font color=\"${if (Pref.isNightMode(context)) "#ffffff" else "#000000"}\">" + (if (Pref.isNightMode(context)) {
        // In night mode, inline black in the content becomes white so it stays readable on the
        // black background.
        content.replace("#000000", "#FFFFFF")
    } else {
        content
    }) + "</font></p>"
    return fragment + "</body></html>"
}

fun adSize(context: Context): AdSize {
    val displayMetrics = context.resources.displayMetrics
    val adWidthPixels: Float = displayMetrics.widthPixels.toFloat()
    // Pixels are converted to dp. Example: 1080 px at density 2.75 gives 392.
    val adWidth = (adWidthPixels / displayMetrics.density).toInt()
    return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
}

fun getResourceId(context: Context, image: String?): Int {
    // Returns 0 when no drawable has that name.
    return context.resources.getIdentifier(image, "drawable", context.packageName)
}

fun textSizeDialog(context: Context, onFinished: (String) -> Unit): Dialog {
    val builder = AlertDialog.Builder(context)
    val entries = context.resources.getStringArray(R.array.web_textSize_entries)
    val values = context.resources.getStringArray(R.array.web_textSize_entryValues)
    // If the stored size is not among the values, indexOf gives -1 and no item starts checked.
    val textSize = Pref.getTextSize(context)
    builder.setTitle("Select Text Size")
        .setSingleChoiceItems(entries, values.indexOf(textSize)
        ) { dialogInterface, i ->
            onFinished(values[i])
            // onFinished receives the entry value, not the label shown, and the dialog closes
            // right after a choice.
            dialogInterface.dismiss()
        }
        .setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.cancel() }
    return builder.create()
}

fun meaningDialog(context: Context, message: String): Dialog {
    val builder = AlertDialog.Builder(context)
        .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT))
        .setPositiveButton(android.R.string.ok) { dialogInterface, _ -> dialogInterface.dismiss() }
        .setNegativeButton(R.string.copy) { _, _ ->
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clipboard gets the raw message with its HTML tags, not the rendered text.
            val clip = ClipData.newPlainText("Copied", message)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Copied", Toast.LENGTH_LONG).show()
        }
    return builder.create()
}
fun createWebPrintJob(context: Context, webView: WebView, jobName: String) {
    val printManager = context.getSystemService(Context.PRINT_SERVICE) as PrintManager
    val printAdapter: PrintDocumentAdapter =
        webView.createPrintDocumentAdapter()
    // Default attributes, so the print dialog lets the user choose paper and layout.
    val attributes = PrintAttributes.Builder().build()
    printManager.print(jobName, printAdapter, attributes)
}

fun showMessage(context: Context, message: String) {
    // Short toast; the caller must be on the main thread.
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
