// Stand-in for part of Play Billing: the billing client and its "service"; answers unpaid.
package com.android.billingclient.api;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public static b_2 current;
    public Context e;
    public String b = "stub-1";
    public boolean i, j, l, m, p, q;
    private boolean ready;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService exec = Executors.newSingleThreadExecutor();

    public b_2(Context context, PurchasesUpdatedListener listener) {
        e = context.getApplicationContext();
        this.listener = listener;
        current = this;
    }

    public void connect() {
        // Ready at once with no service bound and no setup callback, unlike Play Billing, whose
        // connection is asynchronous.
        ready = true;
        i = j = l = p = true;
        m = q = false;
    }

    public boolean a() {
        return ready;
    }

    public void querySkuDetails(List<String> skus, SkuDetailsResponseListener listener) {
        if (!ready) {
            main.post(() -> listener.onSkuDetailsResponse(j_2.l, null));
            return;
        }
        List<SkuDetails> list = new ArrayList<>();
        // Only no_ads is ever found, with details built locally, while Play Billing asks the Play
        // Store.
        if (skus != null && skus.contains("no_ads")) {
            list.add(known());
        }
        main.post(() -> listener.onSkuDetailsResponse(j_2.k, list));
    }

    // timeout handling is left to the caller's Future.get
    public Future e(Callable task, long timeoutMillis, Runnable onTimeout) {
        return exec.submit(task);
    }

    public Bundle getBuyIntent(SkuDetails sku, String type, Bundle extras) {
        Bundle r = new Bundle();
        if (sku == null || !"no_ads".equals(sku.a())) {
            r.putInt("RESPONSE_CODE", 4);
            r.putString("DEBUG_MESSAGE", "Item unavailable.");
            return r;
        }
        Intent intent = new Intent(e, ProxyBillingActivity.class);
        r.putInt("RESPONSE_CODE", 0);
        r.putParcelable("BUY_INTENT", PendingIntent.getActivity(e, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return r;
    }

    public void d(c_2 result) {
        if (listener != null) {
            main.post(() -> listener.onPurchaseResponse(result));
        }
    }

    private SkuDetails known() {
        try {
            JSONObject o = new JSONObject();
            o.put("productId", "no_ads");
            o.put("type", "inapp");
            o.put("packageName", e.getPackageName());
            o.put("skuDetailsToken", "stub-token");
            return new SkuDetails(o.toString());
        } catch (JSONException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
