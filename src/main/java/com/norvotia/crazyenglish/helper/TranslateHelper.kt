package com.norvotia.crazyenglish.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.R
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

object TranslateHelper {
    /**
     * Sends the English text to the translation service (string translate_server_url) for the
     * language chosen in settings. The request runs on a background thread; callback runs on the
     * main thread with (true, translation) or (false, a message to show).
     */
    fun translateText(charSequence: CharSequence, context: Context, callback: (Boolean, String) -> Unit) {
        // Looked up by name: the committed R class has no field for this resource.
        val address = context.getString(
            context.resources.getIdentifier("translate_server_url", "string", context.packageName)
        )
        val body = "q=" + URLEncoder.encode(charSequence.toString(), "UTF-8") +
                "&source=en&target=" + URLEncoder.encode(Pref.getTranslate(context), "UTF-8") + "&format=text"
        val noConnection = context.getString(R.string.no_connection_message)
        val mainHandler = Handler(Looper.getMainLooper())
        Thread {
            val result = try {
                val connection = URL(address).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 10_000
                    connection.readTimeout = 60_000
                    connection.requestMethod = "POST"
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8")
                    connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                    // The service answers {"translatedText": ...}, or {"error": ...} with an error status.
                    val ok = connection.responseCode == HttpURLConnection.HTTP_OK
                    val stream = if (ok) connection.inputStream else connection.errorStream
                    val json = JSONObject(stream.bufferedReader(Charsets.UTF_8).use { it.readText() })
                    if (ok) Pair(true, json.getString("translatedText"))
                    else Pair(false, json.optString("error", noConnection))
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                // unreachable service, or an answer that is not the service's
                Pair(false, noConnection)
            }
            mainHandler.post { callback(result.first, result.second) }
        }.start()
    }
}
