/*
 * Process-wide entry point for fetching an ad position config. loadAdConfig posts an AdConfigEvent
 * with code 1, then asks AdNetController to fetch the config for the given ad name. The result
 * arrives later as code 3 with the parsed bean or code 2 on failure, from the paired listeners.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.obraren.sceneadsdk.wheel.event.AdConfigEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告配置请求
 */
public class AdController {

    private static AdController instance;
    private AdNetController netController;
    private static final String TAG = "AdController";

    private AdController(Context context) {
        netController = new AdNetController(context.getApplicationContext());
    }

    /**
     * The first caller's context fixes the application context in use. Later calls return the same
     * instance and ignore their argument.
     */
    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController(context);
                }
            }
        }
        return instance;
    }


    /*******广告部分*****************************************************************************/

    /**
     * 请求广告位配置
     */
    public void loadAdConfig(String adName, long requestId) {
        EventBus.getDefault().post(new AdConfigEvent(1));
        netController.requestAdConfig(adName, new AdConfigResponseListener(this, requestId), new AdConfigErrorListener(this));
    }

}
