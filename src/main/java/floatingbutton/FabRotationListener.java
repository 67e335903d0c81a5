/*
 * Pre-draw hook that compares the FAB view's current rotation with the cached value and, when they
 * differ, stores the new value and calls updateFromViewRotation.
 */
package floatingbutton;

import android.view.ViewTreeObserver;

public class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.FabImpl fab;

    public FabRotationListener(com.google.android.material.floatingactionbutton.FabImpl fab) {
        this.fab = fab;
    }

    @Override
    public boolean onPreDraw() {
        float rotation = fab.view.getRotation();
        if (fab.rotation != rotation) {
            fab.rotation = rotation;
            fab.updateFromViewRotation();
        }
        // Returning true lets the current frame draw go ahead.
        return true;
    }
}
