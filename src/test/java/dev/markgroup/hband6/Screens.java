/*
 * Helpers that drive the app's screens as a user would. openMain starts the faces server on first
 * use, points the faces.server system property at it, launches SplashScreen with the launcher
 * intent, and follows the activity it requests; openFirstFace continues from there to a face.
 * next, titles and card turn the intents and RecyclerViews that Robolectric records into
 * activities and views. waitFor polls a condition while draining the main looper.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.FacesServer;

/** Starts the app's screens as Android would, against the stubs/ faces server. */
public final class Screens {
    /**
     * Kept in a static field, so later tests reuse the same server and port.
     */
    public static FacesServer server;

    public static void startServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick any free port.
            server = FacesServer.start(0);
        }
        // Set on every call, not only the first, because some tests point the property elsewhere
        // and later tests must be sent back to this server.
        System.setProperty("faces.server", server.url());
    }

    /**
     * Idles the main looper before each check so posted UI work runs, and sleeps 20 ms between
     * checks so background work can progress. It fails with "timed out" after 10 seconds.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
        }
    }

    /** Starts the activity that the last startActivity asked for. */
    public static <T extends Activity> T next(Class<T> type) {
        // The recorded intent is consumed, so each started activity can be followed only once, and
        // the assert message names the class that was actually requested.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The main screen as the launcher opens it, with its first page loaded. */
    public static MainActivity openMain() throws Exception {
        startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // SplashScreen only requests MainActivity, and next then starts MainActivity from that
        // intent.
        Robolectric.buildActivity(SplashScreen.class, launch).setup();
        MainActivity main = next(MainActivity.class);
        // The first page must be loaded before callers read the list.
        waitFor(() -> !main.loading);
        return main;
    }

    /** Opens the face of the main list's first card, Retro Chrono. */
    public static FaceActivity openFirstFace() throws Exception {
        MainActivity main = openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Called for its layout pass, so card 0 is bound before it is clicked.
        titles(list);
        card(list, 0).findViewById(R.id.card_view).performClick();
        return next(FaceActivity.class);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Counts the adapter's items rather than the children on screen, so every card is read;
        // card lays the list out tall enough to bind each one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) card(list, i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** Lays the list out at full height and gives the card at that position. */
    public static View card(RecyclerView list, int position) {
        // At 20000 px every list in these tests fits. A position outside the layout would have no
        // view holder, and reading itemView would throw a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
