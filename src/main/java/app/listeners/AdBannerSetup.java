package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

import java.util.Objects;

public final class AdBannerSetup implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        String currentSort = MainActivity.query;
        Objects.requireNonNull(mainActivity);
        mainActivity.lifecycleHelper = new g3.g_2(mainActivity);
        g3.g_2 adView = mainActivity.lifecycleHelper;
        adView.setAdUnitId(mainActivity.getString(R.string.admob_id_main));
        mainActivity.adContainer.removeAllViews();
        mainActivity.adContainer.addView(mainActivity.lifecycleHelper);
        Display display = mainActivity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float intToDp = outMetrics.density;
        float width = mainActivity.adContainer.getWidth();
        // fall back to the screen width while the container is not laid out yet
        float widthDp = width == 0.0f ? (float)outMetrics.widthPixels : width;
        int adWidth = (int)(widthDp / intToDp);
        g3.e_2 adSize = g3.e_2.a(mainActivity, adWidth);
        mainActivity.lifecycleHelper.setAdSize(adSize);
        g3.d_2.a_2 builder = new g3.d_2.a_2();
        g3.d_2 request = new g3.d_2(builder);
        mainActivity.lifecycleHelper.b(request);
    }

    public AdBannerSetup(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
