package com.norvotia.crazyenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.app.module.preferences.Pref;
import com.library.media.service.PlaybackService;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14 against the translation stand-in (stubs/translate-server, apertium) on loopback: .ci/run
 * starts it; when it is not up, this test starts it and stops it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class TranslateTest {
    /**
     * True only when serverUp launched the server, so serverDown never stops one that was already
     * running.
     */
    private static boolean startedHere;
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @BeforeClass
    public static void serverUp() throws Exception {
        // A one-second connect probe: success means something listens on port 5055; any
        // IOException runs the start script, which must exit 0.
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 5055), 1000);
        } catch (IOException down) {
            assertEquals(0, new ProcessBuilder("bash", "stubs/translate-server/start.sh").inheritIO().start().waitFor());
            startedHere = true;
        }
    }

    @AfterClass
    public static void serverDown() throws Exception {
        // The stop script's exit code is not checked, so a failed stop does not fail the run.
        if (startedHere) new ProcessBuilder("bash", "stubs/translate-server/stop.sh").inheritIO().start().waitFor();
    }

    @Before
    public void playerServiceStaysApart() {
        // these screens need no player; Robolectric's bind would hand the controller a null component
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, PlaybackService.class));
    }

    @Test
    public void aReferenceRowsTranslateButtonShowsItsSpanishInTheDialog() throws Exception {
        // The language is stored before open builds the activity, so the first tap already asks
        // for Spanish.
        Pref.INSTANCE.saveTranslate(app, "es");
        open("English Idioms & Phrases");
        View row = row("Break the ice");
        // The row's description is read so the same text can be sent to apertium.
        String description = ((TextView) row.findViewById(R.id.descriptionTextView)).getText().toString();
        row.findViewById(R.id.translateButton).performClick();
        // The list fragment's child manager holds the dialog under tag "translate" once the
        // translation returns.
        waitFor(() -> fragment().getChildFragmentManager().findFragmentByTag("translate") != null);
        // getRootView on the title view gives the dialog's whole view tree, so text() finds both
        // title and description in it.
        View sheet = ((DialogFragment) fragment().getChildFragmentManager().findFragmentByTag("translate"))
                .requireDialog().findViewById(R.id.titleTextView).getRootView();

        // Title and description are joined with " /// " and split on "///"; spanish[0] is the
        // title and spanish[1] the description, and the dialog title is expected as translation, "
        // | ", then the English title.
        String[] spanish = apertium("Break the ice /// " + description).split("///");
        assertEquals(spanish[0].trim() + " | Break the ice", text(sheet, R.id.titleTextView));
        String body = text(sheet, R.id.descriptionTextView);
        // startsWith leaves room for anything the dialog adds after the translated description.
        assertTrue(body, body.startsWith(spanish[1].trim()));
        // Makes sure the title really was translated rather than handed back unchanged.
        assertNotEquals("Break the ice", spanish[0].trim());
    }

    @Test
    public void aCategoryRowShowsItsTranslatedTitleAsAMessage() throws Exception {
        Pref.INSTANCE.saveTranslate(app, "es");
        open("English Idioms by Categories");
        View row = row("Money");
        row.findViewById(R.id.translateButton).performClick();
        // With an empty description, the first part is the title's translation alone; a category
        // row shows it as a toast, not a dialog.
        String spanish = apertium("Money /// ").split("///")[0].trim();
        waitFor(() -> spanish.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTranslationThatLostTheMarkerStillOpensTheDialog() throws Exception {
        // a service that hands the text back with the " /// " marker dropped, reached as a proxy
        HttpServer service = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every request with the form's q field minus its " /// " marker, as JSON
        // translatedText; the regex pulls the url-encoded q out of the body and URLDecoder turns
        // it back into the joined text.
        service.createContext("/", exchange -> {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String q = URLDecoder.decode(form.replaceAll(".*\\bq=([^&]*).*", "$1"), StandardCharsets.UTF_8);
            byte[] body = ("{\"translatedText\": " + JSONObject.quote(q.replace(" /// ", " ")) + "}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        service.start();
        ProxySelector system = ProxySelector.getDefault();
        // Sends every URI through the local server as an HTTP proxy, so any connection that
        // consults the default selector reaches it whatever host it names.
        ProxySelector.setDefault(new ProxySelector() {
            @Override public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, service.getAddress()));
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {}
        });
        try {
            open("English Idioms & Phrases");   // CateFragment's rows
            row("Break the ice").findViewById(R.id.translateButton).performClick();
            // A title ending in " | Break the ice" shows the dialog opened even though the reply
            // had no marker to split on.
            waitFor(() -> dialogTitle() != null && dialogTitle().endsWith(" | Break the ice"));
            // open builds a new activity, so the proxy also covers the idiom list reached through
            // a category.
            open("English Idioms by Categories");   // ItemsFragment's rows
            row("Money").performClick();
            // Tapping the category navigates to its idioms; the wait covers that list being bound.
            waitFor(() -> row("Cost an arm and a leg") != null);
            row("Cost an arm and a leg").findViewById(R.id.translateButton).performClick();
            waitFor(() -> dialogTitle() != null && dialogTitle().endsWith(" | Cost an arm and a leg"));
        } finally {
            ProxySelector.setDefault(system);
            service.stop(0);
        }
    }

    @Test
    public void withoutAConnectionTheMessageShowsAndNoRequestIsSent() {
        // Synchronized because the selector may be called from the translation's background
        // thread.
        List<URI> requests = Collections.synchronizedList(new ArrayList<>());
        ProxySelector system = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {   // every HTTP request asks it for a proxy
            @Override public List<Proxy> select(URI uri) {
                requests.add(uri);
                return Collections.singletonList(Proxy.NO_PROXY);
            }
            @Override public void connectFailed(URI uri, SocketAddress address, IOException e) {}
        });
        try {
            open("English Idioms & Phrases");
            ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With the default network reported inactive, the tap must show the no-connection
            // toast and record no URI in the selector.
            shadowOf(connectivity).setDefaultNetworkActive(false);
            row("Piece of cake").findViewById(R.id.translateButton).performClick();
            // A plain idle is used because the toast is expected without any background request.
            idle();
            assertEquals(app.getString(R.string.no_connection_message), ShadowToast.getTextOfLatestToast());
            assertEquals(Collections.emptyList(), requests);
        } finally {
            ProxySelector.setDefault(system);
        }
    }

    @Test
    public void aLanguageTheServiceLacksShowsItsError() {
        // For "fr" the server has no pair, and the expected toast quotes the language code in its
        // error text.
        Pref.INSTANCE.saveTranslate(app, "fr");
        open("English Idioms & Phrases");
        row("Under the weather").findViewById(R.id.translateButton).performClick();
        waitFor(() -> "Translation into 'fr' is not available.".equals(ShadowToast.getTextOfLatestToast()));
    }

    // --- driving the screens --------------------------------------------------------------------

    /** Starts the app and opens this row of the More tab. */
    private void open(String title) {
        // Each call builds a new activity and taps the More tab item.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_more).performClick();
        waitFor(() -> row(title) != null);
        // The More fragment is kept so the wait below can tell when navigation has replaced it and
        // the new list has rows.
        Fragment more = fragment();
        row(title).performClick();
        waitFor(() -> fragment() != more && list() != null && list().getChildCount() > 0);
    }

    private Fragment fragment() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private RecyclerView list() {
        Fragment shown = fragment();
        // Returns null while no fragment or view exists yet, so polling callers get null instead
        // of an exception.
        return shown == null || shown.getView() == null ? null : shown.requireView().findViewById(R.id.recyclerView);
    }

    private View row(String title) {
        RecyclerView list = list();
        // The null check in the loop condition covers a list not created yet; row then returns
        // null, which the waits treat as not ready.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.titleTextView);
            if (text != null && title.contentEquals(text.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private String dialogTitle() {
        // Null until the dialog fragment is added, so the waits can poll it.
        Fragment shown = fragment().getChildFragmentManager().findFragmentByTag("translate");
        return shown == null ? null : ((TextView) ((DialogFragment) shown).requireDialog().findViewById(R.id.titleTextView)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** What apertium itself makes of the text, to compare the screen with. */
    private static String apertium(String text) throws Exception {
        // -u leaves unknown words unmarked, so the output can be compared with the screen; the
        // eng-spa pair must be installed where the tests run.
        Process process = new ProcessBuilder("apertium", "-u", "eng-spa").start();
        process.getOutputStream().write(text.getBytes(StandardCharsets.UTF_8));
        // Closing stdin ends the input, so apertium finishes and its whole output can be read.
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // A non-zero exit fails the test instead of comparing against partial output.
        assertEquals(0, process.waitFor());
        return out;
    }

    private static void idle() {
        for (int i = 0; i < 5; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Runs the main looper while the translation's background thread works, until the condition holds. */
    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of 50 ms looper time and 20 ms real sleep, so at least about 10 s of
        // wall time pass before it gives up with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
