package app.listeners;

import android.content.DialogInterface;

import dev.markgroup.hband6.FaceActivity;
import rewarded.RewardedVideo;

/**
 * Confirms watching an ad; when rewardedAd is null the tap does nothing.
 */
public final class FaceAdConfirmListener implements DialogInterface.OnClickListener {

    public final FaceActivity activity;

    public FaceAdConfirmListener(FaceActivity faceActivity) {
        this.activity = faceActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FaceActivity faceActivity = this.activity;
        RewardedVideo rewardedVideo = faceActivity.rewardedAd;
        if (rewardedVideo != null) {
            rewardedVideo.show(faceActivity, new FaceActivityHolder(faceActivity));
        }
    }
}
