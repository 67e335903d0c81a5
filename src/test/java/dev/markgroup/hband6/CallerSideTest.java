/*
 * Robolectric tests that drive library classes the way the app's callers do and check their
 * observable effects. They cover elevation tinting in dark and light themes, and the
 * advertising-id proxy with its error path. They also cover the ad overlay's callback order and
 * single close, the error overlay, the sign-in binder's transaction handling, and the floating
 * button's rotation tracking. Small helpers read theme colours and build overlay info parcels,
 * host activities and sign-in request parcels.
 */
package dev.markgroup.hband6;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.material.floatingactionbutton.FabImpl;

import adcore.AdEventListener;
import adcore.OverlayCallbacks;
import adcore.OverlayHook;
import ads.identifier.AdIdService;
import app.elevation.ElevationOverlayProvider;
import app.identifier.AdIdentifierProxy;
import app.overlay.AdOverlayActivity;
import app.overlay.AdOverlayConfig;
import app.overlay.ErrorOverlayPresenter;
import auth.SignInClient;
import floatingbutton.FabRotationListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CallerSideTest {

    static int attrColor(Context context, int attr) {
        // Reads one colour attribute from the context's theme, giving 0 when the theme does not
        // define it.
        return context.obtainStyledAttributes(new int[] {attr}).getColor(0, 0);
    }

    static double mix(double under, int over, double fraction) {
        // Linear blend of two channel values: fraction 0 gives under, 1 gives over, and 0.25 with
        // 100 and 200 gives 125.
        return under * (1 - fraction) + over * fraction;
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void elevationOverlayTintsOnlyTheDarkSurface() {
        // The base MaterialComponents theme is dark, so its surface is the colour the provider is
        // expected to tint.
        Context dark = new ContextThemeWrapper(getApplication(), R.style.Theme_MaterialComponents);
        int surface = attrColor(dark, R.attr.colorSurface), overlay = attrColor(dark, R.attr.elevationOverlayColor);
        int accent = attrColor(dark, R.attr.elevationOverlayAccentColor);
        ElevationOverlayProvider provider = new ElevationOverlayProvider(dark);
        // Expected overlay fraction for elevation 8 at xhdpi density 2: 8/2 = 4, ln(5) ≈ 1.609,
        // times 4.5 ≈ 7.24, plus 2 ≈ 9.24, divided by 100 ≈ 0.0924, then scaled by the overlay
        // colour's alpha out of 255.
        double fraction = (Math.log(1 + 8 / 2.0) * 4.5 + 2) / 100 * Color.alpha(overlay) / 255;
        // The surface colour's alpha is replaced with 0x80 to check that the result keeps the
        // input alpha rather than forcing it opaque.
        int got = provider.compositeOverlay(surface & 0x00FFFFFF | 0x80000000, 8f);
        assertEquals(0x80, Color.alpha(got));
        // Shifts 0, 8 and 16 select the blue, green and red channels; a tolerance of 1 absorbs
        // rounding to whole channel values.
        for (int shift = 0; shift <= 16; shift += 8) {
            double channel = mix(surface >> shift & 0xFF, overlay >> shift & 0xFF, fraction);
            // When the theme defines an accent, the expected channel is blended further toward it
            // by 5/255.
            if (accent != 0) channel = mix(channel, accent >> shift & 0xFF, 5 / 255.0);
            assertEquals(channel, got >> shift & 0xFF, 1.0);
        }
        // Flipping the lowest bit of blue and green gives a colour just different from the
        // surface, which must come back untouched.
        assertEquals(surface ^ 0x0101, provider.compositeOverlay(surface ^ 0x0101, 8f));

        Context light = new ContextThemeWrapper(getApplication(), R.style.Theme_MaterialComponents_Light);
        int lightSurface = attrColor(light, R.attr.colorSurface);
        // In the light theme, even the exact surface colour is returned unchanged.
        assertEquals(lightSurface, new ElevationOverlayProvider(light).compositeOverlay(lightSurface, 8f));
    }

    @Test
    public void adIdProxyReadsTheServiceAndRethrowsItsErrors() throws Exception {
        // The proxy returns the service's id and tracking flag; setAdTrackingLimited is expected
        // to return the value it was given in either direction.
        assertEquals("id-1", new AdIdentifierProxy(new AdIdService("id-1", false)).getAdId());
        assertTrue(new AdIdentifierProxy(new AdIdService("a", true)).isAdTrackingLimited());
        assertFalse(new AdIdentifierProxy(new AdIdService("a", false)).isAdTrackingLimited());
        assertTrue(new AdIdentifierProxy(new AdIdService("a", false)).setAdTrackingLimited(true));
        assertFalse(new AdIdentifierProxy(new AdIdService("a", true)).setAdTrackingLimited(false));

        // A binder whose every transaction replies with an exception, used to check that the proxy
        // rethrows it as the same type.
        Binder failing = new Binder() {
            @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                reply.writeException(new IllegalStateException("x"));
                return true;
            }
        };
        assertThrows(IllegalStateException.class, () -> new AdIdentifierProxy(failing).getAdId());
    }

    /**
     * Records every callback in one list so tests can assert their exact order and count.
     */
    static class Calls implements AdEventListener, OverlayHook, OverlayCallbacks {
        final List<String> list = new ArrayList<>();
        public void onEvent() { list.add("event"); }
        public void run() { list.add("hook"); }
        public void onOverlayOpened() { list.add("opened"); }
        public void onOverlayPaused() { list.add("paused"); }
        public void onOverlayResumed() { list.add("resumed"); }
        public void onOverlayDestroyed() { list.add("destroyed"); }
        public void onOverlayClosed(int reason) { list.add("closed" + reason); }
    }

    static AdOverlayInfoParcel info(Calls calls, Intent target) {
        AdOverlayInfoParcel info = new AdOverlayInfoParcel();
        // The same recorder serves as the event listener, the finish hook and the overlay
        // callbacks.
        info.eventListener = calls; info.finishHook = calls; info.callbacks = calls;
        info.config = new AdOverlayConfig();
        info.config.launchTarget = target;
        return info;
    }

    static Activity host() {
        // setup drives the activity through create, start and resume, so it can start other
        // activities and finish.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void adOverlayOpensLaunchesFinishesOnReturnAndClosesOnce() {
        Activity host = host();
        Calls calls = new Calls();
        Intent target = new Intent(host, MainActivity.class);
        AdOverlayActivity overlay = new AdOverlayActivity(host, info(calls, target));
        overlay.onCreate(null);
        // Creation fires the event, then the hook, then opened, and starts the configured target
        // while the host stays open.
        assertEquals(Arrays.asList("event", "hook", "opened"), calls.list);
        assertEquals(MainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        assertFalse(host.isFinishing());

        // The first resume must not finish the host; only a resume after a pause and stop does.
        overlay.onResume();
        assertTrue(calls.list.contains("resumed"));
        assertFalse(host.isFinishing());
        overlay.onPause();
        overlay.onStop();
        assertFalse(calls.list.contains("closed4"));
        overlay.onResume();
        assertTrue(host.isFinishing());
        // Stop, destroy and leaving the window all follow the finish, yet close reason 4 must be
        // reported exactly once.
        overlay.onStop();
        overlay.onDestroy();
        overlay.onLeaveWindow();
        assertEquals(1, Collections.frequency(calls.list, "closed4"));

        Activity again = host();
        Calls none = new Calls();
        Bundle saved = new Bundle();
        // A saved state saying the overlay already resumed makes creation fire no callbacks and
        // finish straight away.
        saved.putBoolean("com.google.android.gms.ads.internal.overlay.hasResumed", true);
        new AdOverlayActivity(again, info(none, target)).onCreate(saved);
        assertTrue(none.list.isEmpty());
        assertTrue(again.isFinishing());

        Activity bare = host();
        // With no target intent, nothing is started and the host finishes immediately.
        new AdOverlayActivity(bare, info(new Calls(), null)).onCreate(null);
        assertNull(shadowOf(bare).getNextStartedActivity());
        assertTrue(bare.isFinishing());
    }

    @Test
    public void errorOverlayLogsAndFinishes() {
        Activity host = host();
        // Built with only a host, the presenter has no overlay parcel, which is the error case the
        // logged message names.
        ErrorOverlayPresenter presenter = new ErrorOverlayPresenter(host);
        presenter.onCreate(null);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(
                l -> "AdOverlayParcel is null or does not contain valid overlay type.".equals(l.msg)));
        assertEquals(4, presenter.state);
        assertTrue(host.isFinishing());
    }

    /**
     * Interface descriptor the sign-in binder checks before handling a call.
     */
    static final String SIGN_IN = "com.google.android.gms.signin.internal.ISignInCallbacks";

    static Parcel request(String token) {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(token);
        // Presence marker 1 before the payload, the same 0-means-null convention that
        // ParcelReader.read checks.
        data.writeInt(1);
        return data;
    }

    @Test
    public void signInCallbackPostsResponseAndAnswersTransactions() throws Exception {
        SignInClient client = new SignInClient(new Handler(getMainLooper()));
        Parcel data = request(SIGN_IN);
        // A SafeParcel object with field 1 set to 1 and field 2 holding a ConnectionResult with
        // error code 7.
        int header = SafeParcelWriter.beginObjectHeader(data);
        SafeParcelWriter.writeInt(data, 1, 1);
        SafeParcelWriter.writeParcelable(data, 2, new ConnectionResult(7), 0, false);
        SafeParcelWriter.finishObjectHeader(data, header);
        Parcel reply = Parcel.obtain();
        assertTrue(client.transact(8, data, reply, 0));
        reply.readException();
        // The response is posted to the handler rather than set during transact, so it stays null
        // until the main looper runs.
        assertNull(client.response);
        shadowOf(getMainLooper()).idle();
        assertEquals(7, client.response.zaa().getErrorCode());

        Parcel status = request(SIGN_IN);
        Status.RESULT_SUCCESS.writeToParcel(status, 0);
        Parcel statusReply = Parcel.obtain();
        // Code 4 carries a Status and must also succeed without writing an exception.
        assertTrue(client.transact(4, status, statusReply, 0));
        statusReply.readException();

        // An unknown transaction code is rejected by returning false.
        assertFalse(client.transact(42, request(SIGN_IN), Parcel.obtain(), 0));
        // Robolectric's ShadowBinder.transact puts the SecurityException into the reply
        Parcel rejected = Parcel.obtain();
        assertTrue(client.transact(8, request("wrong.Token"), rejected, 0));
        assertThrows(SecurityException.class, rejected::readException);
    }

    @Test
    public void fabRotationRefreshesShadowOnlyOnChange() {
        View view = new View(getApplication());
        int[] refreshes = {0};
        // The subclass counts refresh calls instead of updating a real shadow.
        FabImpl fab = new FabImpl(view) { @Override public void updateFromViewRotation() { refreshes[0]++; } };
        FabRotationListener listener = new FabRotationListener(fab);
        view.setRotation(30f);
        // A changed rotation is copied into fab.rotation and triggers one refresh; onPreDraw
        // returns true so drawing continues.
        assertTrue(listener.onPreDraw());
        assertEquals(30f, fab.rotation, 0f);
        assertEquals(1, refreshes[0]);
        // An unchanged rotation on the next pass triggers no further refresh.
        assertTrue(listener.onPreDraw());
        assertEquals(1, refreshes[0]);
    }
}
