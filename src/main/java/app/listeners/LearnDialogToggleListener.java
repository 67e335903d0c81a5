/*
 * Saves the checkbox state under the key learnDialogShow through the activity's shared preferences
 * editor.
 */
package app.listeners;

import android.widget.CompoundButton;

import dev.markgroup.hband6.FaceActivity;

public final class LearnDialogToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final FaceActivity activity;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.prefsEditor.putBoolean("learnDialogShow", isChecked);
        // apply() commits in the background without blocking the UI thread.
        activity.prefsEditor.apply();
    }

    public LearnDialogToggleListener(FaceActivity activity) {
        this.activity = activity;
    }
}
