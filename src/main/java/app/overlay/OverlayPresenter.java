/*
 * Overlay subclass that holds its host activity and an int state; its onCreate ignores the bundle
 * and does nothing.
 */
package app.overlay;

import android.app.Activity;
import android.os.Bundle;

import adcore.AdOverlayBase;

public class OverlayPresenter extends AdOverlayBase {
    public final Activity activity;
    public int state;

    public OverlayPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
    }
}
