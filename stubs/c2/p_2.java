// Stand-in for part of Play Billing: the subscription-update buy-intent task; answers unpaid.
package c2;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import java.util.concurrent.Callable;

public class p_2 implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;

    public p_2(b_2 client, c_2 params, SkuDetails sku) {
        this.client = client;
        this.sku = sku;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(sku, sku.b(), null);
    }
}
