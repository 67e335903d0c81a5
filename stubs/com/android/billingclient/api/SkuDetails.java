// Stand-in for part of Play Billing: product details parsed from JSON; answers unpaid.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final String a;
    private final JSONObject o;

    public SkuDetails(String json) throws JSONException {
        a = json;
        o = new JSONObject(json);
    }

    public String a() { return o.optString("productId"); }
    public String b() { return o.optString("type"); }
    public String c() { return o.optString("packageName", ""); }
    public String d() { return o.optString("skuDetailsToken", ""); }

    @Override
    public String toString() { return a; }
}
