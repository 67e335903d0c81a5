// Stand-in for part of Play Billing: the purchase result callback; answers unpaid.
package com.android.billingclient.api;

public interface PurchasesUpdatedListener {
    void onPurchaseResponse(c_2 result);
}
