/*
 * Runnable that creates a banner ad view, puts it in the activity's ad container and loads it at
 * an adaptive width. kind picks the screen: 0 means FaceActivity, and any other value means
 * FavoriteActivity. The two branches differ only in the activity type and the ad unit string
 * resource.
 */
package app.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;
import dev.markgroup.hband6.favorite.FavoriteActivity;
import androidx.appcompat.app.AppCompatActivity;

public final class BannerAdLoader implements Runnable {

    public final Object target;
    public final int kind;

    public BannerAdLoader(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.target = appCompatActivity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FaceActivity activity = (FaceActivity) target;
                // This replaces the activity's banner reference, so any earlier banner is no
                // longer held by the activity.
                activity.bannerAd = new BannerView(activity);
                activity.bannerAd.setAdUnitId(activity.getString(R.string.admob_id_face));
                // The container is cleared first so that running this again does not stack
                // banners.
                activity.adContainer.removeAllViews();
                activity.adContainer.addView(activity.bannerAd);
                Display display = activity.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                float density = outMetrics.density;
                float adWidthPixels = activity.adContainer.getWidth();
                // A container that has not been laid out yet reports width 0, so the full screen
                // width is used instead.
                if (adWidthPixels == 0f) {
                    adWidthPixels = outMetrics.widthPixels;
                }
                // The pixel width is turned into dp and truncated. Example: 1080 px at density
                // 2.75 gives 392.7, so 392 dp.
                int adWidth = (int) (adWidthPixels / density);
                activity.bannerAd.setAdSize(BannerSize.forWidth(activity, adWidth));
                BannerRequest.Builder builder = new BannerRequest.Builder();
                BannerRequest adRequest = new BannerRequest(builder);
                activity.bannerAd.load(adRequest);
                break;
            default:
                FavoriteActivity activity2 = (FavoriteActivity) target;
                activity2.bannerAd = new BannerView(activity2);
                activity2.bannerAd.setAdUnitId(activity2.getString(R.string.admob_id_favorite));
                activity2.adContainer.removeAllViews();
                activity2.adContainer.addView(activity2.bannerAd);
                Display display2 = activity2.getWindowManager().getDefaultDisplay();
                DisplayMetrics outMetrics2 = new DisplayMetrics();
                display2.getMetrics(outMetrics2);
                float density2 = outMetrics2.density;
                float adWidthPixels2 = activity2.adContainer.getWidth();
                if (adWidthPixels2 == 0f) {
                    adWidthPixels2 = outMetrics2.widthPixels;
                }
                int adWidth2 = (int) (adWidthPixels2 / density2);
                activity2.bannerAd.setAdSize(BannerSize.forWidth(activity2, adWidth2));
                BannerRequest.Builder builder2 = new BannerRequest.Builder();
                BannerRequest adRequest2 = new BannerRequest(builder2);
                activity2.bannerAd.load(adRequest2);
        }

    }
}
