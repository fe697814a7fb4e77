/*
 * Singleton that reports ad statistics. Both public report methods funnel into uploadAdStatistic,
 * which posts AdStatisticEvent code 1 and then has AdStatisticNetController send the placement,
 * the source and an operation flag of 0 or 1. The reply comes back through the paired listeners as
 * code 2 on success or code 3 on failure.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.obraren.sceneadsdk.wheel.event.AdStatisticEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 *  广告统计数据上传控制器
 * </p>
 */
public class AdStatisticController {

    private Context context;
    private static AdStatisticController instance;
    private AdStatisticNetController netController;

    private AdStatisticController(Context context) {
        this.context = context.getApplicationContext();
        netController = new AdStatisticNetController(context.getApplicationContext());
    }

    /**
     * The first caller's context decides the application context kept. Later calls return the same
     * instance regardless of their argument.
     */
    public static AdStatisticController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatisticController.class) {
                if (instance == null) {
                    instance = new AdStatisticController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上传广告统计，operation 为 0
     */
    public void reportAdPlacement(int adPlacement, String adSource) {
        uploadAdStatistic(adPlacement, adSource, 0);
    }

    /**
     * 上传广告统计，operation 为 1
     */
    public void reportAdPlacementWithOperation(int adPlacement, String adSource) {
        uploadAdStatistic(adPlacement, adSource, 1);
    }


    /**
     * Event 1 is posted before the request is built. If building the JSON body fails inside the
     * net controller, the exception is only logged, so no code 2 or 3 follows.
     */
    private void uploadAdStatistic(int adPlacement, String adSource, int operation) {
        EventBus.getDefault().post(new AdStatisticEvent(1));
        netController.uploadAdTimes(adPlacement, adSource, operation, new AdStatisticResponseListener(this), new AdStatisticErrorListener(this));
    }

}
