/*
 * Robolectric tests of the no-ads purchase, made from the main menu through ProxyBillingActivity,
 * whose setPays switch decides whether the store round trip is paid. An unpaid return leaves the
 * purchased preference false and every ad in place. A paid one stores the preference, shows a
 * toast, and leaves each screen built afterwards without its banner or ad view, with downloads
 * skipping the ad dialog. The last test calls BillingPurchaser.onSkuDetailsResponse directly to
 * check the not-found toast and the results a billing listener receives.
 */
package dev.markgroup.hband6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.j_2;

import app.listeners.BillingPurchaser;
import dev.markgroup.hband6.favorite.FavoriteActivity;
import dev.markgroup.hband6.top.TopActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @After
    public void unpaid() {
        // setPays is static, so it is reset after every test; a paid state left behind would strip
        // the ads from later tests in the same process.
        ProxyBillingActivity.setPays(false);
    }

    /**
     * Clicks the menu sheet's no-ads button and waits, because the billing activity is requested
     * later than the click. It then runs that activity and idles so the purchase outcome is
     * handled before the caller asserts.
     */
    static void buyNoAds(MainActivity main) throws Exception {
        main.findViewById(R.id.menu_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.no_ads_button).performClick();
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Screens.next(ProxyBillingActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noAdsComesBackUnpaidFromTheStore() throws Exception {
        MainActivity main = Screens.openMain();
        buyNoAds(main);
        assertFalse(main.prefs.getBoolean("purchased", false));
        // An unpaid return still gives a banner request and a rewarded ad on the face screen, and
        // FaceActivity's static purchased stays 0.
        assertNotNull(Screens.openMain().bannerAd.request);
        assertNotNull(Screens.openFirstFace().rewardedAd);
        assertEquals(0, FaceActivity.purchased);
    }

    @Test
    public void aPaidPurchaseRemovesTheAdsEverywhere() throws Exception {
        ProxyBillingActivity.setPays(true);
        MainActivity main = Screens.openMain();
        buyNoAds(main);
        assertTrue(main.prefs.getBoolean("purchased", false));
        assertEquals(main.getString(R.string.purchase_ok), ShadowToast.getTextOfLatestToast());

        MainActivity again = Screens.openMain();
        // Each screen built after the purchase reads it during setup and leaves its ad field null,
        // and FaceActivity.purchased becomes 1.
        assertNull(again.bannerAd);
        TopActivity top = Robolectric.buildActivity(TopActivity.class).setup().get();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        FaceActivity face = Screens.openFirstFace();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(top.adView);
        assertNull(favorites.bannerAd);
        assertNull(face.bannerAd);
        assertEquals(1, FaceActivity.purchased);

        // With no ad to watch, the download click saves the file and opens the help dialog
        // directly, with no ad dialog to confirm.
        face.findViewById(R.id.download_button).performClick();
        File file = new File(face.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "face_4.bin");
        Screens.waitFor(() -> file.exists() && ShadowDialog.getLatestDialog().findViewById(R.id.learn_checkbox) != null);
    }

    @Test
    public void billingErrorsEndInTheListener() throws Exception {
        MainActivity main = Screens.openMain();
        BillingPurchaser purchaser = new BillingPurchaser(main);
        // An empty product list ends in the not-found toast.
        purchaser.onSkuDetailsResponse(j_2.k, new ArrayList<>());
        assertEquals(main.getString(R.string.purchase_not_found), ShadowToast.getTextOfLatestToast());

        List<Integer> results = new ArrayList<>();
        // The listener records result.a from each result it receives, in arrival order.
        main.billingClient = new b_2(main, result -> results.add(result.a));
        purchaser.onSkuDetailsResponse(j_2.k, Collections.singletonList(new SkuDetails("{\"productId\":\"no_ads\",\"type\":\"inapp\"}")));
        main.billingClient.connect();
        // The first response arrives before connect and the second names a product other than
        // no_ads. The listener must receive exactly two results, in this order, and neither call
        // may start the billing activity.
        purchaser.onSkuDetailsResponse(j_2.k, Collections.singletonList(new SkuDetails("{\"productId\":\"gone\",\"type\":\"inapp\"}")));
        Screens.waitFor(() -> results.size() == 2);
        assertEquals(Integer.valueOf(-1), results.get(0));
        assertEquals(Integer.valueOf(4), results.get(1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
