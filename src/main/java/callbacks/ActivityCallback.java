/*
 * Abstract hooks for a host to receive a ready activity, a face-selection result and fullscreen
 * changes.
 */
package callbacks;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

public abstract class ActivityCallback {
    public abstract void onActivityReady(Activity activity);

    public abstract void onFaceSelected(ActivityResult result);

    public abstract void setFullscreen(boolean fullscreen);
}
