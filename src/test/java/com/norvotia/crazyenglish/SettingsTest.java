/*
 * Drives the settings screen, the toolbar menu and the Home rows of MainActivity under
 * Robolectric, and checks what reaches Pref, the database file, the audio folder, the default
 * night mode and the intents the app starts. Tests launch the activity and keep its controller;
 * the current screen is always read fresh from the navigation host's primary fragment, and the
 * helpers click, choose and confirm on it. Some listeners are attached from background work, so
 * helpers poll the main looper until the screen answers. The @Before hook keeps PlaybackService
 * unbindable and the @After hook resets the static night mode, so that state does not pass from
 * one test to the next.
 */
package com.norvotia.crazyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.Purchase;
import com.app.module.data.local.DAO;
import com.app.module.preferences.Pref;
import com.library.media.service.PlaybackService;
import com.norvotia.crazyenglish.ui.presenter.setting.SettingsFragment;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 16, 17, 19 and 20 from the home menu and the Home rows of the started app. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class SettingsTest {
    /**
     * The Robolectric application for the current test, passed to every Pref call and used for
     * file and database paths.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced on each launch; after a recreate, controller.get() returns the new activity, which
     * the night-mode tests compare with the old one.
     */
    private ActivityController<MainActivity> controller;

    /**
     * declareComponentUnbindable makes a bind to PlaybackService fail instead of connecting, so
     * the activity never receives a null component.
     */
    @Before
    public void playerServiceStaysApart() {
        // these screens need no player; Robolectric's bind would hand the controller a null component
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlaybackService.class));
    }

    @After
    public void dayModeAgain() {
        // the default night mode is static: leave it as a new process has it
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    @Test
    public void eachSettingIsStoredAndShownAgainOnReopening() {
        SettingsFragment settings = openSettings();
        toggle(settings, Pref.INSTANCE.getScreenOnString(app));   // on by default
        toggle(settings, Pref.INSTANCE.getDownloadString(app));
        toggle(settings, Pref.INSTANCE.getAutoStartString(app));  // on by default
        // Wi-Fi only stays off, so the auto-download switch must show its own value to pass
        choose(settings, Pref.INSTANCE.getTranslateString(app), "Spanish");
        choose(settings, Pref.INSTANCE.getTextSizeString(app), "Larger");
        choose(settings, Pref.INSTANCE.getQuizNumberString(app), "20");
        // Each value is read back through Pref before reopening: "Spanish" is stored as "es",
        // "Larger" as "LARGER" and "20" as the integer 20.
        assertFalse(Pref.INSTANCE.isKeepScreenOn(app));
        assertTrue(Pref.INSTANCE.isDownloadAuto(app));
        assertFalse(Pref.INSTANCE.isAutoStartOn(app));
        assertFalse(Pref.INSTANCE.isWifiOnlyOn(app));
        assertEquals("es", Pref.INSTANCE.getTranslate(app));
        assertEquals("LARGER", Pref.INSTANCE.getTextSize(app));
        assertEquals(20, Pref.INSTANCE.getQuizNumber(app));

        // Back leaves the settings screen; the wait covers the navigation finishing before the
        // menu is used again.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> !(fragment() instanceof SettingsFragment));
        // Reopens through the menu of the same activity instead of a new launch, so the screen
        // must rebuild its state from the stored values.
        settings = openSettingsFromMenu();
        assertFalse(this.<TwoStatePreference>find(settings, Pref.INSTANCE.getScreenOnString(app)).isChecked());
        assertTrue(this.<TwoStatePreference>find(settings, Pref.INSTANCE.getDownloadString(app)).isChecked());
        assertFalse(this.<TwoStatePreference>find(settings, Pref.INSTANCE.getAutoStartString(app)).isChecked());
        assertFalse(this.<TwoStatePreference>find(settings, Pref.INSTANCE.getWifiString(app)).isChecked());
        // Summaries differ by list: the language shows its entry name, while text size and quiz
        // count show "Default: " followed by the stored value.
        assertEquals("Spanish", find(settings, Pref.INSTANCE.getTranslateString(app)).getSummary().toString());
        assertEquals("Default: LARGER", find(settings, Pref.INSTANCE.getTextSizeString(app)).getSummary().toString());
        assertEquals("Default: 20", find(settings, Pref.INSTANCE.getQuizNumberString(app)).getSummary().toString());
    }

    @Test
    public void aListChangedAndChangedBackStoresTheLastChoice() {
        // Spanish is stored first, so going to Catalan and back is a real change each way; the
        // last choice in each list must win: es, NORMAL and 10.
        Pref.INSTANCE.saveTranslate(app, "es");
        SettingsFragment settings = openSettings();
        choose(settings, Pref.INSTANCE.getTranslateString(app), "Catalan");
        choose(settings, Pref.INSTANCE.getTranslateString(app), "Spanish");
        choose(settings, Pref.INSTANCE.getTextSizeString(app), "Larger");
        choose(settings, Pref.INSTANCE.getTextSizeString(app), "Normal");
        choose(settings, Pref.INSTANCE.getQuizNumberString(app), "20");
        choose(settings, Pref.INSTANCE.getQuizNumberString(app), "10");
        assertEquals("es", Pref.INSTANCE.getTranslate(app));
        assertEquals("NORMAL", Pref.INSTANCE.getTextSize(app));
        assertEquals(10, Pref.INSTANCE.getQuizNumber(app));
    }

    @Test
    public void clearCacheEmptiesTheAudioFolder() throws Exception {
        // Set before getExternalFilesDir is called below, so the audio file goes under a mounted
        // external files directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);   // as on a device
        // An empty file is enough because only its existence is checked after clearing.
        File audio = new File(app.getExternalFilesDir(null), "audios/lesson1.mp3");
        audio.getParentFile().mkdirs();
        new FileOutputStream(audio).close();
        SettingsFragment settings = openSettings();
        // CLEAR_CACHE is the preference key; its click opens a confirmation that confirm accepts
        // with the positive button.
        find(settings, "CLEAR_CACHE").performClick();
        confirm();
        assertFalse(audio.exists());
    }

    @Test
    public void resetDatabaseRemovesTheCopySoTheNextReadCopiesItAfresh() {
        // The path of the database copy the app opens, named by Pref.
        File database = app.getDatabasePath(Pref.INSTANCE.getDatabaseName(app));
        // Opening through DAO makes the copy; the update marks it so a later read tells a fresh
        // copy (title "Break the ice") from the changed one.
        SQLiteDatabase copy = new DAO(app).getWritableDatabase();
        copy.execSQL("UPDATE idioms SET title = 'changed' WHERE id = 1");
        SettingsFragment settings = openSettings();
        find(settings, "RESET_DATA").performClick();
        confirm();
        // Reset must delete the file; a new DAO read then copies it again, so the title is back to
        // its first value and the file exists once more.
        assertFalse(database.exists());
        assertEquals("Break the ice", firstIdiom(new DAO(app).getReadableDatabase()));   // as the next start reads it
        assertTrue(database.exists());
    }

    @Test
    public void darkModeFromTheMenuIsStoredAndRecreatesTheScreen() {
        MainActivity before = launch();
        // The first click from day mode turns night mode on, stores it and recreates the activity,
        // so controller.get() then returns a different instance.
        clickMenu(R.id.menu_day_night_node);
        assertTrue(Pref.INSTANCE.isNightMode(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(before, controller.get());

        // The second click turns it off again; the mode becomes MODE_NIGHT_NO, not the unspecified
        // default that the @After hook restores.
        clickMenu(R.id.menu_day_night_node);
        assertFalse(Pref.INSTANCE.isNightMode(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void darkModeFromSettingsIsStoredAndRecreatesTheScreen() {
        SettingsFragment settings = openSettings();
        MainActivity before = controller.get();
        // The dark-mode switch in settings must have the same effect as the menu item: stored
        // flag, MODE_NIGHT_YES and a recreated activity.
        toggle(settings, Pref.INSTANCE.getDarkModeString(app));
        assertTrue(Pref.INSTANCE.isNightMode(app));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotSame(before, controller.get());
    }

    @Test
    public void thePurchaseItemLeavesTheAdsOn() {
        MainActivity main = launch();
        clickMenu(R.id.menu_purchase);
        // Clicking the purchase item alone must not set the remove-ad flag.
        assertFalse(Pref.INSTANCE.isRemoveAd(app));
        assertNull(shadowOf(main).getNextStartedActivity());   // the store offers nothing here
        // One child in the banner container means the ad view is still there.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerAd)).getChildCount());
    }

    @Test
    public void aPurchaseGivenToVerifyPurchaseTurnsTheAdsOff() throws Exception {
        MainActivity main = launch();
        // The JSON carries the app's package name and the SKU from Pref, so it names the item the
        // app sells; the signature is any string.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.0000-0000-0000-00000\",\"packageName\":\""
                + app.getPackageName() + "\",\"productId\":\"" + Pref.INSTANCE.getItemSku(app)
                + "\",\"purchaseTime\":1,\"purchaseState\":0,\"purchaseToken\":\"test-token\",\"acknowledged\":true}",
                "test-signature");
        // verifyPurchase is private, so it is reached by reflection; renaming it or changing its
        // parameter type breaks this test at getDeclaredMethod.
        Method verifyPurchase = MainActivity.class.getDeclaredMethod("verifyPurchase", Purchase.class);
        verifyPurchase.setAccessible(true);
        verifyPurchase.invoke(main, purchase);
        assertTrue(Pref.INSTANCE.isRemoveAd(app));

        // The current activity is torn down and a fresh one launched; its empty banner container
        // shows the stored flag is honoured at start.
        controller.pause().stop().destroy();
        assertEquals(0, ((ViewGroup) launch().findViewById(R.id.bannerAd)).getChildCount());
    }

    @Test
    public void rateMoreAndFeedbackHandTheirIntentsOver() {
        MainActivity main = launch();
        // Each tap is checked through the next intent the shadow recorded: a market details URI
        // with the package name, a market search by publisher, and a mailto SENDTO with one
        // recipient.
        tapHomeRow("Rate app");
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        tapHomeRow("More app");
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString(), more.getDataString().startsWith("market://search?q=pub:"));

        tapHomeRow("Feedback");
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    @Test
    public void withoutAStoreAppRateOpensTheStoresWebPage() {
        MainActivity main = launch();
        shadowOf(app).checkActivities(true);   // no app answers market://, so the web page opens
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a resolver only for the https details page, so that is the one intent that can
        // start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        tapHomeRow("Rate app");
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    // --- driving the screens --------------------------------------------------------------------

    private MainActivity launch() {
        // setup() brings the activity to resumed; idle lets deferred UI work finish before the
        // caller uses it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private SettingsFragment openSettings() {
        launch();
        return openSettingsFromMenu();
    }

    private SettingsFragment openSettingsFromMenu() {
        // Waits on the navigation host rather than idling a fixed time, since the destination
        // change can finish later than one idle.
        clickMenu(R.id.menu_setting);
        waitFor(() -> fragment() instanceof SettingsFragment);
        return (SettingsFragment) fragment();
    }

    /** Picks a home menu item; the toolbar's listener is set from a background coroutine, so wait for it. */
    private void clickMenu(int id) {
        // Up to 100 tries with 500 ms of looper time between them; performIdentifierAction returns
        // false while nothing handles the item, and the toolbar is looked up again each try
        // because the fragment may change.
        for (int i = 0; i < 100; i++) {
            Toolbar toolbar = fragment().requireView().findViewById(R.id.toolbar);
            if (toolbar.getMenu().performIdentifierAction(id, 0)) {
                idle();
                return;
            }
            idle();
        }
        throw new AssertionError("the menu did not answer");
    }

    /**
     * The primary navigation fragment of the host's child manager is the current destination, so
     * it changes as screens switch.
     */
    private Fragment fragment() {
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * T is inferred from the caller; a missing key fails with the key as message, while a wrong T
     * fails only at the caller's cast.
     */
    private <T extends Preference> T find(SettingsFragment settings, String key) {
        T preference = settings.findPreference(key);
        assertNotNull(key, preference);
        return preference;
    }

    private void toggle(SettingsFragment settings, String key) {
        find(settings, key).performClick();
        idle();
    }

    /** Opens a list setting's dialog and taps the entry with this text. */
    private void choose(SettingsFragment settings, String key, String entry) {
        ListPreference list = find(settings, key);
        list.performClick();
        idle();
        // The list dialog is the androidx AlertDialog, not the platform class, so it is taken as
        // the latest Dialog and cast rather than fetched through ShadowAlertDialog.
        ListView choices = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Entries are matched by displayed text; an unknown text gives index -1, which getView
        // cannot take.
        int index = java.util.Arrays.asList(list.getEntries()).indexOf(entry);
        // Clicking the item with its row view acts as a tap, which the dialog takes as the choice.
        choices.performItemClick(choices.getAdapter().getView(index, null, choices), index, index);
        idle();
    }

    private void confirm() {
        // The confirmation dialogs are platform AlertDialogs, so ShadowAlertDialog returns them;
        // the positive button runs the action.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void tapHomeRow(String title) {
        // Only laid-out rows are searched; contentEquals compares the CharSequence, so spanned
        // titles match too, and a missing row fails with its title.
        RecyclerView list = fragment().requireView().findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.titleTextView);
            if (text != null && title.contentEquals(text.getText())) {
                list.getChildAt(i).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String firstIdiom(SQLiteDatabase database) {
        // try-with-resources closes the cursor; id 1 is the row the reset test changed.
        try (android.database.Cursor cursor = database.rawQuery("SELECT title FROM idioms WHERE id = 1", null)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds of 50 ms looper time plus 5 ms of real sleep; the sleep lets background
        // threads advance and the looper runs what they post, and the final check fails with
        // "timed out".
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
