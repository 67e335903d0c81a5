/*
 * Builds a banner ad view, makes it the only child of the activity's ad container, sizes it to the
 * container's width in density-independent units, and starts loading it. It writes the new view
 * into the activity's adView field, so any later reader of that field sees this replacement.
 */
package app.faces;

import android.util.DisplayMetrics;
import android.view.Display;

import ads.BannerRequest;
import ads.BannerSize;
import ads.BannerView;
import dev.markgroup.hband6.R;
import dev.markgroup.hband6.top.TopActivity;

public final class AdSetupTask implements Runnable {  // 広告を読み込むタスク

    public final TopActivity activity;

    public AdSetupTask(TopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 広告追加
        activity.adView = new BannerView(activity);
        activity.adView.setAdUnitId(activity.getString(R.string.admob_id_top));
        // Clearing the container first keeps a single banner in it if the task runs again.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);

        // 画面の表示情報を取得
        Display disp = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        disp.getMetrics(outMetrics);
        float density = outMetrics.density;

        float adWidthPixels = activity.adContainer.getWidth();

        // If the ad hasn't been laid out, default to the full screen width.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // Pixels divided by density give dp: for example, 1080 px at density 2.75 gives 392.7,
        // which the cast truncates to 392.
        int adWidth = (int) (adWidthPixels / density);

        BannerView adView = activity.adView;
        BannerSize adSize = BannerSize.forWidth(activity, adWidth);

        adView.setAdSize(adSize);

        // 広告読み込み
        BannerRequest.Builder adBuilder = new BannerRequest.Builder();
        BannerRequest adRequest = new BannerRequest(adBuilder);
        activity.adView.load(adRequest);
    }
}
