// Stand-in for the Google Mobile Ads SDK AdSize (adaptive banner size).
package ads;

import android.content.Context;

public final class BannerSize {
    public final int width;

    public BannerSize(int width) {
        this.width = width;
    }

    public static BannerSize forWidth(Context context, int widthDp) {
        return new BannerSize(widthDp);
    }
}
