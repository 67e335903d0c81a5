/*
 * Carries the Intent an ad overlay starts; the tests pass null to start none.
 */
package app.overlay;

import android.content.Intent;

public class AdOverlayConfig {
    public Intent launchTarget;
}
