// Stand-in for the Google Mobile Ads SDK runtime singleton.
package adruntime;

import ads.OverlayLauncher;

public final class AdRuntime {
    public static final AdRuntime INSTANCE = new AdRuntime();
    public final OverlayLauncher launcher = new OverlayLauncher();
}
