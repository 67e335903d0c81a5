/*
 * Receives requested orientation and overlay visibility changes.
 */
package app.overlay;

public interface OverlayListener {
    void setOrientation(int orientation);

    void setOverlayVisible(boolean overlayVisible);
}
