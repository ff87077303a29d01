/*
 * Settings screen that mirrors app options kept in StorageUtil. onCreatePreferences inflates the
 * preference tree from XML; onCreateView then finds each preference by key, shows the stored value
 * or a "Default: …" summary, and installs a listener that writes changes back. Some changes also
 * act at once on the music service, the theme or stored files. Other classes read the same keys,
 * so a key string and its default here must match those readers, as WIFI_ONLY with default false
 * does in DownloadTask.
 */
package com.norvotia.crazyenglish.fragment;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.SettingsActivity;
import com.norvotia.crazyenglish.service.MusicPlayerService;
import com.norvotia.crazyenglish.util.FileUtils;
import com.norvotia.crazyenglish.util.StorageUtil;
import com.norvotia.crazyenglish.util.StoreUtil;
import com.norvotia.crazyenglish.util.UIUtil;

/*
* Preference screen for the app settings
* */

public class SettingsFragment extends PreferenceFragmentCompat {
    /**
     * Runs from the fragment's onCreate, before onCreateView, so the preferences exist when
     * onCreateView looks them up.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each block skips a preference that findPreference cannot find in the XML.
        final SwitchPreferenceCompat notification = (SwitchPreferenceCompat) findPreference("NOTIFICATION_KEY");
        if (notification != null) {
            // The switch is set from StorageUtil rather than from its own saved state, so the
            // StorageUtil value, default true, is the one shown.
            notification.setChecked(StorageUtil.loadBool(getContext(), "NOTIFICATION_KEY", true));
            notification.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "NOTIFICATION_KEY", check);

                // The change applies at once to a running player: turning it off removes the
                // notification, turning it on recreates it only while something is playing, and
                // with no service instance only the setting is stored.
                MusicPlayerService service = MusicPlayerService.getInstance();
                if (service != null) {
                    if (!check) {
                        service.destroyNotification();
                    } else {
                        if (service.isPlaying())
                            service.createNotificationPlayer();
                    }
                }

                // Returning true lets the switch take the new state; false would reject the
                // change.
                return true;
            });
        }

        // The following switches only mirror a boolean into StorageUtil under the preference's own
        // key, each with its own default: SCREEN_ON, CACHE_KEY, REPEAT and AUTO_START true;
        // WIFI_ONLY, AUTO_STOP and HIDE_DEFINITION false.
        SwitchPreferenceCompat screenOn = (SwitchPreferenceCompat) findPreference("SCREEN_ON");
        if (screenOn != null) {
            screenOn.setChecked(StorageUtil.loadBool(getContext(), "SCREEN_ON", true));
            screenOn.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "SCREEN_ON", check);
                return true;
            });
        }

        SwitchPreferenceCompat cacheOn = (SwitchPreferenceCompat) findPreference("CACHE_KEY");
        if (cacheOn != null) {
            cacheOn.setChecked(StorageUtil.loadBool(getContext(), "CACHE_KEY", true));
            cacheOn.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "CACHE_KEY", check);
                return true;
            });
        }

        SwitchPreferenceCompat wifiOnly = (SwitchPreferenceCompat) findPreference("WIFI_ONLY");
        if (wifiOnly != null) {
            wifiOnly.setChecked(StorageUtil.loadBool(getContext(), "WIFI_ONLY", false));
            wifiOnly.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "WIFI_ONLY", check);
                return true;
            });
        }

        SwitchPreferenceCompat repeat = (SwitchPreferenceCompat) findPreference("REPEAT");
        if (repeat != null) {
            repeat.setChecked(StorageUtil.loadBool(getContext(), "REPEAT", true));
            repeat.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "REPEAT", check);
                return true;
            });
        }

        SwitchPreferenceCompat autoStart = (SwitchPreferenceCompat) findPreference("AUTO_START");
        if (autoStart != null) {
            autoStart.setChecked(StorageUtil.loadBool(getContext(), "AUTO_START", true));
            autoStart.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "AUTO_START", check);
                return true;
            });
        }

        SwitchPreferenceCompat autoStop = (SwitchPreferenceCompat) findPreference("AUTO_STOP");
        if (autoStop != null) {
            autoStop.setChecked(StorageUtil.loadBool(getContext(), "AUTO_STOP", false));
            autoStop.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "AUTO_STOP", check);
                return true;
            });
        }

        ListPreference speed = (ListPreference) findPreference("SPEED");
        if (speed != null) {
            // The speed option is hidden below Android 6.0, but its summary and listener are still
            // set up.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                speed.setVisible(false);
            // Shows the stored value with an x suffix, "Default: 1.0x" when nothing is stored.
            speed.setSummary("Default: " + StorageUtil.loadString(getContext(), "SPEED", "1.0") + "x");
            speed.setOnPreferenceChangeListener((preference, newValue) -> {
                String speedValue = StorageUtil.loadString(getContext(), "SPEED", "1.0");
                // Stores the value and updates the summary only when the choice differs, so
                // picking the current value changes nothing; the text size, sort and quiz lists
                // below follow the same rule.
                if (!speedValue.equals(newValue.toString())) {
                    StorageUtil.storeString(getContext(), "SPEED", newValue.toString());
                    speed.setSummary("Default: " + newValue.toString() + "x");
                }

                return true;
            });
        }

        final SwitchPreferenceCompat nightModeAuto = (SwitchPreferenceCompat) findPreference("NIGHT_MODE_AUTO");
        if (nightModeAuto != null) {
            nightModeAuto.setChecked(StorageUtil.loadBool(getContext(), "NIGHT_MODE_AUTO", false));
            nightModeAuto.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                // This listener does not store the value itself; it hands it to UIUtil, then
                // recreates the host activity so the new theme takes effect. The host must be a
                // SettingsActivity or the cast throws.
                UIUtil.setNightModeAuto(getContext(), check);
                if (getLifecycleActivity() != null)
                    ((SettingsActivity)getLifecycleActivity()).recreate();
                return true;
            });
        }

        final SwitchPreferenceCompat nightMode = (SwitchPreferenceCompat) findPreference("NIGHT_MODE");
        if (nightMode != null) {
            nightMode.setChecked(StorageUtil.loadBool(getContext(), "NIGHT_MODE", false));
            nightMode.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                // A failure while applying night mode or recreating is caught and logged, and the
                // switch still takes the change.
                try {
                    UIUtil.setNightMode(getContext(), check);

                    if (getLifecycleActivity() != null)
                        ((SettingsActivity)getLifecycleActivity()).recreate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            });
        }

        final ListPreference textSize = (ListPreference) findPreference("WEB_TEXT_SIZE");
        if (textSize != null) {
            // Text size is stored as the chosen entry string itself, default "NORMAL".
            textSize.setSummary("Default: " + StorageUtil.loadString(getContext(), "WEB_TEXT_SIZE", "NORMAL"));
            textSize.setOnPreferenceChangeListener((preference, newValue) -> {
                String size = StorageUtil.loadString(getContext(), "WEB_TEXT_SIZE", "NORMAL");
                if (!size.equals(newValue.toString())) {
                    StorageUtil.storeString(getContext(), "WEB_TEXT_SIZE", newValue.toString());
                    textSize.setSummary("Default: " + newValue.toString());
                }

                return true;
            });
        }

        final ListPreference sortBy = (ListPreference) findPreference("SORT_TYPE");
        if (sortBy != null) {

            final String[] entries = getContext().getResources().getStringArray(R.array.sort_entries);
            // The stored int is an index into sort_entries, default 0 meaning the first entry, so
            // the list's entry values must be index strings; for example "2" is parsed to 2 and
            // shows entries[2].
            sortBy.setSummary("Default: " + entries[StorageUtil.loadInt(getContext(), "SORT_TYPE", 0)]);

            sortBy.setOnPreferenceChangeListener((preference, newValue) -> {
                int val = StorageUtil.loadInt(getContext(), "SORT_TYPE", 0);
                int val1 = Integer.valueOf(newValue.toString());
                if (val != val1) {
                    StorageUtil.storeInt(getContext(), "SORT_TYPE", val1);
                    sortBy.setSummary("Default: " + entries[val1]);
                }

                return true;
            });
        }

        final ListPreference numQuestion = (ListPreference) findPreference("QUIZ_NUMBER");
        if (numQuestion != null) {

            numQuestion.setSummary("Default: " + StorageUtil.loadInt(getContext(), "QUIZ_NUMBER", 10));

            numQuestion.setOnPreferenceChangeListener((preference, newValue) -> {
                int val = StorageUtil.loadInt(getContext(), "QUIZ_NUMBER", 10);
                // ListPreference delivers the entry value as a String, so "15" becomes 15 and the
                // summary reads "Default: 15"; with nothing stored the summary shows 10.
                int val1 = Integer.valueOf((String) newValue);
                if (val != val1) {
                    StorageUtil.storeInt(getContext(), "QUIZ_NUMBER", val1);
                    numQuestion.setSummary("Default: " + val1);
                }

                return true;
            });
        }

        // This preference and RESET_DATA are used without a null check, so both keys must exist in
        // the XML.
        Preference clearData = findPreference("CLEAR_CACHE");
        clearData.setOnPreferenceClickListener(preference -> {

            try {
                // Nothing is deleted until the user confirms: OK deletes the cache files through
                // FileUtils, and Cancel only closes the dialog. A failure while building or
                // showing the dialog is logged.
                new AlertDialog.Builder(getLifecycleActivity())
                        .setTitle(getString(R.string.pref_clearCache_title))
                        .setMessage(getString(R.string.pref_clearCache_confirm))
                        .setPositiveButton(android.R.string.ok, (dialog, which) ->  FileUtils.deleteCache(getContext()))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        });

        Preference resetData = findPreference("RESET_DATA");
        resetData.setOnPreferenceClickListener(preference -> {

            try {
                new AlertDialog.Builder(getLifecycleActivity())
                        .setTitle(getString(R.string.pref_resetDatabase_title))
                        .setMessage(getString(R.string.pref_resetDatabase_confirm))
                        .setPositiveButton(android.R.string.ok, (dialog, which) ->  {
                            // The database and the stored DATE_SYNC value are cleared by the same
                            // confirmation.
                            FileUtils.deleteDatabase(getContext());
                            StorageUtil.clearKey(getContext(), "DATE_SYNC");
                        })
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        });

        SwitchPreferenceCompat hideDef = (SwitchPreferenceCompat) findPreference("HIDE_DEFINITION");
        if (hideDef != null) {
            hideDef.setChecked(StorageUtil.loadBool(getContext(), "HIDE_DEFINITION", false));
            hideDef.setOnPreferenceChangeListener((preference, newValue) -> {
                boolean check = (boolean) newValue;
                StorageUtil.storeBool(getContext(), "HIDE_DEFINITION", check);
                return true;
            });
        }



        // Get version name
        String versionName = "";
        // If the package info cannot be read, the version name stays empty and the title reads
        // "Version: ".
        try {
            versionName = getContext().getPackageManager().
                    getPackageInfo(getContext().getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        Preference version = findPreference("VERSION");
        if (version != null) {
            version.setTitle("Version: " + versionName );

            // Clicking the version row opens app rating through StoreUtil with the host activity.
            version.setOnPreferenceClickListener(preference -> {
                StoreUtil.rateApp(getLifecycleActivity());
                return true;
            });
        }

        // The superclass builds the list view only after every listener above is attached.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Applies the app background colour to the root view before the superclass finishes its
        // setup.
        if (view != null)
            view.setBackgroundColor(getResources().getColor(R.color.colorBackground));
        super.onViewCreated(view, savedInstanceState);
    }
}
