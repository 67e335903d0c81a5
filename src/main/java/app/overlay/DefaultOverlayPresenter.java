/*
 * Adds nothing to OverlayPresenter and only binds it to the given Activity.
 */
package app.overlay;

import android.app.Activity;

public final class DefaultOverlayPresenter extends OverlayPresenter {

    public DefaultOverlayPresenter(Activity activity) {
        super(activity);
    }
}
