// Stand-in for the Google Mobile Ads SDK MobileAds initialisation.
package r5;

import android.content.Context;

public class f_2 {
    public interface c_2 {}

    public static void initialize(Context context, c_2 listener) {}
}
