/*
 * Presenter that, on creation, logs that the overlay parcel is missing or invalid. It then sets
 * the inherited state to 4 and finishes the activity right away.
 */
package app.overlay;

import android.app.Activity;
import android.os.Bundle;

import logging.AdLog;

public final class ErrorOverlayPresenter extends OverlayPresenter {

    public ErrorOverlayPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AdLog.error("AdOverlayParcel is null or does not contain valid overlay type.");
        state = 4;
        activity.finish();
    }
}
