package com.miui.zeus.mimo.sdk.activityProxy;

import android.app.Activity;
import android.os.Bundle;

import com.miui.zeus.log.AdLogger;
import com.xiaomi.ad.api.IMediaManagerProxy;
import com.xiaomi.ad.common.PluginHelper;

/**
 * Full-screen player of a loaded rewarded video (RewardedVideoAdImpl.show): the plugin's view of
 * the intent's ad as content, played through the plugin's media manager. The plugin raises the
 * ad's events to its worker and finishes this activity when the ad is closed.
 */
public class FullScreenProxyActivity extends Activity {
    private static final String LOG_TAG = "FullScreenProxyActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String positionId = getIntent().getStringExtra("positionId");
        PluginHelper helper = PluginHelper.getInstance();
        try {
            setContentView(helper.getLoadedAd(positionId).getView(null, 0, this));
            IMediaManagerProxy.Joiner.join(helper.getPluginClassLoaderBlocked()).play(positionId);
        } catch (Exception e) {
            AdLogger.error(LOG_TAG, "Can not show ad " + positionId, e);
            finish();
        }
    }
}
