/*
 * Speaks text in US English through a single TextToSpeech engine, created on first use.
 */
package com.norvotia.crazyenglish.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

object TTSHelper {
    private lateinit var textToSpeech: TextToSpeech

    private fun init(context: Context) {
        textToSpeech =
            TextToSpeech(context) { status ->
                if (status != TextToSpeech.ERROR)
                    textToSpeech.language = Locale.US
            }
    }

    fun speak(text: String, context: Context) {
        try {
            // The first call only starts the engine and says nothing. Later calls drop any queued
            // speech and speak the new text.
            if (::textToSpeech.isInitialized) {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null)
            } else {
                init(context)
            }
        } catch (e: Exception) {
        }
    }
}
