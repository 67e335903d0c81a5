/*
 * Shares a link to the current face as plain text through the system chooser.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import dev.markgroup.hband6.FaceActivity;

public final class ShareFaceListener implements View.OnClickListener {

    public final FaceActivity activity;

    public ShareFaceListener(FaceActivity faceActivity) {
        activity = faceActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The link is built from the activity's hash at click time.
        intent.putExtra(Intent.EXTRA_TEXT, "http://faces.example/f/" + activity.hash);
        intent.setType("text/plain");
        // A null title lets the system chooser use its default heading.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
