/*
 * Tests that a shared face link is handled by SplashScreen, which looks the hash up on the faces
 * server and then either opens FaceActivity or shows a not-found toast and finishes.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Builds the view intent a shared link produces, checks that the manifest routes it to
     * SplashScreen, and waits until the splash finishes, which it does on both success and
     * failure.
     */
    static SplashScreen openLink(String hash) throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://faces.example/f/" + hash));
        assertEquals(SplashScreen.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, link).setup().get();
        Screens.waitFor(splash::isFinishing);
        return splash;
    }

    @Test
    public void aSharedLinkOpensItsFace() throws Exception {
        Screens.startServer();
        openLink("a3f91c20");
        FaceActivity face = Screens.next(FaceActivity.class);
        assertEquals("Neon Pulse", Screens.text(face, R.id.face_title));
        assertEquals("1520", Screens.text(face, R.id.face_count));
        assertEquals("142 KB", Screens.text(face, R.id.face_size));
        // The file to download comes from the face that was looked up.
        assertEquals("face_1.bin", face.downloadFileName);
    }

    @Test
    public void anUnknownHashOrNoServerSaysNotFound() throws Exception {
        Screens.startServer();
        SplashScreen splash = openLink("ffffffff");
        assertEquals(splash.getString(R.string.splash_not_found), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowToast.reset();
        // Points the app at an address where no faces server answers, so the lookup fails, and the
        // result must be the same toast as for an unknown hash.
        System.setProperty("faces.server", "http://127.0.0.1:1/");
        openLink("a3f91c20");
        assertEquals(splash.getString(R.string.splash_not_found), ShadowToast.getTextOfLatestToast());
    }
}
