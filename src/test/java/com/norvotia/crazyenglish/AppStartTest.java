/*
 * Boots MainActivity from the package's launcher intent under Robolectric and checks the first
 * screens: the Home and More rows, the mini player fragment, the banner container and the
 * connection to the media session. Every test goes through launch, which creates the startup
 * provider, binds a live PlaybackService, builds the activity and runs the main looper. The
 * service controller is kept in a field so the @After hook can destroy it after each test. Row
 * texts come from walking the RecyclerView's child views, so only rows that were bound and laid
 * out are counted.
 */
package com.norvotia.crazyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.startup.InitializationProvider;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.library.media.service.PlaybackService;
import com.library.media.ui.mini.MinPlayerFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Job 1 and 21: the app starts from its launcher with Home, More, mini player, banner and the player connection. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Lets MainActivity's player connection (ServiceHelper, onStart) reach a real PlaybackService, as
     * on a device: Robolectric answers a bind to an unregistered service with a null component,
     * which the Media3 controller cannot take. Tests that launch MainActivity call this first and
     * destroy the service after (Media3 keeps session ids for the whole JVM).
     */
    public static ServiceController<PlaybackService> bindPlaybackService() {
        Application app = RuntimeEnvironment.getApplication();
        // create() runs the service's onCreate before its binder is taken, so the session the test
        // later reads through getSessions() can exist by the time anything binds.
        ServiceController<PlaybackService> service = Robolectric.buildService(PlaybackService.class).create();
        // Registers the onBind result for the session-service action as the answer to any
        // bindService aimed at PlaybackService, so the activity's bind gets a real component and
        // binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, PlaybackService.class),
                service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        // The caller owns the returned controller and must destroy it; launch keeps it in the
        // service field for that.
        return service;
    }

    /**
     * Set by launch and read by the connection test to reach the session; it stays null when a
     * test fails before binding, which releaseService checks.
     */
    private ServiceController<PlaybackService> service;

    @After
    public void releaseService() {
        // Destroying the service ends it and its sessions before the next test in the same JVM
        // creates another one.
        if (service != null) service.destroy();
    }

    private ActivityController<MainActivity> launch() {
        // Creating InitializationProvider runs the androidx startup initializers before the
        // activity exists, as a real process start does.
        Robolectric.buildContentProvider(InitializationProvider.class).create();
        service = bindPlaybackService();
        Application app = RuntimeEnvironment.getApplication();
        // The intent is resolved from the merged manifest; the assertion below fails if the
        // launcher activity is no longer MainActivity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives create, start, postCreate, resume and visible, so onStart's bind to the
        // service happens inside this call.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Drains posted main-thread work so views and connections that settle asynchronously are
        // in place before the assertions.
        idle();
        return controller;
    }

    private static BottomNavigationView nav(MainActivity activity) {
        return activity.findViewById(R.id.bottomNavigationView);
    }

    private static void idle() {
        // Advances the main looper five times by 100 ms, 500 ms of looper time in all, running
        // every task due in each step; work posted with a longer delay stays queued.
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private static List<String> rowTexts(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        List<String> texts = new ArrayList<>();
        collect(list, texts);
        return texts;
    }

    /**
     * Depth-first walk that adds each TextView's text and descends into every ViewGroup; a Button
     * is a TextView, so its label is collected too.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void launcherOpensHomeWithItsRows() {
        MainActivity activity = launch().get();
        assertTrue(activity.getApplication() instanceof CESApp);
        // The manifest's startup provider (Robolectric creates providers only on request) runs
        // ProcessLifecycleOwner, whose ON_START reaches CESApp.onMoveToForeground.
        assertTrue(ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
        // With no navigation yet, the Home item must be the selected tab.
        assertEquals(R.id.navigation_home, nav(activity).getSelectedItemId());
        List<String> texts = rowTexts(activity);
        assertTrue(texts.toString(), texts.contains("English Listening"));
        assertTrue(texts.toString(), texts.contains("400 Sentences"));
    }

    @Test
    public void moreTabShowsItsRows() {
        MainActivity activity = launch().get();
        // Clicking the item view selects the tab as a user tap would; idle lets the navigation
        // commit before the selection and rows are read.
        nav(activity).findViewById(R.id.navigation_more).performClick();
        idle();
        assertEquals(R.id.navigation_more, nav(activity).getSelectedItemId());
        List<String> texts = rowTexts(activity);
        assertTrue(texts.toString(), texts.contains("Common Words & Phrases"));
        assertTrue(texts.toString(), texts.contains("Most Common Phrases"));
    }

    @Test
    public void miniPlayerAndBannerAreInPlace() {
        MainActivity activity = launch().get();
        // The mini player is looked up by its container id, so the fragment must be attached
        // there, not only declared.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_min_player) instanceof MinPlayerFragment);
        assertNotNull(activity.findViewById(R.id.fragment_min_player));
        // Ads are not removed (billing answers unpaid), so the banner container holds the ad view.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.bannerAd)).getChildCount());
    }

    @Test
    public void startConnectsToPlaybackServiceAndStopReleases() {
        ActivityController<MainActivity> controller = launch();
        // The first session of the service bound in launch; MainActivity's controller connected to
        // it during setup's onStart.
        MediaSession session = service.get().getSessions().get(0);
        // The count is read rather than assumed to be 1, so the check after stop holds whatever
        // else is connected.
        int connected = session.getConnectedControllers().size();
        assertTrue(connected >= 1);
        // pause then stop follows the lifecycle order; onStop is where the activity is expected to
        // release its controller.
        controller.pause().stop();
        idle();
        // Exactly one controller fewer: with 1 connected before stop, 0 must remain.
        assertEquals(connected - 1, session.getConnectedControllers().size());
    }
}
