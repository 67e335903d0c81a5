/*
 * Robolectric tests of the main screen, which lists faces from the local server in pages. They
 * cover the launcher start with its banner, the sort sheet and its remembered query, the language
 * and tag filter dialogs, pull-to-refresh, and loading the next page on scroll. They also cover
 * the buttons and menu that open the other screens, and the exit confirmation on back. Several
 * tests open MainActivity a second time to check what a relaunch keeps through static fields and
 * shared preferences. The helpers wait for loading and drain the main looper, so dialog choices
 * are applied before anything is asserted.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dev.markgroup.hband6.favorite.FavoriteActivity;
import dev.markgroup.hband6.settings.SettingsActivity;
import dev.markgroup.hband6.top.TopActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Waits until the loading flag clears after a reload and then reads every card title in
     * adapter order; reading any earlier would give the previous list.
     */
    static List<String> titles(MainActivity main) throws Exception {
        Screens.waitFor(() -> !main.loading);
        return Screens.titles(main.findViewById(R.id.recycler_view));
    }

    /**
     * Drives a multi-choice AlertDialog. It idles so the list is built, clicks each given position
     * in turn, presses the positive button, and then idles again so the dialog's callback and any
     * reload it posts have run.
     */
    static void choose(AlertDialog dialog, int... items) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = dialog.getListView();
        for (int item : items) {
            shadowOf(list).performItemClick(item);
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void launcherOpensMainScreenWithServerFaces() throws Exception {
        MainActivity main = Screens.openMain();
        // Idles 16 ms so the first layout and frame run before the children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        assertEquals(Arrays.asList("Retro Chrono", "Neon Pulse", "Pixel Grid", "Iron Dial", "Polar Dawn", "Sprint Beat"), shown);
        // After layout, the ad container must hold exactly one view with a non-zero height.
        assertTrue(main.adContainer.getChildCount() == 1 && main.adContainer.getHeight() > 0);
    }

    @Test
    public void sortIsAppliedAndRemembered() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.sort_button).performClick();
        Dialog sort = ShadowDialog.getLatestDialog();
        ((RadioButton) sort.findViewById(R.id.sort_size_asc)).performClick();
        // Picking a radio button applies the sort at once and closes the sheet without any confirm
        // button. The sorted list includes Silver Moon and Trail Runner, which the first page
        // lacked, so sorting reloads from the server.
        assertEquals(Arrays.asList("Retro Chrono", "Polar Dawn", "Pixel Grid", "Silver Moon", "Neon Pulse", "Trail Runner"), titles(main));
        assertFalse(sort.isShowing());

        MainActivity again = Screens.openMain();
        // The relaunch must keep the sort, held in the static query field as the sort field and
        // direction joined by a comma.
        assertEquals("size,asc", MainActivity.query);
        assertEquals("Retro Chrono", titles(again).get(0));
    }

    @Test
    public void languagesFilterAndAreRememberedOnlyWhenAsked() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.lang_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // langIds records the chosen positions in the order they were clicked.
        choose(dialog, 1, 2);
        assertEquals(Arrays.asList("Pixel Grid", "Iron Dial", "Polar Dawn", "Sprint Beat", "Trail Runner"), titles(main));
        assertEquals(Arrays.asList(1, 2), main.langIds);

        // Without the remember switch, a relaunch shows all six faces again.
        assertEquals(6, titles(Screens.openMain()).size());

        main.findViewById(R.id.lang_button).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SwitchMaterial) ReflectionHelpers.getField(ReflectionHelpers.getField(dialog, "mAlert"), "mView")).setChecked(true);
        // The switch is the dialog's custom view, reached by reflection through the dialog's
        // internal fields, and checking it turns remembering on for this choice. The dialog
        // reopens with positions 1 and 2 still checked, so clicking 2 unchecks it and leaves only
        // 1.
        choose(dialog, 2);
        assertEquals(Arrays.asList("Polar Dawn", "Sprint Beat", "Trail Runner"), titles(main));

        MainActivity again = Screens.openMain();
        // With remembering on, the relaunch restores both the filter name and the checked
        // positions and applies them to its first load; position 1 is Russian.
        assertEquals("Russian", MainActivity.langFilter);
        assertTrue(again.langChecked[1] && !again.langChecked[2]);
        assertEquals(Arrays.asList("Polar Dawn", "Sprint Beat", "Trail Runner"), titles(again));
    }

    @Test
    public void tagFilterReloads() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.tag_button).performClick();
        // Tag position 2 is sport. The result holds Trail Runner, which the first page did not
        // show, so the filter reloads from the server rather than hiding cards.
        choose((AlertDialog) ShadowDialog.getLatestDialog(), 2);
        assertEquals("sport", MainActivity.tagFilter);
        assertEquals(Arrays.asList("Retro Chrono", "Neon Pulse", "Sprint Beat", "Trail Runner"), titles(main));
    }

    @Test
    public void refreshReloadsAndTheEndLoadsMore() throws Exception {
        MainActivity main = Screens.openMain();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipe_refresh);
        // Refreshing is set first, and then the layout's listener, fetched by reflection, is
        // called as a swipe would, so the test can check that the reload turns the spinner off.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // A refresh replaces the page rather than appending to it, so the count stays at six.
        assertEquals(6, titles(main).size());
        assertFalse(refresh.isRefreshing());

        RecyclerView list = main.findViewById(R.id.recycler_view);
        // A 200 px tall layout brings the end of the list within reach, and scrolling far past it
        // must append the next page at positions 6 and 7.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 200);
        list.scrollBy(0, 100000);
        assertEquals(Arrays.asList("Trail Runner", "Silver Moon"), titles(main).subList(6, 8));
    }

    @Test
    public void buttonsAndMenuOpenTheOtherScreens() throws Exception {
        MainActivity main = Screens.openMain();
        main.findViewById(R.id.top_button).performClick();
        assertEquals(TopActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.settings_button).performClick();
        SettingsActivity settings = Screens.next(SettingsActivity.class);
        settings.findViewById(R.id.lang_remember_switch).performClick();
        settings.findViewById(R.id.learn_dialog_switch).performClick();
        // The settings switches write to the same shared preferences the main screen reads, so
        // main.prefs sees both changes.
        assertTrue(main.prefs.getBoolean("lang_remember", false));
        assertFalse(main.prefs.getBoolean("learnDialogShow", true));
        main.findViewById(R.id.rate_button).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        // Rating opens the store page for the app's own package id.
        assertEquals("market://details?id=dev.markgroup.hband6", rate.getDataString());

        main.findViewById(R.id.menu_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.favorites_button).performClick();
        assertEquals(FavoriteActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Choosing a sheet entry also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void backAsksBeforeExiting() throws Exception {
        MainActivity main = Screens.openMain();
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button only closes the dialog and keeps the activity; only the positive
        // button finishes it.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
