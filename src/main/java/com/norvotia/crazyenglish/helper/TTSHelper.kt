package com.norvotia.crazyenglish.helper

import android.content.Context
import android.speech.tts.TextToSpeech
import java.util.Locale

object TTSHelper {
    private lateinit var textToSpeech: TextToSpeech

    /**
     * US English is set, and the first text spoken, only after the engine reports success.
     * Otherwise the default language stays.
     */
    private fun init(context: Context, text: String) {
        textToSpeech =
            TextToSpeech(context) { i ->
                if (i != TextToSpeech.ERROR) {
                    textToSpeech.language = Locale.US
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null)
                }
            }
    }

    /**
     * The first call starts the engine, which speaks the text once it is ready. QUEUE_FLUSH cuts
     * off any speech in progress.
     */
    fun speak(text: String, context: Context) {
        try {
            if (::textToSpeech.isInitialized) {
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null)
            } else {
                init(context, text)
            }
        } catch (e: Exception) {
        }
    }
}
