package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertController;

import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;

/**
 * A purchased value of 1 skips the ad and downloads directly; any other value asks the user to
 * confirm watching an ad first.
 */
public final class WatchAdPromptListener implements View.OnClickListener {

    public final FaceActivity activity;

    public WatchAdPromptListener(FaceActivity faceActivity) {
        activity = faceActivity;
    }

    @Override
    public final void onClick(View view) {
        FaceActivity faceActivity = activity;
        int code = FaceActivity.purchased;
        if (FaceActivity.purchased == 1) {
            faceActivity.startDownload();
            return;
        }
        androidx.appcompat.app.d_2.a_2 builder = new androidx.appcompat.app.d_2.a_2(faceActivity);
        AlertController.b_2 titleParams = builder.a;
        titleParams.d = titleParams.a.getText(R.string.ad_attention);
        AlertController.b_2 messageParams = builder.a;
        messageParams.f = messageParams.a.getText(R.string.ad_watch_info);
        builder.c(R.string.cancel, FaceDismissListener.INSTANCE);
        builder.d(R.string.ad_continue, new FaceAdConfirmListener(faceActivity));
        builder.e();
    }
}
