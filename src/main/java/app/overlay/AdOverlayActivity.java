/*
 * Drives an ad overlay from the host Activity's lifecycle. On a fresh start, onCreate sends the
 * one-time open notifications and then hands control to OverlayLauncher. The activity finishes
 * when there is no overlay info, when a restored state shows it had already resumed, or when the
 * launch fails. The resumed flag is saved in the instance state, and a second onResume, on return
 * from the launched page, finishes the activity. onStop, onDestroy and onLeaveWindow call
 * closeOverlay while finishing, and the closed flag makes onOverlayClosed fire at most once.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import adcore.AdEventListener;
import adcore.AdOverlayBase;
import adcore.ClientSingletons;
import adcore.Flags;
import adcore.OverlayHook;
import ads.OverlayLauncher;
import remote.RemoteObject;

/**
 * Hosts an ad overlay inside an existing Activity and forwards lifecycle events to callbacks on
 * overlayInfo.
 */
public final class AdOverlayActivity extends AdOverlayBase {

    public final Activity activity;

    public final AdOverlayInfoParcel overlayInfo;
    /**
     * Set by the first onResume and saved across recreation so that a restored instance can tell
     * it already resumed.
     */
    public boolean resumed;
    /**
     * Guards closeOverlay so that the close callback runs at most once.
     */
    public boolean closed;

    public AdOverlayActivity(Activity activity, AdOverlayInfoParcel overlayInfo) {
        this.resumed = false;
        this.closed = false;
        this.overlayInfo = overlayInfo;
        this.activity = activity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        if (ClientSingletons.INSTANCE.flags.get(Flags.OVERLAY_NO_TITLE).booleanValue()) {
            // Window features have to be requested before content is set, so this runs first in
            // onCreate.
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        boolean hasResumed;

        // The key matches the one written in onSaveInstanceState, and a missing bundle or key
        // means not resumed.
        hasResumed = bundle != null && bundle.getBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", false);

        // A restored instance that had already resumed skips the launch and falls through to
        // finish.
        if (overlayInfo != null && !hasResumed) {
            // The open notifications are sent only on first creation, not when the activity is
            // restored from a saved state.
            if (bundle == null) {
                AdEventListener adEventListener = overlayInfo.eventListener;
                if (adEventListener != null) {
                    adEventListener.onEvent();
                }
                OverlayHook finishHook = overlayInfo.finishHook;
                if (finishHook != null) {
                    finishHook.run();
                }
                // The extra defaults to true, so an intent without it still triggers
                // onOverlayOpened.
                if (activity.getIntent() != null
                        && activity
                                .getIntent()
                                .getBooleanExtra(
                                        "shouldCallOnOverlayOpened", true)
                        && overlayInfo.callbacks != null) {
                    overlayInfo.callbacks.onOverlayOpened();
                }
            }

            AdOverlayConfig config = overlayInfo.config;
            // A true result keeps the activity alive, and false falls through to finish.
            if (OverlayLauncher.launch(activity, config, overlayInfo.launchListener, config.launchTarget)) {
                return;
            }
        }
        activity.finish();
    }

    @Override
    public final void onAdEvent(RemoteObject wrapper) {
    }

    @Override
    public final boolean consumeBackPress() {
        // The overlay never consumes back presses, so the host handles them normally.
        return false;
    }

    @Override
    public final void onResume() {
        // The first resume marks the overlay resumed and notifies callbacks; the next one, on the return
        // from the launched page, finishes the activity.
        if (resumed) {
            activity.finish();
            return;
        }
        resumed = true;
        if (overlayInfo.callbacks != null) {
            overlayInfo.callbacks.onOverlayResumed();
        }
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onPause() {
        if (overlayInfo.callbacks != null) {
            overlayInfo.callbacks.onOverlayPaused();
        }
    }

    @Override
    public final void onDestroy() {
        if (overlayInfo.callbacks != null) {
            overlayInfo.callbacks.onOverlayDestroyed();
        }
        // Destruction without finishing, for example on recreation, does not close the overlay.
        if (activity.isFinishing()) {
            closeOverlay();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public final void onPostResume() {
    }

    @Override
    public final void onLeaveWindow() {
        if (activity.isFinishing()) {
            closeOverlay();
        }
    }

    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onStop() {
        if (activity.isFinishing()) {
            closeOverlay();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Persists the resumed flag so that onCreate can skip the launch after recreation.
        bundle.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", resumed);
    }

    /**
     * synchronized together with the closed flag, so concurrent callers still produce a single
     * onOverlayClosed call.
     */
    public final synchronized void closeOverlay() {
        if (!closed) {
            if (overlayInfo.callbacks != null) {
                overlayInfo.callbacks.onOverlayClosed(4);
            }
            closed = true;
        }
    }
}
