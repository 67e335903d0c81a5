// Stand-in for the Google Mobile Ads SDK flag keys.
package adcore;

public final class Flags {
    public static final String OVERLAY_NO_TITLE = "overlay_no_title";
}
