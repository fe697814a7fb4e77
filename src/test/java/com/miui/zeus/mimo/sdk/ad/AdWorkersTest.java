/*
 * Robolectric tests that create each ad worker through AdWorkerFactory, drive it on the main
 * looper, and check two things: the callbacks a shared Recorder collects and the views left in the
 * container. Setup loads the plugin into a fresh activity whose content is a FrameLayout. Two
 * system properties set ad fill and the banner refresh interval, and both are cleared after every
 * test. idleUntil pumps the looper until a recorded callback or view change appears, and idleFor
 * advances the looper clock for timed behaviour.
 */
package com.miui.zeus.mimo.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miui.zeus.mimo.sdk.activityProxy.FullScreenProxyActivity;
import com.miui.zeus.mimo.sdk.banner.SliderContainer;
import com.miui.zeus.mimo.sdk.listener.AdStatusCallback;
import com.miui.zeus.mimo.sdk.listener.AdStatusListener;
import com.xiaomi.ad.common.PluginHelper;
import com.xiaomi.ad.common.pojo.AdError;
import com.xiaomi.ad.common.pojo.AdType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The ad workers that AdWorkerFactory creates, over the plugin stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdWorkersTest {
    private Activity activity;
    private FrameLayout container;
    /**
     * Serves as both callback types the workers accept; its entries look like "onProgress 1".
     */
    private final Recorder callback = new Recorder();

    @Before
    public void loadPlugin() throws Exception {
        // An activity that has been set up and holds the container gives the ad views a window to
        // attach to.
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        activity.setContentView(container);
        // Runs before every test, so each worker sees an initialised plugin.
        PluginHelper.getInstance().init(activity);
    }

    @After
    public void clearSettings() {
        // System properties are JVM-wide, so clearing them keeps one test's fill or refresh
        // setting out of the next test.
        System.clearProperty("mimo.ad.fill");
        System.clearProperty("mimo.ad.refreshMs");
    }

    static void idleUntil(BooleanSupplier condition) {
        // The 10-second deadline is wall-clock time; the looper's own clock moves only with
        // idleFor.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            // Runs the main-looper tasks already due, and the 5 ms sleep gives work off the main
            // thread time before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void bannerLoadsIntoItsContainerAndSlidesTheNextAdInOnRefresh() throws Exception {
        // A 1000 ms refresh lets the test trigger the next ad by advancing the clock by one
        // second.
        System.setProperty("mimo.ad.refreshMs", "1000");
        AdController banner = AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_BANNER);
        banner.loadAndShow2("banner-1");
        idleUntil(() -> callback.has("onStart"));
        assertTrue(callback.has("onProgress 1"));
        // The banner is expected to sit in a SliderContainer as the container's first child.
        SliderContainer slider = (SliderContainer) container.getChildAt(0);
        View first = slider.getChildAt(0);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The refreshed ad is appended after the first one while both are still attached.
        idleUntil(() -> slider.getChildAt(slider.getChildCount() - 1) != first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // One more second ends the slide and leaves only the new ad.
        assertEquals(1, slider.getChildCount());
        assertNotSame(first, slider.getChildAt(0));

        banner.recycle2();
        // recycle2 must remove everything it added to the container.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerNeedsALoadedPluginAndAnUpId() throws Exception {
        AdController banner = AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_BANNER);
        // An empty upId must throw IllegalArgumentException, and the empty catch marks the
        // expected path.
        try {
            banner.loadAndShow2("");
            throw new AssertionError("an empty upId is refused");
        } catch (IllegalArgumentException expected) {
        }
        try {
            // Banners support only loadAndShow2, so show2 throws UnsupportedOperationException.
            banner.show2();
            throw new AssertionError("a banner only loads and shows at once");
        } catch (UnsupportedOperationException expected) {
        }
        // Plaster video has its own factory method, so the generic factory returns null for it.
        assertEquals(null, AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_PLASTER_VIDEO));
    }

    @Test
    public void splashShowsThenReportsDismissedOnItsTimeout() throws Exception {
        AdController splash = AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_SPLASH);
        splash.loadAndShow2("splash-1");
        idleUntil(() -> callback.has("onStart"));
        assertTrue(container.getChildAt(0) instanceof SliderContainer);

        // Eleven seconds on the looper clock must pass the splash timeout, which reports
        // onAdDismissed and hides the container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(callback.has("onAdDismissed"));
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void splashClosedByTheUserFadesOut() throws Exception {
        AdController splash = AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_SPLASH);
        splash.loadAndShow2("splash-1");
        idleUntil(() -> callback.has("onStart"));
        // The ad view is the slider's first child, and clicking its second child is the user's
        // close.
        ViewGroup ad = (ViewGroup) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        ad.getChildAt(1).performClick();
        idleUntil(() -> callback.has("onResume"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, container.getVisibility());
        // A user close hides the container after a second without reporting onAdDismissed, unlike
        // the timeout.
        assertFalse(callback.has("onAdDismissed"));
    }

    @Test
    public void splashWithNoAdReportsTheFailure() throws Exception {
        // With fill turned off, the splash gets no ad and must report onFail with the enum name of
        // ERROR_NO_AD.
        System.setProperty("mimo.ad.fill", "false");
        AdController splash = AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_SPLASH);
        splash.loadAndShow2("splash-1");
        idleUntil(() -> callback.has("onFail " + AdError.ERROR_NO_AD.name()));
    }

    @Test
    public void interstitialLoadsShowsAndRecycles() throws Exception {
        AdController interstitial = AdWorkerFactory.createAdWorker(activity, container, callback, AdType.AD_INTERSTITIAL);
        // The interstitial is not ready until load2 has reported onProgress 1. It is no longer
        // ready after recycle2, which also reports onResume.
        assertFalse(interstitial.isReady2());
        interstitial.load2("inter-1");
        idleUntil(() -> callback.has("onProgress 1"));
        assertTrue(interstitial.isReady2());
        interstitial.show2();
        idleUntil(() -> callback.has("onStart"));
        interstitial.recycle2();
        assertFalse(interstitial.isReady2());
        assertTrue(callback.has("onResume"));
    }

    @Test
    public void floatAdShowsInItsWindowUntilRecycled() throws Exception {
        // Float ads take no container and expose adInstance, which is set once the ad starts and
        // is null after recycle2.
        FloatAd floatAd = (FloatAd) AdWorkerFactory.createAdWorker(activity, null, callback, AdType.AD_FLOAT_AD);
        floatAd.loadAndShow2("float-1");
        idleUntil(() -> callback.has("onStart"));
        assertNotNull(floatAd.adInstance);
        floatAd.recycle2();
        assertEquals(null, floatAd.adInstance);
    }

    @Test
    public void plasterVideoLoadsThroughTheMediaManagerAndPlaysAndPauses() throws Exception {
        VideoAd video = AdWorkerFactory.createPlasterVideoWorker(activity, "plaster-1", AdType.AD_PLASTER_VIDEO);
        // The cast picks the AdStatusListener side of the Recorder, and finish() is what leads to
        // onProgress 1 here.
        video.setListener((AdStatusListener) callback);
        video.finish();
        idleUntil(() -> callback.has("onProgress 1"));
        assertTrue(video.isReady());
        video.showIn(container);
        idleUntil(() -> container.getChildCount() == 1);
        assertTrue(video.isPlaying());
        // While the video plays, getCount gives TYPE_A. After onExposed, isComplete reads true,
        // getCount gives TYPE_B, and a second isComplete reads false.
        assertEquals(VideoAd.TYPE_A, video.getCount());
        idleUntil(() -> callback.has("onExposed"));
        assertTrue(video.isComplete());
        assertEquals(VideoAd.TYPE_B, video.getCount());
        assertFalse(video.isComplete());
    }

    @Test
    public void rewardedVideoLoadsShowsItsPlayerAndReportsPlayback() throws Exception {
        RewardedVideoAd video = AdWorkerFactory.createRewardedVideoWorker(activity, "reward-1", AdType.AD_REWARDED_VIDEO);
        video.setListener((AdStatusCallback) callback);
        // Showing the ad before it has loaded must start no activity.
        video.show();
        assertEquals(null, shadowOf(activity.getApplication()).getNextStartedActivity());
        video.finish();
        idleUntil(() -> callback.has("onAdLoaded 1"));
        video.show();
        Intent player = shadowOf(activity.getApplication()).getNextStartedActivity();
        // After onAdLoaded 1, show starts the full-screen proxy activity with the position id as
        // the positionId extra.
        assertEquals("com.miui.zeus.mimo.sdk.activityProxy.FullScreenProxyActivity", player.getComponent().getClassName());
        assertEquals("reward-1", player.getStringExtra("positionId"));

        // Takes the media manager from the plugin's class loader and drives playback by position
        // id; the worker reports this as onVideoStart and onVideoPause.
        com.xiaomi.ad.api.IMediaManagerProxy media = com.xiaomi.ad.api.IMediaManagerProxy.Joiner.join(
                PluginHelper.getInstance().getPluginClassLoaderBlocked());
        assertTrue(media.play("reward-1"));
        idleUntil(() -> callback.has("onVideoStart"));
        assertTrue(media.pause("reward-1"));
        idleUntil(() -> callback.has("onVideoPause"));
        assertEquals(RewardedVideoAd.TYPE_B, video.getCount());
    }

    @Test
    public void rewardedVideoPlaysFullScreenToItsEndAndClosesWithTheAd() throws Exception {
        RewardedVideoAd video = AdWorkerFactory.createRewardedVideoWorker(activity, "reward-2", AdType.AD_REWARDED_VIDEO);
        video.setListener((AdStatusCallback) callback);
        video.finish();
        idleUntil(() -> callback.has("onAdLoaded 1"));
        video.show();
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(FullScreenProxyActivity.class.getName(), intent.getComponent().getClassName());
        // Builds the player activity from the intent the worker started, so the player receives
        // that intent's extras.
        FullScreenProxyActivity player = Robolectric.buildActivity(FullScreenProxyActivity.class, intent).setup().get();
        ViewGroup ad = (ViewGroup) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        idleUntil(() -> callback.has("onAdPresent") && callback.has("onVideoStart"));

        // Fifteen seconds on the looper clock must carry the video through to onVideoComplete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        idleUntil(() -> callback.has("onVideoComplete"));
        // Clicking the ad view's second child must report onAdDismissed and finish the player
        // activity.
        ad.getChildAt(1).performClick();
        idleUntil(() -> callback.has("onAdDismissed"));
        assertTrue(player.isFinishing());
        video.destroy();
    }

    /** Records every callback by name (and argument). */
    static final class Recorder implements AdStatusCallback, AdStatusListener {
        final List<String> calls = new ArrayList<>();

        synchronized boolean has(String call) {
            // Matches whole entries only, so "onProgress" on its own would not match "onProgress
            // 1".
            return calls.contains(call);
        }

        private synchronized void add(String call) {
            calls.add(call);
        }

        @Override public void onStart() { add("onStart"); }
        @Override public void onProgress(int total) { add("onProgress " + total); }
        @Override public void onFail(String reason) { add("onFail " + reason); }
        @Override public void onPause() { add("onPause"); }
        @Override public void onResume() { add("onResume"); }
        @Override public void onFinish() { add("onFinish"); }
        @Override public void onAdDismissed() { add("onAdDismissed"); }
        @Override public void onAdFailed(String reason) { add("onAdFailed " + reason); }
        @Override public void onExposed() { add("onExposed"); }
        @Override public void onDownloadStarted() { add("onDownloadStarted"); }
        @Override public void onDownloadFinished() { add("onDownloadFinished"); }
        @Override public void onAdLoaded(int count) { add("onAdLoaded " + count); }
        @Override public void onAdPresent() { add("onAdPresent"); }
        @Override public void onAdClick() { add("onAdClick"); }
        @Override public void onVideoStart() { add("onVideoStart"); }
        @Override public void onVideoPause() { add("onVideoPause"); }
        @Override public void onVideoComplete() { add("onVideoComplete"); }
    }
}
