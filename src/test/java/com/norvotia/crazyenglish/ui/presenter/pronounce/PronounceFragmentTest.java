/*
 * Robolectric tests that start MainActivity with PlaybackService bound, walk from Home to
 * Pronunciation and its detail screen by clicks, and compare what is shown with what DAO reads
 * from the database. openPronunciation sets the main and service fields, and every test reaches it
 * directly or through openDetail before it uses main. shown and list find the RecyclerView of the
 * current navigation destination, and rowAt, soundView and homeRow find rows within it. waitFor
 * and idle run the main looper until a condition holds or the test fails. releaseTheSession
 * destroys the service after each test.
 */
package com.norvotia.crazyenglish.ui.presenter.pronounce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.media3.session.MediaSessionService;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.app.module.data.local.DAO;
import com.app.module.domain.model.Base;
import com.app.module.domain.model.EntryItem;
import com.app.module.domain.model.Item;
import com.library.media.service.PlaybackService;
import com.norvotia.crazyenglish.MainActivity;
import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.ui.presenter.pronounce.detail.PronounceDetailFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

/** Job 15: Home -> Pronunciation, a sound's speaker, a sound's detail and its rows, from the started app. */
@RunWith(RobolectricTestRunner.class)
public class PronounceFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Stays null if a test fails before openPronunciation runs, so releaseTheSession checks it
     * first.
     */
    private ServiceController<PlaybackService> service;

    @After
    public void releaseTheSession() {
        if (service != null) service.destroy();
    }

    @Test
    public void listsTheCategoriesWithTheirSoundsFromTheDatabase() {
        // The outer map is a HashMap, so category order is not compared, but each sound list is
        // compared in order.
        Map<String, List<String>> expected = new HashMap<>();
        for (Map.Entry<Item, List<Base>> category : new DAO(app).getPronunciation().entrySet()) {
            List<String> sounds = new ArrayList<>();
            for (Base sound : category.getValue()) sounds.add(sound.getTitle());
            // Every key is cast to EntryItem, so any other key type throws ClassCastException
            // here.
            expected.put(((EntryItem) category.getKey()).getTitle(), sounds);
        }
        RecyclerView list = openPronunciation();
        Map<String, List<String>> shown = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // rowAt scrolls to each row first, because RecyclerView binds only rows near the
            // visible area.
            View row = rowAt(list, i);
            List<String> sounds = new ArrayList<>();
            // Each category row keeps its sounds as children of predicateLayout, and each child
            // carries its own titleTextView.
            ViewGroup predicate = row.findViewById(R.id.predicateLayout);
            for (int j = 0; j < predicate.getChildCount(); j++) sounds.add(title(predicate.getChildAt(j)));
            shown.put(title(row), sounds);
        }
        // Requires at least two categories, so an empty or single-category result cannot pass the
        // equality by accident.
        assertTrue(expected.size() > 1);
        assertEquals(expected, shown);
    }

    @Test
    public void aSoundsSpeakerMakesItThePlayersItem() {
        EntryItem sound = sound(true);
        soundView(openPronunciation(), sound.getTitle()).findViewById(R.id.buttonSpeak).performClick();
        // Two looper rounds let the click's posted work and the player's update run before the
        // current title is read.
        idle(2);
        assertEquals(sound.getTitle(), main.getMiniPlayerModel().getMediaServiceHandler().currentMediaTitle());
    }

    @Test
    public void aSoundOpensItsDetailWithHeaderPictureRowsAndVideo() {
        EntryItem sound = sound(true);
        RecyclerView detail = openDetail(sound);
        View header = rowAt(detail, 0);
        assertEquals(sound.getTitle(), title(header));
        assertEquals(sound.getDescription(), ((TextView) header.findViewById(R.id.descriptionTextView)).getText().toString());
        assertNotNull(((ImageView) header.findViewById(R.id.illustrationImageView)).getDrawable());
        assertEquals(rowTitles(sound), shownRows(detail));
        header.findViewById(R.id.buttonOpenVideo).performClick();
        // The shadow records the Intent the button starts without launching anything, so its data
        // string can be compared with the video.
        assertEquals(sound.getVideo(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void aRowPlaysItsAudio() {
        EntryItem sound = sound(true);
        RecyclerView detail = openDetail(sound);
        // Position 0 is the header, so position 1 is the first sound row.
        View row = rowAt(detail, 1);
        row.performClick();
        idle(2);
        assertEquals(title(row), main.getMiniPlayerModel().getMediaServiceHandler().currentMediaTitle());
        // getValue() is unboxed here, so a null value would throw instead of failing the
        // assertion.
        assertTrue(main.getMiniPlayerModel().getVisible().getValue());
    }

    @Test
    public void aSoundWhosePictureNameMatchesNoDrawableStillOpens() {
        EntryItem sound = sound(false);
        RecyclerView detail = openDetail(sound);
        assertEquals(sound.getTitle(), title(rowAt(detail, 0)));
        assertNull(((ImageView) rowAt(detail, 0).findViewById(R.id.illustrationImageView)).getDrawable());
        assertEquals(rowTitles(sound), shownRows(detail));
    }

    /** The first sound in the database whose picture name does (or does not) name a drawable. */
    private EntryItem sound(boolean withPicture) {
        for (List<Base> sounds : new DAO(app).getPronunciation().values()) {
            for (Base sound : sounds) {
                String image = ((EntryItem) sound).getImage();
                // getIdentifier returns 0 when no drawable has that name, so found is false, and a
                // sound with such a name is returned only for withPicture == false.
                boolean found = app.getResources().getIdentifier(image, "drawable", app.getPackageName()) != 0;
                if (found == withPicture) return (EntryItem) sound;
            }
        }
        // Fails fast when the database has no sound of the requested kind.
        throw new AssertionError("no such sound in the database");
    }

    private List<String> rowTitles(EntryItem sound) {
        List<String> titles = new ArrayList<>();
        for (Item row : new DAO(app).getPronunciationItems(sound)) titles.add(((EntryItem) row).getTitle());
        // Requires at least one row, otherwise comparing against an empty shown list would prove
        // nothing.
        assertTrue(titles.size() > 0);
        return titles;
    }

    private List<String> shownRows(RecyclerView detail) {
        List<String> titles = new ArrayList<>();
        // Starts at 1 to skip the header, so the list lines up with rowTitles in order.
        for (int i = 1; i < detail.getAdapter().getItemCount(); i++) titles.add(title(rowAt(detail, i)));
        return titles;
    }

    /** Starts the app and taps Home's Pronunciation row; returns the list once its categories show. */
    private RecyclerView openPronunciation() {
        // Robolectric binds a service only to the binder a test hands it: the app's PlaybackService.
        service = Robolectric.buildService(PlaybackService.class).create();
        // Bind requests for PlaybackService's ComponentName receive the binder that the created
        // service returns for the media session interface.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlaybackService.class),
                service.get().onBind(new Intent(MediaSessionService.SERVICE_INTERFACE)));
        // setup() takes the activity through create, start and resume and makes it visible.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Home fills its list on later looper turns, and homeRow returns null until the row is
        // bound.
        waitFor(() -> homeRow("Pronunciation") != null);
        homeRow("Pronunciation").performClick();
        // Navigation, list submission and binding finish on separate looper turns, so all three
        // conditions are polled together.
        waitFor(() -> shown() instanceof PronounceFragment && list().getAdapter().getItemCount() > 0
                && list().findViewHolderForAdapterPosition(0) != null);
        return list();
    }

    /** Opens Pronunciation, taps the sound and returns the detail list once its rows show. */
    private RecyclerView openDetail(EntryItem sound) {
        soundView(openPronunciation(), sound.getTitle()).performClick();
        // A count above 1 means the header plus at least one row.
        waitFor(() -> shown() instanceof PronounceDetailFragment && list().getAdapter().getItemCount() > 1
                && list().findViewHolderForAdapterPosition(0) != null);
        return list();
    }

    private View soundView(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ViewGroup predicate = rowAt(list, i).findViewById(R.id.predicateLayout);
            for (int j = 0; j < predicate.getChildCount(); j++) {
                if (title.equals(title(predicate.getChildAt(j)))) return predicate.getChildAt(j);
            }
        }
        throw new AssertionError("no sound " + title);
    }

    private static String title(View view) {
        return ((TextView) view.findViewById(R.id.titleTextView)).getText().toString();
    }

    private static View rowAt(RecyclerView list, int position) {
        // scrollToPosition only requests a layout; the holder exists only after the looper has
        // run.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View homeRow(String title) {
        RecyclerView list = list();
        // Returns null while no destination view exists, or while the adapter is not a
        // ListAdapter, whose getCurrentList is needed below.
        if (list == null || !(list.getAdapter() instanceof ListAdapter)) return null;
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            // Only EntryItem items are matched by title; other item types are skipped.
            if (items.get(i) instanceof EntryItem && title.equals(((EntryItem) items.get(i)).getTitle())) {
                list.scrollToPosition(i);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                // The holder can still be null right after scrolling; the caller's waitFor calls
                // this again.
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The NavHostFragment's primary navigation fragment is the destination on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RecyclerView list() {
        Fragment shown = shown();
        // Returns null instead of throwing, so waitFor conditions can poll before the view exists.
        return shown == null || shown.getView() == null ? null : shown.requireView().findViewById(R.id.recyclerView);
    }

    private static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Each round runs the queued main-thread tasks, then sleeps 20 ms to give work on
            // other threads time to post back.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Turns an interruption into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, for at most 500 rounds, so a timeout takes
        // at least about 10 seconds of sleep.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) idle(1);
        // Checks the condition again, so a timeout fails the test instead of returning silently.
        assertTrue(condition.getAsBoolean());
    }
}
