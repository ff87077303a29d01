package com.norvotia.crazyenglish.helper

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.app.module.preferences.Pref

object ThemeHelper {
    /**
     * Stores the choice, then switches every AppCompat screen to the night or the day theme.
     */
    fun setNightMode(context: Context, isNightMode: Boolean) {
        Pref.saveDarkMode(context, isNightMode)
        AppCompatDelegate.setDefaultNightMode(
            if (isNightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }
}
