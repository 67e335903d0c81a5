// Stand-in for the Google Mobile Ads SDK overlay finish hook.
package adcore;

public interface OverlayHook {
    void run();
}
