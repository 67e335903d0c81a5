// Stand-in for part of Play Billing: purchase-flow params; answers unpaid.
package c2;

import com.android.billingclient.api.SkuDetails;
import java.util.ArrayList;

public class c_2 {
    public boolean a, h;
    public String b, c, d, e;
    public int f;
    public ArrayList<SkuDetails> g;

    public c_2(Object unused) {
    }
}
