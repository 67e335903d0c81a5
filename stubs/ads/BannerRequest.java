// Stand-in for the Google Mobile Ads SDK AdRequest.
package ads;

public final class BannerRequest {
    public BannerRequest(Builder builder) {
    }

    public static class Builder {
    }
}
