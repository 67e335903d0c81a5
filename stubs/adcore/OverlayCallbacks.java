// Stand-in for the Google Mobile Ads SDK overlay lifecycle callbacks.
package adcore;

public interface OverlayCallbacks {
    void onOverlayOpened();
    void onOverlayPaused();
    void onOverlayResumed();
    void onOverlayDestroyed();
    void onOverlayClosed(int reason);
}
