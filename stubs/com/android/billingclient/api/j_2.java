// Stand-in for part of Play Billing: constant billing results; answers unpaid.
package com.android.billingclient.api;

public class j_2 {
    public static final c_2 g = r(-2, "Extra params for buy intent not supported.");
    public static final c_2 h = r(-2, "Offer id tokens need multi-item purchases.");
    public static final c_2 k = r(0, "");
    public static final c_2 l = r(-1, "Service disconnected.");
    public static final c_2 m = r(-3, "Service timeout.");
    public static final c_2 n = r(-2, "Subscriptions not supported.");
    public static final c_2 o = r(-2, "Subscription update not supported.");
    public static final c_2 p = r(-2, "Multi-item purchases not supported.");

    private static c_2 r(int code, String msg) {
        c_2.a_2 b = c_2.a();
        b.a = code;
        b.b = msg;
        return b.a();
    }
}
