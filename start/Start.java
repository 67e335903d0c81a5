/*
 * Runs the app against a local faces server: the launcher activity found from the manifest starts
 * first, the activity it starts is built as MainActivity, and once loading ends the card titles
 * are printed.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.FacesServer;

/** Starts the app as the launcher would, against the stubs/ faces server, and prints the main screen. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port, and url() reports the port actually bound.
        FacesServer server = FacesServer.start(0);
        System.setProperty("faces.server", server.url());
        System.out.println("faces server: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch).setup();
        // Takes the intent that the launcher activity started during its setup.
        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idles the main looper every 20 ms until main.loading is false or 10 seconds pass; a
        // timeout does not fail the test.
        for (long end = System.currentTimeMillis() + 10000; main.loading && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // A 20000-pixel exact height lets the RecyclerView lay out every card, since it only
        // creates children for the space it is given.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        System.out.println("main screen, " + list.getChildCount() + " cards:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
        }
        server.stop();
    }
}
