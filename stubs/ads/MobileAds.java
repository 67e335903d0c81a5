// Stand-in for the Google Mobile Ads SDK MobileAds initialisation.
package ads;

import android.content.Context;

public class MobileAds {
    public interface OnInitializationCompleteListener {}

    /**
     * Empty here, whereas the SDK initialises itself and then notifies the listener.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {}
}
