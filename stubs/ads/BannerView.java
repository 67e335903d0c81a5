// Stand-in for the Google Mobile Ads SDK banner AdView.
package ads;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public String adUnitId;
    public BannerSize adSize;
    public BannerRequest request;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    /**
     * Only records the request, while the SDK's AdView fetches and displays an ad.
     */
    public void load(BannerRequest request) {
        this.request = request;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize == null ? 0 : (int) (adSize.width * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (50 * density), heightMeasureSpec));
    }
}
