package app.listeners;

import dev.markgroup.hband6.FaceActivity;
import rewarded.RewardListener;

/**
 * Wraps a FaceActivity so it can be passed to RewardedVideo.show; the reward starts the download.
 */
public final class FaceActivityHolder implements RewardListener {
    public final FaceActivity activity;

    public FaceActivityHolder(FaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRewarded() {
        activity.startDownload();
    }
}
