/*
 * Opens the store's details page for this app's own package through whichever installed app
 * handles market: URIs.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dev.markgroup.hband6.MainActivity;

public final class RateAppListener implements View.OnClickListener {

    public final MainActivity activity;

    public RateAppListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
