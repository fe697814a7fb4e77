/*
 * Drives AdRequester through a slot's chain of ad networks, with the system property
 * vipgift.ads.nofill listing ids that return no ad. Heard records each AdCallback in order.
 * request starts a bare activity, wraps a FrameLayout in an AdContainer, asks for an ad and runs
 * the main looper until the first callback arrives. The tests then check which adapter won, the
 * show and close sequence, the banner in the demo screens, and the adapters' init and permission
 * state.
 */
package com.obraren.sceneadsdk.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.SceneAdTest;
import com.obraren.sceneadsdk.wheel.SecondActivity;
import com.obraren.sceneadsdk.wheel.WheelActivity;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AdRequesterTest extends SceneAdTest {

    /** The callbacks heard, in order. */
    static class Heard implements AdCallback {
        final List<String> calls = new ArrayList<>();

        public void onAdLoaded() { calls.add("loaded"); }
        public void onAdFailed(String msg) { calls.add("failed"); }
        public void onAdClicked() { calls.add("clicked"); }
        public void onAdShowed() { calls.add("showed"); }
        public void onAdShowFailed() { calls.add("showFailed"); }
        public void onAdClosed() { calls.add("closed"); }
        public void onVideoFinish() { calls.add("videoFinish"); }
    }

    /**
     * The requester goes back through the one-element array because the method already returns the
     * Heard. The wait ends at the first callback of any kind.
     */
    private Heard request(String slot, AdRequester[] out) {
        Heard heard = new Heard();
        Activity activity = start(Activity.class);
        AdContainer container = new AdContainer();
        container.setView(new FrameLayout(activity));
        out[0] = new AdRequester(activity, slot, container, heard);
        out[0].requestAd();
        idleUntil(() -> !heard.calls.isEmpty());
        return heard;
    }

    @Test
    public void firstNetworkFailsSecondLoadsAndShows() {
        // slot 1: CSJ full-screen video (no ad here), then a GDT interstitial
        System.setProperty("vipgift.ads.nofill", "901000101");
        AdRequester[] requester = new AdRequester[1];
        Heard heard = request("1", requester);
        assertEquals(Arrays.asList("loaded"), heard.calls);
        assertTrue(requester[0].getAdInfo() instanceof GdtAdapter);

        requester[0].showAd();
        idleUntil(() -> heard.calls.contains("closed"));
        assertEquals(Arrays.asList("loaded", "showed", "closed"), heard.calls);
        // adTimes is the server's per-key count. It is polled because the count for key "1:0"
        // reaches 1 only after the close callback.
        @SuppressWarnings("unchecked")
        Map<String, Integer> adTimes = (Map<String, Integer>) server.state.get("adTimes");
        idleUntil(() -> adTimes.getOrDefault("1:0", 0) == 1);
        requester[0].unregister();
    }

    @Test
    public void noConfigurationOrNoNetworkReportsFailure() {
        AdRequester[] requester = new AdRequester[1];
        // Slot 9 has no configuration, so the only callback is "failed".
        assertEquals(Arrays.asList("failed"), request("9", requester).calls);
        requester[0].unregister();

        // With every network of slot 1 listed as no fill, the requester runs out of networks and
        // reports one "failed".
        System.setProperty("vipgift.ads.nofill", "901000101,1101,1102");
        assertEquals(Arrays.asList("failed"), request("1", requester).calls);
        requester[0].unregister();
    }

    /**
     * Waits until the screen's ad container holds a child, then checks that the child is a
     * BannerView with content of its own.
     */
    private void assertBannerIn(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.xmSceneAdContainer);
        idleUntil(() -> container.getChildCount() > 0);
        assertTrue(container.getChildAt(0) instanceof BannerView);
        assertTrue(((ViewGroup) container.getChildAt(0)).getChildCount() > 0);
    }

    @Test
    public void demoScreensShowTheBannerInTheirContainer() {
        // slot 2: CSJ reward video (no ad here), then a GDT banner
        System.setProperty("vipgift.ads.nofill", "901000201");
        assertBannerIn(start(WheelActivity.class));
        // slot 1: its banner is the third network
        System.setProperty("vipgift.ads.nofill", "901000101,1101");
        assertBannerIn(start(SecondActivity.class));
    }

    @Test
    public void adaptersInitAndAskPermissions() {
        Activity activity = start(SecondActivity.class);
        // Idling lets the adapters' main-thread init finish before their state is read.
        shadowOf(Looper.getMainLooper()).idle();
        AdLoaderFactory factory = AdLoaderFactory.getInstance();
        assertTrue(factory.getAdapter("xiaomi").isInitSuccess());
        assertEquals(activity.getString(R.string.sceneadsdk_gdt_app_id), ((GdtAdapter) factory.getAdapter("GDT")).getAppId());
        assertFalse(factory.getAdapter("CSJ").needsPermissionRequest);
        assertFalse(factory.getAdapter("xiaomi").needsPermissionRequest);
        // The permission request made for the screen includes READ_PHONE_STATE.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
    }
}
