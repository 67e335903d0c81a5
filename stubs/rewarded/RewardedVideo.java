// Stand-in for the Google Mobile Ads SDK RewardedAd.
package rewarded;

import android.app.Activity;
import android.content.Context;

public class RewardedVideo {
    public final String adUnitId;

    public RewardedVideo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void show(Activity activity, RewardListener listener) {
        // Rewards at once, while RewardedAd first shows a video ad.
        listener.onRewarded();
    }
}
