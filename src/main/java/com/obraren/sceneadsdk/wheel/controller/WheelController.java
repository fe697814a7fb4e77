/*
 * Singleton that drives the prize wheel. Each public call posts a WheelEvent code marking the
 * start, then starts one request on WheelNetController with its own listener pair that posts the
 * matching result code. The codes run in triples: loadWheelData 1 then 3 or 2, drawLottery 4 then
 * 6 or 5, loadExtConfig 7 then 9 or 8, and doubleReward 10 then 12 or 11.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.obraren.sceneadsdk.wheel.event.WheelEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 抽奖转盘控制器
 */
public class WheelController {

    private static WheelController instance;
    private static String TAG = "WheelController";
    /**
     * Holds the application context. It is package-private so WheelDoubleErrorListener can pass it
     * to NetErrorHandler.
     */
    Context context;
    private WheelNetController netController;

    private WheelController(Context context) {
        this.context = context.getApplicationContext();
        netController = new WheelNetController(context.getApplicationContext());
    }

    /**
     * The context of the first call builds the instance. Later arguments are ignored.
     */
    public static WheelController getInstance(Context context) {
        if (instance == null) {
            synchronized (WheelController.class) {
                if (instance == null) {
                    instance = new WheelController(context);
                }
            }
        }
        return instance;
    }

    /*******抽奖部分*****************************************************************************/

    public void loadWheelData() {
        EventBus.getDefault().post(new WheelEvent(1));
        netController.requestTurntableIndex(new WheelDataResponseListener(this), new WheelDataErrorListener(this));
    }

    public void drawLottery() {
        EventBus.getDefault().post(new WheelEvent(4));
        netController.requestLottery(new WheelLotteryResponseListener(this), new WheelLotteryErrorListener(this));
    }

    /**
     * 获取额外的配置
     */
    public void loadExtConfig(int limitype) {
        EventBus.getDefault().post(new WheelEvent(7));
        netController.requestExtConfig(limitype, new WheelExtConfigResponseListener(this), new WheelExtConfigErrorListener(this));
    }

    public void doubleReward(int detailId) {
        EventBus.getDefault().post(new WheelEvent(10));
        netController.requestDoubleReward(detailId, new WheelDoubleResponseListener(this), new WheelDoubleErrorListener(this));
    }


}
