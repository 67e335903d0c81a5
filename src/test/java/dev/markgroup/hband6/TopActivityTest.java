/*
 * Robolectric tests of the top screen, where each tab shows a FaceListFragment in top_container
 * that loads its faces from the server. They check both tabs' lists, favouriting and opening a
 * card, and retrying requests until a late server answers. They also check the cell spacing that
 * GridSpacingDecoration gives in a three-column grid.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.faces.FaceListFragment;
import decoration.GridSpacingDecoration;
import dev.markgroup.hband6.top.TopActivity;
import favorites.FavoritesDbHelper;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.FacesServer;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    /**
     * Idles so a tab change commits its fragment, then waits for that fragment's adapter to fill
     * before returning its list. The fragment is looked up again on each call, so it always
     * matches the selected tab.
     */
    static RecyclerView shownList(TopActivity top) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        FaceListFragment tab = (FaceListFragment) top.getSupportFragmentManager().findFragmentById(R.id.top_container);
        Screens.waitFor(() -> !tab.adapter.faces.isEmpty());
        return tab.getView().findViewById(R.id.recycler_view_top);
    }

    @Test
    public void tabsListTheirCategoriesAndCardsWork() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.top_button).performClick();
        TopActivity top = Screens.next(TopActivity.class);
        assertEquals(Arrays.asList("Retro Chrono", "Sprint Beat", "Neon Pulse", "Pixel Grid", "Iron Dial"), Screens.titles(shownList(top)));
        assertNotNull(top.adView.request);
        ((TabLayout) top.findViewById(R.id.tabs)).getTabAt(1).select();
        // Selecting tab 1 switches the container to the second tab's list.
        RecyclerView month = shownList(top);
        assertEquals(Arrays.asList("Polar Dawn", "Silver Moon", "Trail Runner", "Pixel Grid"), Screens.titles(month));

        FavoritesDbHelper db = new FavoritesDbHelper(top);
        // Card 1 of this tab is face id 7; one click adds it with a toast and a second click
        // removes it.
        Screens.card(month, 1).findViewById(R.id.favorite_button).performClick();
        assertTrue(db.isFavorite(7));
        assertEquals(top.getString(R.string.watchface_added_favorites), ShadowToast.getTextOfLatestToast());
        Screens.card(month, 1).findViewById(R.id.favorite_button).performClick();
        assertFalse(db.isFavorite(7));

        Screens.card(month, 0).findViewById(R.id.card_view).performClick();
        assertEquals("Polar Dawn", Screens.text(Screens.next(FaceActivity.class), R.id.face_title));
        top.findViewById(R.id.close_button).performClick();
        assertTrue(top.isFinishing());
    }

    @Test
    public void aFailedRequestIsRetriedUntilTheServerAnswers() throws Exception {
        int port;
        // Binding to port 0 and then closing the socket gives a port that nothing listens on yet,
        // so the first requests fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("faces.server", "http://127.0.0.1:" + port + "/");
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        // Five rounds of idling and sleeping let several requests fail before the server exists.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The server then starts on that same port, and the list filling up shows that the
        // fragment kept retrying rather than giving up.
        FacesServer late = FacesServer.start(port);
        try {
            assertEquals(5, Screens.titles(shownList(top)).size());
        } finally {
            // Stopped in a finally block so the server ends even when the wait times out.
            late.stop();
        }
    }

    @Test
    public void gridSpacingGivesEqualGapsBetweenAndAroundCells() {
        // Both modes are checked: with edges the outer gaps equal the 30 px spacing, and without
        // edges they are 0.
        for (boolean includeEdge : new boolean[] {true, false}) {
            RecyclerView grid = new RecyclerView(RuntimeEnvironment.getApplication());
            grid.setLayoutManager(new GridLayoutManager(grid.getContext(), 3));
            // Six fixed 10 by 10 px cells make two full rows of three.
            grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View cell = new View(parent.getContext());
                    cell.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                    return new RecyclerView.ViewHolder(cell) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                }

                @Override
                public int getItemCount() {
                    return 6;
                }
            });
            GridSpacingDecoration spacing = new GridSpacingDecoration(3, 30, includeEdge);
            grid.addItemDecoration(spacing);
            grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 300, 300);
            Rect[] offsets = new Rect[6];
            for (int i = 0; i < 6; i++) {
                offsets[i] = new Rect();
                // getItemOffsets is called directly on each laid-out child to read the offsets the
                // decoration gives it.
                spacing.getItemOffsets(offsets[i], grid.getChildAt(i), grid, new RecyclerView.State());
            }
            int edge = includeEdge ? 30 : 0;
            for (int i = 0; i < 6; i++) {
                // The gap between horizontal neighbours is the left cell's right offset plus the
                // right cell's left offset, and it must be 30. For example, cell 1's left offset
                // plus cell 0's right offset must give 30, while column 0 counts only its own left
                // offset, which must equal the edge.
                assertEquals(i % 3 == 0 ? edge : 30, offsets[i].left + (i % 3 == 0 ? 0 : offsets[i - 1].right));
                // Vertically the same rule holds against the cell three positions back, the one
                // above it in the grid.
                assertEquals(i < 3 ? edge : 30, offsets[i].top + (i < 3 ? 0 : offsets[i - 3].bottom));
            }
            // The last column's right offset and the last row's bottom offset form the far edges.
            assertEquals(edge, offsets[2].right);
            assertEquals(edge, offsets[5].bottom);
        }
    }
}
