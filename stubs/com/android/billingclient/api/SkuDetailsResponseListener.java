// Stand-in for part of Play Billing: the product details callback; answers unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(c_2 result, List list);
}
