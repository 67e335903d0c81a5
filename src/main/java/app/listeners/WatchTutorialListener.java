package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dev.markgroup.hband6.FaceActivity;

/**
 * Opens a tutorial video with ACTION_VIEW and then dismisses the dialog that holds the button.
 */
public final class WatchTutorialListener implements View.OnClickListener {

    public final FaceActivity activity;
    public final Dialog dialog;

    public WatchTutorialListener(FaceActivity faceActivity, Dialog dialog) {
        activity = faceActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=SbZUKXNlu5U")));
        dialog.dismiss();
    }
}
