/*
 * Builds a single-choice speed dialog from two parallel string arrays, read from resources on
 * every call.
 */
package com.library.media.helper

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import com.app.module.preferences.Pref
import com.library.media.R

/**
 * Lists the speed_entries with the stored speed checked; onSelected gets the chosen
 * speed_entryValues item, e.g. "1.5".
 */
fun Context.speedDialog(onSelected: (String) -> Unit): Dialog {
    val entries = resources.getStringArray(R.array.speed_entries)
    // The two arrays must keep the same length and order. The tapped index picks the value, and
    // the stored speed's index in values picks the checked entry; a stored speed not in values
    // gives -1, so no item is checked.
    val values = resources.getStringArray(R.array.speed_entryValues)
    return AlertDialog.Builder(this)
        .setTitle("Select Speed")
        .setSingleChoiceItems(entries, values.indexOf(Pref.getSpeed(this))) { dialogInterface, i ->
            onSelected(values[i])
            // Dismissing right after the callback closes the dialog on the first tap, so no
            // confirm button is needed.
            dialogInterface.dismiss()
        }
        .setNegativeButton("Cancel") { dialogInterface, _ -> dialogInterface.cancel() }
        .create()
}
