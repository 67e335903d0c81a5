/*
 * Robolectric tests of the favourites screen, which is reached from the main screen's menu sheet.
 * The first test marks two main-list cards and checks that the favourites list shows them in the
 * order they were added, with a banner. It then opens a card into FaceActivity and removes both
 * favourites until the empty view replaces the content. The second test adds favourites from three
 * places: the face screen's fab, a main-list card and a top-list card. It then compares every
 * stored field, so all three paths must write the same record that the favourites screen reads
 * back.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.faces.FaceListFragment;
import dev.markgroup.hband6.favorite.FavoriteActivity;
import dev.markgroup.hband6.top.TopActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {

    /**
     * Opens the menu sheet, clicks its favourites button, and then starts the FavoriteActivity
     * that the click requested. The main activity passed in must still be the one showing the menu
     * button.
     */
    static FavoriteActivity openFavorites(MainActivity main) {
        main.findViewById(R.id.menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.favorites_button).performClick();
        return Screens.next(FavoriteActivity.class);
    }

    @Test
    public void favouritesFromTheMainListShowOpenAndAreRemoved() throws Exception {
        MainActivity main = Screens.openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Called for its layout pass, which binds every card once so positions 0 and 1 have view
        // holders before their buttons are clicked.
        Screens.titles(list);
        Screens.card(list, 0).findViewById(R.id.favorite_button).performClick();
        Screens.card(list, 1).findViewById(R.id.favorite_button).performClick();

        FavoriteActivity favorites = openFavorites(main);
        RecyclerView cards = favorites.findViewById(R.id.favorites_list);
        // The order follows the clicks, Retro Chrono first and then Neon Pulse.
        assertEquals(Arrays.asList("Retro Chrono", "Neon Pulse"), Screens.titles(cards));
        assertNotNull(favorites.bannerAd.request);
        assertEquals("English", ((TextView) Screens.card(cards, 1).findViewById(R.id.card_lang)).getText().toString());

        Screens.card(cards, 1).findViewById(R.id.card_view).performClick();
        FaceActivity face = Screens.next(FaceActivity.class);
        assertEquals("Neon Pulse", Screens.text(face, R.id.face_title));
        // The opened face keeps the tapped card's hash, the same hash that opens Neon Pulse from a
        // shared link in SplashScreenTest.
        assertEquals("a3f91c20", face.hash);

        // Removing a favourite updates both this list in place and the database, so a freshly
        // built FavoriteActivity loads just one face.
        Screens.card(cards, 0).findViewById(R.id.favorite_button).performClick();
        assertEquals(Arrays.asList("Neon Pulse"), Screens.titles(cards));
        assertEquals(1, Robolectric.buildActivity(FavoriteActivity.class).setup().get().faces.size());
        // Removing the last favourite swaps the content view for the empty view.
        Screens.card(cards, 0).findViewById(R.id.favorite_button).performClick();
        assertEquals(View.VISIBLE, favorites.emptyView.getVisibility());
        assertEquals(View.GONE, favorites.contentView.getVisibility());
        favorites.findViewById(R.id.close_button).performClick();
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void everyFavouriteButtonStoresTheFaceAsTheLoaderReadsIt() throws Exception {
        FaceActivity face = Screens.openFirstFace();
        face.findViewById(R.id.favorite_fab).performClick();

        MainActivity main = Screens.openMain();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Screens.titles(list);
        // Main-list position 1 is Neon Pulse, and face 4 was already stored from the fab, so the
        // stored order becomes fab, main list, top list.
        Screens.card(list, 1).findViewById(R.id.favorite_button).performClick();

        // TopActivity is built directly rather than through a click, and its first tab's list is
        // awaited because it fills only after setup.
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        FaceListFragment week = (FaceListFragment) top.getSupportFragmentManager().findFragmentById(R.id.top_container);
        Screens.waitFor(() -> !week.adapter.faces.isEmpty());
        RecyclerView topList = week.getView().findViewById(R.id.recycler_view_top);
        Screens.titles(topList);
        // Top-list position 1 is Sprint Beat, the second face of the first tab.
        Screens.card(topList, 1).findViewById(R.id.favorite_button).performClick();

        List<String> stored = new ArrayList<>();
        for (Face f : openFavorites(main).faces) {
            // Each stored face is flattened to one string, so a single assert compares all eight
            // fields, including the counts, sizes and hashes that any one path could drop or
            // alter.
            stored.add(f.getId() + " " + f.getName() + " " + f.getCount() + " " + f.getLang() + " " + f.getSize() + " "
                    + f.getFilename() + " " + f.getImagePath() + " " + f.getHash());
        }
        assertEquals(Arrays.asList(
                "4 Retro Chrono 2210 English 64 KB face_4.bin face_4.png 0e4a7b15",
                "1 Neon Pulse 1520 English 142 KB face_1.bin face_1.png a3f91c20",
                "8 Sprint Beat 2764 Russian 256 KB face_8.bin face_8.png 2b8ae571"), stored);
    }
}
