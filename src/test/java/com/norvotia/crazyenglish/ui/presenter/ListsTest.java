/*
 * Robolectric tests that start MainActivity, reach a list by tapping rows by their shown titles,
 * and check what the list, its dialogs, its favourites, its search box, its text size, the
 * clipboard and text-to-speech do. The field main, set by open, is the one activity every helper
 * reads. The current page is the nav host's primary navigation fragment, and its RecyclerView,
 * toolbar and rows are looked up again on each call rather than cached. Lists load on background
 * threads, so each check is made through waitFor, which alternately runs the main looper and
 * sleeps until the condition holds or the rounds run out. The tall screen qualifier lets more rows
 * be laid out at once.
 */
package com.norvotia.crazyenglish.ui.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.module.data.local.DAO;
import com.app.module.domain.model.Base;
import com.app.module.domain.model.EntryItem;
import com.app.module.domain.model.TABLE;
import com.app.module.preferences.Pref;
import com.library.media.service.PlaybackService;
import com.norvotia.crazyenglish.MainActivity;
import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.ui.presenter.content.ContentFragment;
import com.norvotia.crazyenglish.ui.presenter.items.ItemsFragment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 6, 7, 9, 10, 11, 12 and 13, driven from the started app as a user drives them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ListsTest {
    /**
     * row() compares titles with equals, so this must match the stored title exactly, ampersand
     * included.
     */
    private static final String IDIOMS = "English Idioms & Phrases";

    /**
     * Used both for the screens and for reading the same database, resources and preferences the
     * app uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until open runs; waitFor checks this before listing rows in its failure message.
     */
    private MainActivity main;

    /**
     * Runs before every test, so the player connection made while MainActivity starts never
     * reaches PlaybackService.
     */
    @Before
    public void playerServiceStaysApart() {
        // these lists need no player; Robolectric's bind would hand the controller a null component
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlaybackService.class));
    }

    /** Starts the app, switches to the More tab if asked, and taps the rows with these titles in turn. */
    private void open(boolean more, String... titles) {
        // setup() takes the activity through create, start, postCreate, resume and visible, so the
        // first page is attached when this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (more) main.findViewById(R.id.navigation_more).performClick();
        // Each tap waits for its page before the next one, so the titles form a path, e.g. More,
        // then "Grammar Rules", then an article.
        for (String title : titles) tap(title);
    }

    /** Taps the row with this title and waits for the page it opens. */
    private void tap(String title) {
        // Each round scrolls half a screen when the row is not laid out, so a row far down is
        // reached over several rounds; while the list is still null the round only waits.
        waitFor(() -> {
            if (row(title) == null && list() != null) list().scrollBy(0, list().getHeight() / 2);   // rows further down
            return row(title) != null;
        });
        // Kept so that navigation can be told apart by instance identity, because the new page may
        // be of the same class.
        Fragment before = fragment();
        row(title).performClick();
        // The view check matters because callers go on to call requireView, which throws while the
        // view is absent.
        waitFor(() -> fragment() != before && fragment().getView() != null);
    }

    @Test
    public void aLessonSetFromHomeListsItsLessons() {
        // "400 Sentences" is a Home row, so no tab switch is needed.
        open(false, "400 Sentences");
        // The lessons arrive asynchronously; reading titles at once would see an empty list.
        waitFor(() -> titles().size() == 2);
        assertEquals(Arrays.asList("Lesson 1: Greetings", "Lesson 2: At the Station"), titles());
        assertEquals("400 Sentences", toolbar().getTitle().toString());
    }

    @Test
    public void allLessonsListsListening() {
        open(false, "All lessons");
        waitFor(() -> titles().size() == 3);
        assertEquals("Listening 1: A Day at School", titles().get(0));
    }

    @Test
    public void aMoreTableListsItsRowsWithDescriptions() {
        // With no titles this only switches to the More tab.
        open(true);
        waitFor(() -> row(IDIOMS) != null);
        assertEquals("Over 500 idioms.", text(row(IDIOMS), R.id.descriptionTextView));
        // A plain click, because the table row has to be checked before it is opened, which tap()
        // cannot do.
        row(IDIOMS).performClick();
        waitFor(() -> titles().size() == 3);
        assertEquals(Arrays.asList("Break the ice", "Piece of cake", "Under the weather"), titles());
        // Only the start is compared because the stored description goes on past it.
        assertTrue(text(row("Break the ice"), R.id.descriptionTextView).startsWith("To start a conversation"));
    }

    @Test
    public void aCategoryRowOpensItsItemsWhoseHeartMarksAFavourite() {
        open(true, "Common Phrases by Categories", "Greetings");
        assertTrue(fragment() instanceof ItemsFragment);
        // Only the id, title and table are set: id 1 in the category table picks out the Greetings
        // row the test tapped.
        EntryItem greetings = new EntryItem(1, "Greetings", null, null, null, null, null, null, null, false,
                TABLE.MOST_PHRASE_CATEGORIES);
        // The expected rows come from the database rather than fixed strings; with false the DAO
        // returns every item, and with true only the favourites, as the later check shows.
        List<String> phrases = titlesOf(new DAO(app).getItems(greetings, false));
        // List equality also checks order, so the screen must keep the database order.
        waitFor(() -> titles().equals(phrases));
        assertTrue(phrases.contains("How are you?"));

        row("How are you?").findViewById(R.id.favoriteButton).performClick();
        // The heart state is read from the drawable resource the button's background was created
        // from.
        waitFor(() -> heart("How are you?") == R.drawable.ic_action_favorited);
        assertTrue(titlesOf(new DAO(app).getItems(greetings, true)).contains("How are you?"));
    }

    @Test
    public void aGrammarRowOpensItsPageWhoseMenuChangesTheTextSize() {
        open(true, "Grammar Rules", "Articles: a, an, the");
        assertTrue(fragment() instanceof ContentFragment);
        WebView page = fragment().requireView().findViewById(R.id.webView);
        // Robolectric's WebView shadow keeps the last loadDataWithBaseURL call; it stays null
        // until the page has loaded its text.
        waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Use <i>a</i> before consonant sounds"));

        toolbar().getMenu().performIdentifierAction(R.id.menu_text_size, 0);
        String[] values = app.getResources().getStringArray(R.array.web_textSize_entryValues);
        // Takes the second value when the first is already stored, and otherwise the first, so the
        // assertions cannot pass merely because the preference already held the chosen size.
        int choice = values[0].equals(Pref.INSTANCE.getTextSize(app)) ? 1 : 0;
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        assertEquals(values[choice], Pref.INSTANCE.getTextSize(app));
        // The stored entry values must be WebSettings.TextSize constant names, or valueOf throws.
        assertEquals(WebSettings.TextSize.valueOf(values[choice]), page.getSettings().getTextSize());
    }

    @Test
    public void aVocabularyRowOpensItsMeaningWhichCopyPutsOnTheClipboard() {
        open(true, "3000 Words");
        waitFor(() -> row("ability") != null);
        // A plain click rather than tap(), because this row opens a dialog and not a new page, so
        // tap() would wait for a fragment change that never comes.
        row("ability").performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("(noun) the power or skill to do something", shadowOf(dialog).getMessage().toString());
        // The negative button is the one that copies the meaning.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        waitFor(clipboard::hasPrimaryClip);
        assertEquals("(noun) the power or skill to do something", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void typingInTheSearchBoxNarrowsTheRows() {
        open(true, IDIOMS);
        waitFor(() -> titles().size() == 3);
        ((SearchView) toolbar().getMenu().findItem(R.id.menu_search).getActionView()).setQuery("CAKE", false);
        waitFor(() -> titles().size() == 1);
        assertEquals("Piece of cake", titles().get(0));
    }

    @Test
    public void theRowCountChangesOnlyWithItsNotification() {
        open(true, IDIOMS);
        waitFor(() -> titles().size() == 3);
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        // A one-element array, because the anonymous observer can only write through an
        // effectively final reference.
        int[] notified = {adapter.getItemCount()};
        // Only onChanged is overridden, so an adapter that reported the change through range
        // notifications would never update notified and the wait would time out.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { notified[0] = adapter.getItemCount(); }
        });
        // the action button hands the adapter the favourites, a new list of another length
        fragment().requireView().findViewById(R.id.floatingActionButton).performClick();
        // The check runs between looper steps, so the count the adapter reports must never change
        // before its notification arrives.
        stepUntil(() -> notified[0] == 1, () -> assertEquals(notified[0], adapter.getItemCount()));
    }

    @Test
    public void theHeartKeepsAFavouriteAndTheActionButtonShowsFavouritesOnly() {
        open(true, IDIOMS);
        waitFor(() -> row("Break the ice") != null);
        // The row starts with the empty heart, so the later favourited icon comes from this tap.
        assertEquals(R.drawable.ic_action_favorite, heart("Break the ice"));
        row("Break the ice").findViewById(R.id.favoriteButton).performClick();
        waitFor(() -> heart("Break the ice") == R.drawable.ic_action_favorited);

        // Going back and reopening makes the heart come from storage rather than from the row's
        // state in memory.
        main.getOnBackPressedDispatcher().onBackPressed();
        tap(IDIOMS);
        waitFor(() -> row("Break the ice") != null);
        assertEquals(R.drawable.ic_action_favorited, heart("Break the ice"));
        fragment().requireView().findViewById(R.id.floatingActionButton).performClick();
        waitFor(() -> titles().size() == 2);
        // "Piece of cake" was not hearted by this test, so it is a favourite in the data the app
        // starts with.
        assertEquals(Arrays.asList("Break the ice", "Piece of cake"), titles());
    }

    @Test
    public void aSlangRowsHeartKeepsItsFavourite() {
        open(true, "American Slang.");
        waitFor(() -> row("Hang out") != null);
        row("Hang out").findViewById(R.id.favoriteButton).performClick();
        waitFor(() -> heart("Hang out") == R.drawable.ic_action_favorited);
        // Id 0 in the slang table; with true, getMainItems returns only that table's favourites.
        EntryItem slang = new EntryItem(0, "American Slang.", null, null, null, null, null, null, null, false, TABLE.SLANG);
        assertTrue(titlesOf(new DAO(app).getMainItems(slang, true)).contains("Hang out"));
    }

    @Test
    public void anEmptyFavouritesListShowsNoRows() {
        open(true, "Common Phrasal Verbs");
        waitFor(() -> titles().size() == 2);
        fragment().requireView().findViewById(R.id.floatingActionButton).performClick();
        // The adapter count is checked, because titles() is empty both before and after the click
        // when no rows are laid out.
        waitFor(() -> list().getAdapter().getItemCount() == 0);
    }

    @Test
    public void aRowsIconSpeaksItsTitle() {
        open(true, IDIOMS);
        waitFor(() -> row("Under the weather") != null);
        row("Under the weather").findViewById(R.id.imageView).performClick();
        // The row's first tap created this engine; the shadow keeps the last TextToSpeech
        // constructed.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The listener is called by hand with SUCCESS, so the second tap finds the engine ready
        // and speaks.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);   // the first tap starts the engine
        row("Under the weather").findViewById(R.id.imageView).performClick();
        assertEquals("Under the weather", tts.getLastSpokenText());
    }

    // --- reading the screens -------------------------------------------------------------------

    private Fragment fragment() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The primary navigation fragment is the destination now shown, which changes on each
        // navigation.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RecyclerView list() {
        Fragment shown = fragment();
        // Returns null instead of throwing while no page or view exists, so wait conditions can
        // poll it early.
        return shown == null || shown.getView() == null ? null : shown.requireView().findViewById(R.id.recyclerView);
    }

    private Toolbar toolbar() {
        // Each page has its own toolbar inside its layout, so the title and menu belong to the
        // page shown.
        return fragment().requireView().findViewById(R.id.toolbar);
    }

    /** The laid-out rows, each with its title view (section headers have none). */
    private List<View> rows() {
        // Only laid-out children are seen, so rows scrolled off screen are missing; that is why
        // tap scrolls.
        List<View> rows = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.titleTextView) != null) rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows()) titles.add(text(row, R.id.titleTextView));
        return titles;
    }

    private View row(String title) {
        // Returns the first laid-out row whose title matches exactly, or null when none does.
        for (View row : rows()) if (title.equals(text(row, R.id.titleTextView))) return row;
        return null;
    }

    private static String text(View row, int id) {
        // The row must hold a TextView with this id, or the cast or call fails.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private int heart(String title) {
        // The row must be laid out, since row() returns null otherwise; the result is compared
        // with R.drawable ids.
        return shadowOf(row(title).findViewById(R.id.favoriteButton).getBackground()).getCreatedFromResId();
    }

    private static List<String> titlesOf(List<Base> items) {
        List<String> titles = new ArrayList<>();
        for (Base item : items) titles.add(item.getTitle());
        return titles;
    }

    /** Lets the background threads work, checks, then runs the main looper a step, until the condition holds. */
    private void stepUntil(BooleanSupplier condition, Runnable check) {
        // Up to 400 rounds: sleeping first lets background threads post their work, the check then
        // sees the adapter before the looper delivers those posts, and the idle step delivers
        // them.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            check.run();
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        }
        // The check runs once more after the condition holds, covering the state the last step
        // produced.
        assertTrue("timed out", condition.getAsBoolean());
        check.run();
    }

    /** Runs the main looper (the lists load on background threads) until the condition holds. */
    private void waitFor(BooleanSupplier condition) {
        // Up to 200 rounds, each advancing the looper clock by 50 ms, 10 s in all, with a 5 ms
        // real sleep for the background threads.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The message lists the rows on screen to show where navigation stopped; with main null
        // there are none to list.
        assertTrue("timed out; rows shown: " + (main == null ? "" : titles()), condition.getAsBoolean());
    }
}
