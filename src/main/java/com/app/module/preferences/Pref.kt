/*
 * Reads and writes app settings in one private SharedPreferences file whose name comes from a
 * string resource. Each public setting resolves its key from a string resource, and its getter and
 * saver use that same lookup, so reads and writes always agree on the key. Getters supply a fixed
 * default when nothing is stored, so first launch needs no setup. Writes go through apply, which
 * updates the in-memory preferences at once and saves to disk in the background, so a read right
 * after a save already sees the new value.
 */
package com.app.module.preferences

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import java.util.Locale

object Pref {
    //<editor-fold desc="Prefs helpers">
    @SuppressLint("CommitPrefEdits")
    private fun getEditor(context: Context): SharedPreferences.Editor {
        return getPreferences(context).edit()
    }

    private fun rootPreferences(context: Context): String {
        // Renaming this resource points every setting at a different file, so previously saved
        // values would read back as their defaults.
        return context.getString(R.string.STORAGE)
    }

    private fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(rootPreferences(context), Context.MODE_PRIVATE)
    }

    private fun storeString(context: Context, key: String, value: String) {
        getEditor(context).putString(key, value).apply()
    }

    private fun getString(context: Context, key: String, defValue: String): String {
        // The platform return type is nullable, so the elvis keeps this helper non-null by falling
        // back to defValue.
        return getPreferences(context).getString(key, defValue)?:defValue
    }

    private fun storeInt(context: Context, key: String, value: Int) {
        getEditor(context).putInt(key, value).apply()
    }

    private fun getInt(context: Context, key: String, defValue: Int): Int {
        return getPreferences(context).getInt(key, defValue)
    }

    private fun storeBool(context: Context, key: String, value: Boolean) {
        getEditor(context).putBoolean(key, value).apply()
    }

    private fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean {
        return getPreferences(context).getBoolean(key, defValue)
    }
    //</editor-fold>


    fun isRemoveAd(context: Context): Boolean {
        // The remove-ad flag is stored under the same key string that getItemSku returns, and
        // reads false until something is saved.
        return getBoolean(context, context.getString(R.string.PREFS_ITEM_SKU), false)
    }

    fun setRemoveAd(context: Context, value: Boolean) {
        storeBool(context, context.getString(R.string.PREFS_ITEM_SKU), value)
    }

    //screen on
    fun getScreenOnString(context: Context): String {
        return context.getString(R.string.PREFS_SCREEN_ON)
    }

    //screen on
    fun isKeepScreenOn(context: Context): Boolean {
        // Unlike most flags here, keep-screen-on defaults to true when never saved.
        return getBoolean(context, getScreenOnString(context), true)
    }

    //screen on
    fun saveScreenOn(context: Context, value: Boolean) {
        storeBool(context, getScreenOnString(context), value)
    }

    fun getTranslateString(context: Context): String {
        return context.getString(R.string.PREFS_TRANSLATE)
    }

    fun getTranslate(context: Context): String {
        // The default is the current locale's language code, for example "en" on an English
        // device; it is read on each call, so it follows locale changes until a value is saved.
        return getString(
            context,
            getTranslateString(context),
            Locale.getDefault().language
        )
    }

    fun saveTranslate(context: Context, value: String) {
        storeString(context, getTranslateString(context), value)
    }

    fun getDownloadString(context: Context): String {
        return context.getString(R.string.PREFS_DOWNLOAD_AUTO)
    }

    fun isDownloadAuto(context: Context): Boolean {
        return getBoolean(context, getDownloadString(context), false)
    }

    fun saveDownloadAuto(context: Context, value: Boolean) {
        storeBool(context, getDownloadString(context), value)
    }

    fun getWifiString(context: Context): String {
        return context.getString(R.string.PREFS_WIFI_ONLY)
    }

    fun isWifiOnlyOn(context: Context): Boolean {
        return getBoolean(context, getWifiString(context), false)
    }

    fun saveWifiOnly(context: Context, value: Boolean) {
        storeBool(context, getWifiString(context), value)
    }

    fun getRepeatString(context: Context): String {
        return context.getString(R.string.PREFS_REPEAT)
    }

    fun getRepeat(context: Context): Int {
        // Defaults to 2 when nothing has been saved.
        return getInt(context, getRepeatString(context), 2)
    }

    fun saveRepeat(context: Context, value: Int) {
        storeInt(context, getRepeatString(context), value)
    }

    fun getDarkModeString(context: Context): String {
        return context.getString(R.string.PREFS_NIGHT_MODE)
    }

    fun isNightMode(context: Context): Boolean {
        return getBoolean(context, getDarkModeString(context), false)
    }

    fun saveDarkMode(context: Context, value: Boolean) {
        storeBool(context, getDarkModeString(context), value)
    }


    fun getQuizNumberString(context: Context): String {
        return context.getString(R.string.PREFS_QUIZ_NUMBER)
    }

    fun getQuizNumber(context: Context): Int {
        // Defaults to 10 when nothing has been saved.
        return getInt(context, getQuizNumberString(context), 10)
    }

    fun saveQuizNumber(context: Context, value: Int) {
        storeInt(context, getQuizNumberString(context), value)
    }

    fun getQuizTable(context: Context): Int {
        // Defaults to 99 when nothing has been saved; unlike its neighbours, this key has no
        // public name getter.
        return getInt(context, context.getString(R.string.PREFS_QUIZ_TABLE), 99)
    }

    fun saveQuizTable(context: Context, value: Int) {
        storeInt(context, context.getString(R.string.PREFS_QUIZ_TABLE), value)
    }

    //auto start
    fun getAutoStartString(context: Context): String {
        return context.getString(R.string.PREFS_AUTO_START)
    }

    fun isAutoStartOn(context: Context): Boolean {
        // Auto start defaults to true when never saved.
        return getBoolean(context, getAutoStartString(context), true)
    }

    fun saveAutoStart(context: Context, value: Boolean) {
        storeBool(context, getAutoStartString(context), value)
    }

    fun getSpeedString(context: Context): String {
        return context.getString(R.string.PREFS_SPEED)
    }

    fun getSpeed(context: Context): String {
        // Speed is kept as text with default "1.0", so any conversion to a number happens outside
        // this object.
        return getString(context, getSpeedString(context), "1.0")
    }

    fun saveSpeed(context: Context, value: String) {
        storeString(context, getSpeedString(context), value)
    }

    fun getTextSizeString(context: Context): String {
        return context.getString(R.string.PREFS_WEB_TEXT_SIZE)
    }

    fun getTextSize(context: Context): String {
        // Text size is kept as a text label, defaulting to "NORMAL".
        return getString(context, getTextSizeString(context), "NORMAL")
    }

    fun saveTextSize(context: Context, value: String) {
        storeString(context, getTextSizeString(context), value)
    }


    private fun getFavoriteStr(context: Context):String{
        return context.getString(R.string.PREFS_FAVORITES_ITEM)
    }
    fun getFavoriteItems(context: Context): String {
        // Favorites are one serialized string, defaulting to "[]" (empty array text), so callers
        // get something parseable even before the first save.
        return getString(context, getFavoriteStr(context), "[]")
    }

    fun saveFavoriteItems(context: Context, value: String) {
        storeString(context, getFavoriteStr(context), value)
    }

    /**
     * The caller supplies the default, and this object has no saver for this key.
     */
    fun getCachePath(context: Context, default: String): String {
        return getString(
            context,
            context.getString(R.string.PREFS_CACHE_PATH),
            default
        )
    }


    fun saveRecent(context: Context, value: String) {
        storeString(context, context.getString(R.string.PREFS_RECENT_OBJECT), value)
    }

    fun getRecent(context: Context): String {
        // Returns an empty string when nothing is saved, so callers must treat "" as no recent
        // entry.
        return getString(context, context.getString(R.string.PREFS_RECENT_OBJECT), "")
    }

    fun getItemSku(context: Context): String {
        // Returns the key name itself, not a stored value.
        return context.getString(R.string.PREFS_ITEM_SKU)
    }

    fun getDatabaseName(context: Context):String {
        // Read straight from resources and never stored in preferences.
        return context.getString(R.string.DATABASE_NAME)
    }
}
