package callbacks;

import android.app.Activity;

import androidx.activity.result.d_2;

/**
 * Hooks a host activity calls into; subclasses implement all three.
 */
public abstract class ActivityCallback {
    public abstract void onActivityReady(Activity activity);

    public abstract void onFaceSelected(d_2 result);

    public abstract void setFullscreen(boolean fullscreen);
}
