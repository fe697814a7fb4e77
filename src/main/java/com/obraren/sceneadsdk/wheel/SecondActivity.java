/*
 * Shows the wheel layout, starts page statistics and the ad SDK, wraps the xmSceneAdContainer view
 * in an AdContainer and requests an ad for slot "1". SecondActivityAdListener shows the ad as soon
 * as it loads.
 */
package com.obraren.sceneadsdk.wheel;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.adapter.AdContainer;
import com.obraren.sceneadsdk.adapter.AdRequester;
import com.obraren.sceneadsdk.adapter.AdSdkHelper;
import com.obraren.sceneadsdk.util.stat.PageStatHelper;

/**
 * 大转盘页面
 */
public class SecondActivity extends Activity {
    /**
     * Package-private so SecondActivityAdListener, in the same package, can call showAd on it.
     */
    AdRequester adController;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wheel);
        PageStatHelper.init(this);
        AdSdkHelper.init(this);
        AdContainer adContainer = new AdContainer();
        adContainer.setView((ViewGroup) findViewById(R.id.xmSceneAdContainer));
        // The field is assigned before requestAd() because the listener reads activity.adController to
        // show the ad once it loads.
        adController = new AdRequester(SecondActivity.this, "1", adContainer, new SecondActivityAdListener(this));
        adController.requestAd();
    }
}
