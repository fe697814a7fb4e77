/*
 * Stand-in for the Mimo ad plugin (com.xiaomi.ad), an ad service that is not rebuilt here: it
 * loads no real ad. Its native ads "load" a plain view after a moment, or fail when the system
 * property mimo.ad.fill is "false", and raise the events that the SDK's listeners handle.
 */
package com.xiaomi.ad.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.api.IMediaManagerProxy;
import com.xiaomi.ad.api.IPluginMimoNativeAd;
import com.xiaomi.ad.api.IPluginMimoNativeAdListener;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class PluginNativeAd implements IPluginMimoNativeAd {
    /** Loaded ads by position, for the media manager. */
    static final Map<String, PluginNativeAd> LOADED = new ConcurrentHashMap<>();
    /** How long its video plays to the end. */
    static final long VIDEO_MS = 15000;
    private final Context context;
    private String upId;
    private IPluginMimoNativeAdListener listener;
    private volatile boolean destroyed;
    boolean playing;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable end = () -> {
        playing = false;
        event(l -> l.onOtherEvent(12));
    };

    PluginNativeAd(Context context) {
        this.context = context;
    }

    @Override
    public void init(String upId, String configKey, IPluginMimoNativeAdListener listener) {
        this.upId = upId;
        this.listener = listener;
    }

    @Override
    public void load(String request) throws Exception {
        final int count = new JSONObject(request).optInt("adCount", 1);
        final boolean fill = !"false".equals(System.getProperty("mimo.ad.fill"));
        new Thread(() -> {
            try {
                Thread.sleep(20);
                if (destroyed) return;
                if (fill) {
                    LOADED.put(upId, this);
                    listener.onAdLoadSucceeded(count, upId);
                } else {
                    listener.onAdLoadFailed();
                }
            } catch (Exception e) {
                // the ad is gone
            }
        }).start();
    }

    /**
     * A plain view: the ad's id on a coloured ground, with a close mark; it reports its events.
     * Closing stops its video and finishes the activity given as extra (a full-screen ad's).
     */
    @Override
    public View getView(View convertView, int type, Object extra) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(255, 224, 178));
        TextView text = new TextView(context);
        text.setText("Ad " + upId);
        text.setTextColor(Color.BLACK);
        text.setGravity(Gravity.CENTER);
        view.addView(text, new FrameLayout.LayoutParams(-1, -1));
        TextView close = new TextView(context);
        close.setText("\u00d7");
        close.setTextColor(Color.BLACK);
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        view.setOnClickListener(v -> event(IPluginMimoNativeAdListener::onAdClicked));
        close.setOnClickListener(v -> {
            main.removeCallbacks(end);
            event(IPluginMimoNativeAdListener::onAdClosed);
            if (extra instanceof Activity) ((Activity) extra).finish();
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                event(IPluginMimoNativeAdListener::onAdImpressed);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    interface Event {
        void raise(IPluginMimoNativeAdListener listener) throws Exception;
    }

    void event(Event event) {
        if (destroyed || listener == null) return;
        try {
            event.raise(listener);
        } catch (Exception e) {
            // the listener's own fault
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        LOADED.remove(upId, this);
    }

    @Override
    public int getCirculationMaxTime(String key) {
        return Integer.getInteger("mimo.ad.refreshes", 3);
    }

    @Override
    public long getGlobalRefreshInterval() {
        return Long.getLong("mimo.ad.refreshMs", 30000L);
    }

    /**
     * The plugin's media manager: plays and pauses the video of a loaded ad by its position; a
     * video played on for VIDEO_MS ends.
     */
    static final class Media implements IMediaManagerProxy {
        private Media() {
        }

        @Override
        public boolean play(String positionId) {
            PluginNativeAd ad = LOADED.get(positionId);
            if (ad == null || ad.playing) return false;
            ad.playing = true;
            ad.event(l -> l.onOtherEvent(10));
            ad.main.postDelayed(ad.end, VIDEO_MS);
            return true;
        }

        @Override
        public boolean pause(String positionId) {
            PluginNativeAd ad = LOADED.get(positionId);
            if (ad == null || !ad.playing) return false;
            ad.playing = false;
            ad.main.removeCallbacks(ad.end);
            ad.event(l -> l.onOtherEvent(11));
            return true;
        }
    }
}
