/*
 * Builds the settings screen from the root_preferences XML and ties each entry to a value read and
 * written through Pref. Each switch or list starts from the stored value, and its change listener
 * writes the new value back and returns true so the widget keeps the change. Most entries are
 * looked up by keys that Pref supplies at runtime; the toolbar, cache, reset and version entries
 * use fixed keys. Any entry not found in the XML is skipped by the safe calls. Dark mode and the
 * two destructive actions hand off to ThemeHelper and FileHelper.
 */
package com.norvotia.crazyenglish.ui.presenter.setting

import android.app.AlertDialog
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.app.module.preferences.Pref
import com.norvotia.crazyenglish.R
import com.norvotia.crazyenglish.helper.FileHelper
import com.norvotia.crazyenglish.helper.ThemeHelper
import java.util.Locale

class SettingsFragment: PreferenceFragmentCompat(){
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey)

        // Clicking the toolbar entry pops the navigation back stack, and popBackStack's Boolean
        // result becomes the listener's handled flag.
        findPreference<Preference>("toolbar")?.setOnPreferenceClickListener {
            findNavController().popBackStack()
        }

        findPreference<SwitchPreferenceCompat>(Pref.getScreenOnString(requireContext()))?.apply {
            // The checked state comes from Pref each time the screen is built, so the switch
            // mirrors whatever Pref reports.
            isChecked = Pref.isKeepScreenOn(requireContext())
            setOnPreferenceChangeListener{ _, newValue ->
                Pref.saveScreenOn(requireContext(), newValue as Boolean)
                true
            }
        }

        findPreference<ListPreference>(Pref.getTranslateString(requireContext()))?.apply {
            val translate = Pref.getTranslate(requireContext())
            // The stored value is a language tag, shown by its display name in the device locale,
            // so "fr" reads "French" on an English device.
            summary = Locale.forLanguageTag(translate).displayLanguage
            setOnPreferenceChangeListener { _, newValue ->
                // Map the chosen language name to its language code
                val languages = resources.getStringArray(R.array.languages_name)
                // This relies on languages_name and languages_code being parallel arrays, so the
                // name at index i pairs with the code at index i.
                val index = languages.indexOf(newValue)
                val code = resources.getStringArray(R.array.languages_code)[index]
                // The code is written only when it differs from the stored one, so picking the
                // current language saves nothing.
                if (Pref.getTranslate(requireContext()) != code)
                    Pref.saveTranslate(requireContext(), code)
                summary = newValue.toString()
                true
            }

        }

        findPreference<SwitchPreferenceCompat>(Pref.getDownloadString(requireContext()))?.apply {
            isChecked = Pref.isDownloadAuto(requireContext())
            setOnPreferenceChangeListener { _, newValue ->
                Pref.saveDownloadAuto(requireContext(), newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(Pref.getAutoStartString(requireContext()))?.apply {
            isChecked = Pref.isAutoStartOn(requireContext())
            setOnPreferenceChangeListener{ _, newValue ->
                Pref.saveAutoStart(requireContext(), newValue as Boolean)
                true
            }
        }

        findPreference<SwitchPreferenceCompat>(Pref.getWifiString(requireContext()))?.apply{
            isChecked = Pref.isWifiOnlyOn(requireContext())
            setOnPreferenceChangeListener{ _, newValue ->
                Pref.saveWifiOnly(requireContext(), newValue as Boolean)
                true
            }
        }
        findPreference<SwitchPreferenceCompat>(Pref.getDarkModeString(requireContext()))?.apply {
            isChecked = Pref.isNightMode(requireContext())
            setOnPreferenceChangeListener { _, newValue ->
                ThemeHelper.setNightMode(requireContext(), newValue as Boolean)
                // Recreating the activity applies the new night mode at once and rebuilds this
                // screen with it.
                requireActivity().recreate()
                true
            }
        }

        findPreference<ListPreference>(Pref.getTextSizeString(requireContext()))?.apply {
            val size = Pref.getTextSize(requireContext())
            summary = "Default: ${size}"
            setOnPreferenceChangeListener { _, newValue ->
                if (Pref.getTextSize(requireContext())!=newValue.toString()){
                    Pref.saveTextSize(requireContext(), newValue.toString())
                    summary = "Default: $newValue"
                }
                true
            }
        }

        findPreference<ListPreference>(Pref.getQuizNumberString(requireContext()))?.apply {
            val quiz = Pref.getQuizNumber(requireContext())
            summary = "Default: $quiz"
            setOnPreferenceChangeListener { _, newValue ->
                // ListPreference hands its value over as a String
                val number = newValue.toString().toInt()
                // Pref keeps the quiz count as an Int, so the parsed number is compared and saved.
                if (Pref.getQuizNumber(requireContext())!=number){
                    Pref.saveQuizNumber(requireContext(), number)
                    summary = "Default: $number"
                }
                true
            }
        }

        findPreference<Preference>("CLEAR_CACHE")?.apply {
            setOnPreferenceClickListener {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.pref_clearCache_summary))
                    setMessage(getString(R.string.pref_clearCache_confirm))
                    // The deletion runs only after the user confirms; an AlertDialog closes itself
                    // after any button press.
                    setPositiveButton(android.R.string.ok){dialog, _ ->
                        FileHelper.deleteCache(requireContext())
                    }
                    setNegativeButton(android.R.string.cancel){ dialog, _ ->
                        dialog.dismiss()
                    }
                }.create().show()
                // Returning true marks the click handled; the dialog appears and the listener
                // returns without waiting for the answer.
                true
            }

        }
        findPreference<Preference>("RESET_DATA")?.apply {
            setOnPreferenceClickListener {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle(getString(R.string.pref_resetDatabase_summary))
                    setMessage(getString(R.string.pref_resetDatabase_confirm))
                    // Only the database files are removed here; the settings on this screen are
                    // left as they are.
                    setPositiveButton(android.R.string.ok){ dialog, _ ->
                        FileHelper.deleteDatabase(requireContext())
                    }
                    setNegativeButton(android.R.string.cancel){ dialog, _ ->
                        dialog.dismiss()
                    }
                }.create().show()
                true
            }
        }

        findPreference<Preference>("VERSION")
    }
}
