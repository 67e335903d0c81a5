/*
 * Download button handler. When FaceActivity.purchased is 1 the download starts at once. Otherwise
 * a confirm dialog appears, where cancel dismisses it and continue shows a rewarded ad whose
 * reward starts the download.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import dev.markgroup.hband6.FaceActivity;
import dev.markgroup.hband6.R;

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
        AlertDialog.Builder builder = new AlertDialog.Builder(faceActivity);
        builder.setTitle(R.string.ad_attention);
        builder.setMessage(R.string.ad_watch_info);
        builder.setNegativeButton(R.string.cancel, FaceDismissListener.INSTANCE);
        builder.setPositiveButton(R.string.ad_continue, new FaceAdConfirmListener(faceActivity));
        builder.show();
    }
}
