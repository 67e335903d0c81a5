// Stand-in for the Google Mobile Ads SDK ad event listener.
package adcore;

public interface AdEventListener {
    void onEvent();
}
