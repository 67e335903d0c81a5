/*
 * Opens SettingsActivity from MainActivity with an explicit intent that names the target class,
 * carrying no extras.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import dev.markgroup.hband6.MainActivity;
import dev.markgroup.hband6.settings.SettingsActivity;

public final class SettingsNavigationListener implements View.OnClickListener {
    public final MainActivity activity;

    public SettingsNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, SettingsActivity.class));
    }
}
