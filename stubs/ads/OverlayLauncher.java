// Stand-in for the Google Mobile Ads SDK overlay activity launcher.
package ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import app.overlay.AdOverlayConfig;

public class OverlayLauncher {
    public static boolean launch(Context context, AdOverlayConfig config, Object listener, Intent target) {
        if (config == null || target == null) {
            return false;
        }
        try {
            context.startActivity(target);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
