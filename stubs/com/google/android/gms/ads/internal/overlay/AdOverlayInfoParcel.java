// Stand-in for the Google Mobile Ads SDK AdOverlayInfoParcel.
package com.google.android.gms.ads.internal.overlay;

import adcore.AdEventListener;
import adcore.OverlayCallbacks;
import adcore.OverlayHook;
import app.overlay.AdOverlayConfig;

public class AdOverlayInfoParcel {
    public AdOverlayConfig i;
    public AdEventListener j;
    public OverlayCallbacks k;
    public Object q;
    public OverlayHook G;

    public AdOverlayInfoParcel() {
    }
}
