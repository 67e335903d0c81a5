// Stand-in for the Google Mobile Ads SDK AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

import adcore.AdEventListener;
import adcore.OverlayCallbacks;
import adcore.OverlayHook;
import app.overlay.AdOverlayConfig;

/**
 * Not parcelable here, unlike the SDK's class.
 */
public class AdOverlayInfoParcel {
    public AdOverlayConfig config;
    public AdEventListener eventListener;
    public OverlayCallbacks callbacks;
    public Object launchListener;
    public OverlayHook finishHook;

    public AdOverlayInfoParcel() {
    }
}
