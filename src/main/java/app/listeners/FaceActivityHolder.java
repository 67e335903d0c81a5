package app.listeners;

import dev.markgroup.hband6.FaceActivity;

/**
 * Wraps a FaceActivity so it can be passed to RewardedVideo.show.
 */
public final class FaceActivityHolder {
    public final FaceActivity activity;

    public FaceActivityHolder(FaceActivity activity) {
        this.activity = activity;
    }
}
