// Stand-in for part of Play Billing: the store's purchase screen; answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    static boolean pays = false;

    // only tests call this
    public static void setPays(boolean pays) {
        ProxyBillingActivity.pays = pays;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c_2.a_2 r = c_2.a();
        // Unlike Play Billing, the buy intent is never launched, so pays alone decides.
        if (!(getIntent().getParcelableExtra("BUY_INTENT") instanceof PendingIntent)) {
            r.a = 6;
            r.b = "No buy intent.";
        } else if (pays) {
            r.a = 0;
            r.b = "";
        } else {
            r.a = 1;
            r.b = "User canceled.";
        }
        if (b_2.current != null) {
            b_2.current.d(r.a());
        }
        finish();
    }
}
