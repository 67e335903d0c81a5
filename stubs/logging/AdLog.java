// Stand-in for the Google Mobile Ads SDK logger.
package logging;

import android.util.Log;

public final class AdLog {
    public static void error(String msg) {
        Log.e("Ads", msg);
    }
}
