package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenWithServerFaces() throws Exception {
        MainActivity main = Screens.openMain();
        assertEquals(Arrays.asList("Retro Chrono", "Neon Pulse", "Pixel Grid", "Iron Dial", "Polar Dawn", "Sprint Beat"),
                Screens.titles(main.findViewById(R.id.recycler_view)));
    }
}
