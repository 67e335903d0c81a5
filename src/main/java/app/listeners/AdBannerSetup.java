package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

import java.util.Objects;

public final class AdBannerSetup implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        mainActivity.lifecycleHelper = new BannerView(mainActivity);
        BannerView adView = mainActivity.lifecycleHelper;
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
        BannerSize adSize = BannerSize.forWidth(mainActivity, adWidth);
        mainActivity.lifecycleHelper.setAdSize(adSize);
        BannerRequest.Builder builder = new BannerRequest.Builder();
        BannerRequest request = new BannerRequest(builder);
        mainActivity.lifecycleHelper.load(request);
    }

    public AdBannerSetup(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
