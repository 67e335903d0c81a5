/*
 * Builds a banner ad view for the main activity and makes it the only child of the activity's ad
 * container. It then sizes the banner to the container width in density-independent units and
 * starts loading an ad. The new view is stored in the activity's bannerAd field and replaces any
 * earlier one.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.R;

public final class AdBannerSetup implements Runnable {
    public final MainActivity activity;

    @Override
    public final void run() {
        activity.bannerAd = new BannerView(activity);
        activity.bannerAd.setAdUnitId(activity.getString(R.string.admob_id_main));
        // Clearing the container first means running this again leaves one banner in it, not two.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.bannerAd);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float width = activity.adContainer.getWidth();
        // fall back to the screen width while the container is not laid out yet
        float widthPixels = width == 0.0f ? outMetrics.widthPixels : width;
        // Pixels are converted to dp for the size lookup, and the cast truncates: 1080 px at
        // density 2.75 gives 392.
        int adWidth = (int)(widthPixels / density);
        BannerSize adSize = BannerSize.forWidth(activity, adWidth);
        activity.bannerAd.setAdSize(adSize);
        BannerRequest.Builder builder = new BannerRequest.Builder();
        BannerRequest request = new BannerRequest(builder);
        activity.bannerAd.load(request);
    }

    public AdBannerSetup(MainActivity activity) {
        this.activity = activity;
    }
}
