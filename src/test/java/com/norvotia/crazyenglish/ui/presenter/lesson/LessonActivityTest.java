/*
 * Robolectric tests that start MainActivity with PlaybackService bound, open the "400 Sentences"
 * or "All lessons" list from Home, tap a lesson, and build LessonActivity from the intent
 * MainActivity started. They check the lesson page, the ExoPlayer queue, favourites, text size,
 * the playlist sheet, the max player's buttons, the stored recent lesson and downloads. The open
 * methods set main and lessons, which the reading helpers then use; the service controller is
 * created by the first start() in a test and destroyed after it. The player is read by reflection
 * from the view model's MediaServiceHandler. Work done on background threads is awaited through
 * waitFor, which runs idle rounds for up to 10 s.
 */
package com.norvotia.crazyenglish.ui.presenter.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.offline.DefaultDownloadIndex;
import androidx.media3.exoplayer.offline.Download;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.app.module.data.local.DAO;
import com.app.module.domain.model.Base;
import com.app.module.domain.model.EntryItem;
import com.app.module.domain.model.TABLE;
import com.app.module.preferences.Pref;
import com.google.gson.Gson;
import com.library.media.handler.MediaServiceHandler;
import com.library.media.service.MediaDownloadService;
import com.library.media.ui.max.MaxPlayerFragment;
import com.library.media.service.PlaybackService;
import com.norvotia.crazyenglish.AppStartTest;
import com.norvotia.crazyenglish.MainActivity;
import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.dialog.PlaylistListDialogFragment;
import com.norvotia.crazyenglish.helper.FuncHelperKt;
import com.norvotia.crazyenglish.ui.presenter.adapter.BaseAdapter;
import com.norvotia.crazyenglish.ui.presenter.adapter.PlaylistAdapter;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 3, 4, 5, 8 and 18, driven from the started app as a user drives them. */
@RunWith(RobolectricTestRunner.class)
public class LessonActivityTest {
    private static final String LESSON_SET = "400 Sentences";   // Home row: table LESSON, id 1

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    private RecyclerView lessons;   // the lesson set's rows in CateFragment
    /**
     * Created by the first start() of a test and destroyed in releaseService, so a second start()
     * reuses the same bound service.
     */
    private ServiceController<PlaybackService> service;

    @After
    public void releaseService() {
        // Null only when a test fails before start() runs.
        if (service != null) service.destroy();
    }

    /** Starts the app from its launcher activity, its player connection reaching PlaybackService. */
    private MainActivity start() {
        if (service == null) service = AppStartTest.bindPlaybackService();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private LessonActivity open(int position) {
        return open(LESSON_SET, position);
    }

    /** Starts the app and opens this Home row's list; with position >= 0 taps that lesson too. */
    private LessonActivity open(String set, int position) {
        main = start();
        waitFor(() -> row(list(main), set) != null);
        row(list(main), set).performClick();
        // The lesson list uses a BaseAdapter, unlike the Home list, so the adapter type shows the
        // page changed; a laid-out row at position 1 means the tests may use positions 0 and 1.
        waitFor(() -> list(main).getAdapter() instanceof BaseAdapter && list(main).getAdapter().getItemCount() > 1
                && holder(list(main), 1) != null);
        lessons = list(main);
        // A negative position stops at the list, for the download tests.
        if (position < 0) return null;
        holder(lessons, position).itemView.performClick();
        // Robolectric records started activities instead of launching them; peek leaves the intent
        // in place, and the next call takes it.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        // LessonActivity is built from that intent, because Robolectric never starts it.
        LessonActivity lesson = Robolectric.buildActivity(LessonActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Waits for both the page text and the queue, which are loaded separately.
        waitFor(() -> page(lesson) != null && player(lesson).getCurrentMediaItem() != null);
        return lesson;
    }

    @Test
    public void tappingALessonShowsItsTextQueuesItsSetAndSavesItAsRecent() {
        LessonActivity lesson = open(0);
        EntryItem item = lesson(0);
        String text = new DAO(app).getContentWithItem(item);
        assertTrue(text.contains("</p>"));   // stored as Base64, shown decoded
        // The page must equal the helper's wrapping of the title and the decoded text.
        assertEquals(FuncHelperKt.wrapStringToHtml(app, item.getTitle(), text), page(lesson));
        ExoPlayer player = player(lesson);
        // The whole set is queued, one media item per row.
        assertEquals(lessons.getAdapter().getItemCount(), player.getMediaItemCount());
        // Each media item's id is the lesson id as a string.
        assertEquals(String.valueOf(item.getId()), player.getCurrentMediaItem().mediaId);
        // The recent lesson is read back from the JSON the app stored.
        assertEquals(item.getId(), recent().getId());
    }

    @Test
    public void allLessonsQueuesFromTheTappedRowThroughTheLast() {
        LessonActivity lesson = open("All lessons", 1);
        ExoPlayer player = player(lesson);
        int rows = lessons.getAdapter().getItemCount();
        // The queue starts at the tapped row: with 3 rows, tapping row 1 queues rows 1 and 2, so
        // the count is 2 and the last row sits at index 1.
        assertEquals(rows - 1, player.getMediaItemCount());
        assertEquals(String.valueOf(lesson(rows - 1).getId()), player.getMediaItemAt(rows - 2).mediaId);
    }

    @Test
    public void favouriteMenuTogglesTheLessonAndStoresIt() {
        LessonActivity lesson = open(0);
        EntryItem item = lesson(0);
        EntryItem set = new EntryItem(1, LESSON_SET, null, null, null, null, null, null, null, false, TABLE.LESSON);
        String start = item.getFavorite();
        // The first pass flips the stored flag and the second flips it back, e.g. "0" gives "1"
        // and then "0", so each run restores the data.
        for (String expected : new String[] {"1".equals(start) ? "0" : "1", start}) {
            clickMenu(lesson.getBinding().toolbar, R.id.menu_favorite);
            waitFor(() -> expected.equals(recent().getFavorite()));
            boolean listed = false;
            // Scans the set's favourites, which getMainItems returns with true, for this lesson's
            // id.
            for (Base b : new DAO(app).getMainItems(set, true)) listed |= b.getId() == item.getId();
            assertEquals(expected.equals("1"), listed);
            // The view model's favourite value must follow the stored flag.
            assertEquals(expected, lesson.getViewModel().isFavorite().getValue());
        }
    }

    @Test
    public void textSizeMenuResizesThePageAndStoresTheSize() {
        LessonActivity lesson = open(0);
        clickMenu(lesson.getBinding().toolbar, R.id.menu_text_size);
        String[] values = app.getResources().getStringArray(R.array.web_textSize_entryValues);
        // Picks a size other than the stored one, so the assertions cannot pass by chance.
        int choice = values[0].equals(Pref.INSTANCE.getTextSize(app)) ? 1 : 0;
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        assertEquals(values[choice], Pref.INSTANCE.getTextSize(app));
        assertEquals(WebSettings.TextSize.valueOf(values[choice]), lesson.getBinding().webView.getSettings().getTextSize());
    }

    @Test
    public void playlistSheetListsTheQueueAndARowPlaysThatLesson() {
        LessonActivity lesson = open(0);
        lesson.getBinding().fabPlaylist.performClick();
        // The sheet is found by its tag "playlist"; it is added through the fragment manager, so
        // it can appear a step later.
        waitFor(() -> lesson.getSupportFragmentManager().findFragmentByTag("playlist") != null);
        Fragment sheet = lesson.getSupportFragmentManager().findFragmentByTag("playlist");
        assertTrue(sheet instanceof PlaylistListDialogFragment);
        RecyclerView rows = sheet.requireView().findViewById(R.id.playlistRecycleView);
        waitFor(() -> holder(rows, 1) != null);
        // The sheet lists one row per queued media item.
        assertEquals(player(lesson).getMediaItemCount(), rows.getAdapter().getItemCount());

        // The row's item is read before the click, while the list still holds it.
        Base chosen = ((PlaylistAdapter) rows.getAdapter()).getCurrentList().get(1);
        holder(rows, 1).itemView.performClick();
        // The player and the page change separately, so both are waited for.
        waitFor(() -> String.valueOf(chosen.getId()).equals(player(lesson).getCurrentMediaItem().mediaId)
                && page(lesson).contains(chosen.getTitle()));
        assertEquals(chosen.getId(), recent().getId());
        // Choosing a row closes the sheet.
        waitFor(() -> !sheet.isAdded());
    }

    @Test
    public void maxPlayerButtonsDriveTheSharedPlayer() {
        LessonActivity lesson = open(0);
        MaxPlayerFragment max = (MaxPlayerFragment) lesson.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_max_player);
        // The max player uses MainActivity's mini player model, so both screens drive the one
        // player.
        assertSame(main.getMiniPlayerModel(), max.getViewModel());
        ExoPlayer player = player(lesson);
        View view = max.requireView();

        // Skip next needs a following item in the queue; the page must then show that lesson's
        // title.
        int index = player.getCurrentMediaItemIndex();
        tap(view, com.library.media.R.id.buttonSkipNext);
        waitFor(() -> player.getCurrentMediaItemIndex() == index + 1 && page(lesson).contains(lesson(index + 1).getTitle()));

        // Media3 uses 1 for repeat one and 2 for repeat all; picking the other of the two makes
        // the tap a visible change, stored by Pref as the same number.
        int repeat = max.getViewModel().getRepeatMode().getValue() == 1 ? 2 : 1;
        tap(view, com.library.media.R.id.buttonRepeat);
        waitFor(() -> player.getRepeatMode() == repeat && Pref.INSTANCE.getRepeat(app) == repeat);

        tap(view, com.library.media.R.id.buttonSpeed);
        AlertDialog speeds = ShadowAlertDialog.getLatestAlertDialog();
        String[] values = app.getResources().getStringArray(com.library.media.R.array.speed_entryValues);
        // Picks a speed other than the stored one; the entry values must parse as floats.
        int choice = values[0].equals(Pref.INSTANCE.getSpeed(app)) ? 1 : 0;
        shadowOf(speeds).clickOnItem(choice);
        waitFor(() -> player.getPlaybackParameters().speed == Float.parseFloat(values[choice]));
        assertEquals(values[choice], Pref.INSTANCE.getSpeed(app));
    }

    @Test
    public void theSavedSpeedPlaysAtTheNextStart() {
        // Saved before the app starts, so the player must read it while setting up; 1.5 is exact
        // in binary, so a zero delta holds.
        Pref.INSTANCE.saveSpeed(app, "1.5");
        assertEquals(1.5f, player(open(0)).getPlaybackParameters().speed, 0f);
    }

    @Test
    public void recentReopensTheLastLessonFromHomeTheMenuAndTheMiniPlayer() {
        open(0);
        int id = lesson(0).getId();
        // A second MainActivity started in the same test; start() reuses the bound service.
        MainActivity again = start();
        // The mini player's click listener is set later than the layout, so it is waited for as
        // well.
        waitFor(() -> row(list(again), "Recent") != null && again.findViewById(R.id.fragment_min_player).hasOnClickListeners());
        // Three routes, Home row, toolbar menu and mini player, which must each start
        // LessonActivity with the stored lesson.
        Runnable[] taps = {
            () -> row(list(again), "Recent").performClick(),
            () -> clickMenu(fragment(again).requireView().findViewById(R.id.toolbar), R.id.menu_recent),
            () -> again.findViewById(R.id.fragment_min_player).performClick()
        };
        for (Runnable tap : taps) {
            tap.run();
            waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
            // Taking the intent clears it, so the next route's peek sees only its own intent.
            Intent intent = shadowOf(again).getNextStartedActivity();
            assertEquals(LessonActivity.class.getName(), intent.getComponent().getClassName());
            // The lesson travels as the parcelable extra "item".
            assertEquals(id, ((EntryItem) intent.getParcelableExtra("item")).getId());
        }
    }

    @Test
    public void recentWithNothingStoredOpensNothing() {
        main = start();
        waitFor(() -> row(list(main), "Recent") != null);
        row(list(main), "Recent").performClick();
        // Ten idle rounds give any asynchronous start time to happen before asserting that none
        // did.
        idle(10);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void downloadButtonSendsTheLessonToTheDownloadService() {
        open(-1);
        EntryItem item = lesson(0);
        // tap() waits for the button's listener, which may be set after the row is bound.
        tap(holder(lessons, 0).itemView, R.id.downloadButton);
        waitFor(() -> startedDownloadService() != null);
        Intent intent = startedDownloadService();
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, intent.getAction());
        // The request id is the lesson id as a string, and its uri is the lesson's audio address.
        DownloadRequest request = intent.getParcelableExtra(DownloadService.KEY_DOWNLOAD_REQUEST);
        assertEquals(String.valueOf(item.getId()), request.id);
        assertEquals(Uri.parse(item.getAudio()), request.uri);
    }

    @Test
    public void aCompletedDownloadShowsTheDeleteIcon() throws Exception {
        EntryItem set = new EntryItem(1, LESSON_SET, null, null, null, null, null, null, null, false, TABLE.LESSON);
        // The set's first lesson, taken from every lesson rather than only favourites.
        Base first = new DAO(app).getMainItems(set, false).get(0);
        DownloadRequest request = new DownloadRequest.Builder(String.valueOf(first.getId()), Uri.parse(first.getAudio())).build();
        // A completed download is written into Media3's download index before the app starts, so
        // the list finds it when binding its rows.
        new DefaultDownloadIndex(new StandaloneDatabaseProvider(app))
                .putDownload(new Download(request, Download.STATE_COMPLETED, 0, 0, 100, 0, 0));
        open(-1);
        View button = holder(lessons, 0).itemView.findViewById(R.id.downloadButton);
        assertEquals(R.drawable.ic_delete_selector, shadowOf(button.getBackground()).getCreatedFromResId());
        // Row 1 has no stored download, so it must not show the delete icon.
        assertNotEquals(R.drawable.ic_delete_selector,
                shadowOf(holder(lessons, 1).itemView.findViewById(R.id.downloadButton).getBackground()).getCreatedFromResId());
    }

    // --- reading the screens -------------------------------------------------------------------

    private EntryItem lesson(int position) {
        // Positions count within the filtered list, the same one the rows show.
        return (EntryItem) ((BaseAdapter) lessons.getAdapter()).getItemsListFiltered().get(position);
    }

    private EntryItem recent() {
        // The app stores the recent lesson as JSON in preferences.
        return new Gson().fromJson(Pref.INSTANCE.getRecent(app), EntryItem.class);
    }

    private static String page(LessonActivity lesson) {
        // Null until the WebView has been given data.
        var data = shadowOf(lesson.getBinding().webView).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    /** The app's one ExoPlayer, which the handler keeps private. */
    private static ExoPlayer player(LessonActivity lesson) {
        try {
            // Looked up by the field name "player"; renaming that field makes every test using
            // this helper fail with an AssertionError.
            Field field = MediaServiceHandler.class.getDeclaredField("player");
            field.setAccessible(true);
            return (ExoPlayer) field.get(lesson.getViewModel().getMediaServiceHandler());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private Intent startedDownloadService() {
        // Returns the first started service whose component is MediaDownloadService, or null.
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (MediaDownloadService.class.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    private static Fragment fragment(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RecyclerView list(MainActivity activity) {
        Fragment shown = fragment(activity);
        return shown == null || shown.getView() == null ? null : shown.requireView().findViewById(R.id.recyclerView);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Accepts a null list so waits can poll before the page exists; a holder is null until its
        // row is laid out.
        return list == null ? null : list.findViewHolderForAdapterPosition(position);
    }

    /** The Home row with this title, scrolled into view, or null while it is not laid out. */
    private static View row(RecyclerView list, String title) {
        // Null until the shown adapter is a ListAdapter.
        if (list == null || !(list.getAdapter() instanceof ListAdapter)) return null;
        List<?> items = ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof EntryItem && title.equals(((EntryItem) items.get(i)).getTitle())) {
                // The scroll lays the row out on a later pass, so the first call may return null;
                // callers repeat it inside waitFor.
                list.scrollToPosition(i);
                RecyclerView.ViewHolder holder = holder(list, i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    // --- acting --------------------------------------------------------------------------------

    /** Taps a button once its listener is set (the screens set some from a background thread). */
    private static void tap(View parent, int id) {
        View button = parent.findViewById(id);
        // Some listeners are set from a background thread, so clicking at once could do nothing.
        waitFor(button::hasOnClickListeners);
        button.performClick();
        idle(1);
    }

    private static void clickMenu(Toolbar toolbar, int id) {
        // Five idle rounds let the page inflate its menu; performIdentifierAction returns false
        // when no item has the id, which the assertion catches.
        idle(5);
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        idle(1);
    }

    private static void idle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            // Runs the tasks already due on the main looper; the sleep then gives background
            // threads time to post more.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, letting background work finish, until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // 500 rounds of at least 20 ms sleep each give the 10 s limit.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) idle(1);
        assertTrue(condition.getAsBoolean());
    }
}
