/*
 * Positive-button handler for the watch-ad prompt. It shows the activity's rewarded ad, and the
 * reward, through FaceActivityHolder, starts the download.
 */
package app.listeners;

import android.content.DialogInterface;

import dev.markgroup.hband6.FaceActivity;
import rewarded.RewardedVideo;

public final class FaceAdConfirmListener implements DialogInterface.OnClickListener {

    public final FaceActivity activity;

    public FaceAdConfirmListener(FaceActivity faceActivity) {
        this.activity = faceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RewardedVideo rewardedVideo = activity.rewardedAd;
        // If no rewarded ad has been loaded, the click does nothing.
        if (rewardedVideo != null) {
            rewardedVideo.show(activity, new FaceActivityHolder(activity));
        }
    }
}
