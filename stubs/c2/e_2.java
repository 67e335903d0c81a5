// Stand-in for part of Play Billing: the plain buy-intent task; answers unpaid.
package c2;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import java.util.concurrent.Callable;

public class e_2 implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;
    private final String type;

    public e_2(b_2 client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(sku, type, null);
    }
}
