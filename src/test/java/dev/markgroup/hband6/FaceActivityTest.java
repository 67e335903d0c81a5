/*
 * Robolectric tests of the face detail screen. Each test starts from Screens.openFirstFace, which
 * reaches the main list's first card through the splash and main activities against the local
 * faces server. The tests check the shown fields and tag chips, the favourite button toggling the
 * row in FavoritesDbHelper, and the share chooser and close button. They also check the download
 * flow: the ad dialog must be confirmed before the file is written and the help dialog appears,
 * and that dialog's checkbox stops it from appearing after later downloads.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import favorites.FavoritesDbHelper;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FaceActivityTest {

    /**
     * The help dialog appears some time after the confirming click, so this idles the main looper
     * until the latest dialog has the learn checkbox. Returning getLatestDialog at once would
     * still give the ad dialog.
     */
    static Dialog shownHelp() throws Exception {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.learn_checkbox) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void cardOpensTheFaceWithItsFieldsAndTags() throws Exception {
        FaceActivity face = Screens.openFirstFace();
        // Tags arrive after the activity is set up, so the test waits for exactly two chips before
        // reading them by index.
        Screens.waitFor(() -> face.chipGroup.getChildCount() == 2);
        assertEquals("Retro Chrono", Screens.text(face, R.id.face_title));
        assertEquals("2210", Screens.text(face, R.id.face_count));
        assertEquals("English", Screens.text(face, R.id.face_lang));
        assertEquals("64 KB", Screens.text(face, R.id.face_size));
        assertEquals("analog", ((TextView) face.chipGroup.getChildAt(0)).getText().toString());
        assertEquals("sport", ((TextView) face.chipGroup.getChildAt(1)).getText().toString());
        // No purchase is made here, so a banner request must exist.
        assertNotNull(face.bannerAd.request);
    }

    @Test
    public void fabAddsThenRemovesTheFavourite() throws Exception {
        FaceActivity face = Screens.openFirstFace();
        FavoritesDbHelper db = new FavoritesDbHelper(face);
        // Each click toggles face id 4, the id stored for Retro Chrono, so the second click must
        // remove the row the first one added.
        face.findViewById(R.id.favorite_fab).performClick();
        assertTrue(db.isFavorite(4));
        face.findViewById(R.id.favorite_fab).performClick();
        assertFalse(db.isFavorite(4));
    }

    @Test
    public void shareOffersTheLink() throws Exception {
        FaceActivity face = Screens.openFirstFace();
        face.findViewById(R.id.share_button).performClick();
        // Sharing starts a chooser whose EXTRA_INTENT carries the send intent, and the link in it
        // ends with this face's hash.
        Intent send = shadowOf(face).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://faces.example/f/0e4a7b15", send.getStringExtra(Intent.EXTRA_TEXT));
        face.findViewById(R.id.close_button).performClick();
        assertTrue(face.isFinishing());
    }

    @Test
    public void downloadAfterTheAdSavesTheFileAndShowsTheHelp() throws Exception {
        FaceActivity face = Screens.openFirstFace();
        // The download lands in the app's external Downloads directory under the face's filename
        // field.
        File file = new File(face.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "face_4.bin");
        face.findViewById(R.id.download_button).performClick();
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        // After idling, the ad dialog alone must not have written anything; only its positive
        // button lets the download go ahead.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        ad.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog help = shownHelp();
        assertEquals("HBAND6 FACE 4 Retro Chrono", new String(Files.readAllBytes(file.toPath()), "UTF-8"));

        ((CheckBox) help.findViewById(R.id.learn_checkbox)).performClick();
        // Ticking the checkbox writes learnDialogShow as false at once, while the dialog is still
        // open.
        assertFalse(face.prefs.getBoolean("learnDialogShow", true));
        // The tutorial button opens a view intent and also dismisses the help dialog.
        help.findViewById(R.id.tutorial_button).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(face).getNextStartedActivity().getAction());
        assertFalse(help.isShowing());

        // Deleting the file forces a second real download, and with learnDialogShow now false no
        // help dialog may follow it.
        file.delete();
        face.findViewById(R.id.download_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(file::exists);
        // The sleep and extra idle give a late help dialog time to appear, so a null checkbox
        // means the dialog was suppressed and not merely slow.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.learn_checkbox) == null);
    }
}
