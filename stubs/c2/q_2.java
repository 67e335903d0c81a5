// Stand-in for part of Play Billing: the buy-intent task with extra params; answers unpaid.
package c2;

import android.os.Bundle;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import java.util.concurrent.Callable;

public class q_2 implements Callable<Bundle> {
    private final b_2 client;
    private final SkuDetails sku;
    private final String type;
    private final Bundle extras;

    public q_2(b_2 client, int version, SkuDetails sku, String type, c_2 params, Bundle extras) {
        this.client = client;
        this.sku = sku;
        this.type = type;
        this.extras = extras;
    }

    @Override
    public Bundle call() {
        return client.getBuyIntent(sku, type, extras);
    }
}
