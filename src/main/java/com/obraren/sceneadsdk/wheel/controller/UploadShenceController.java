/*
 * Singleton that uploads a user property. uploadActivityChannel posts UploadShenceEvent code 1,
 * puts the channel under activity_channel in a JSON object, and hands that object to
 * UploadShenceNetController, which nests it under params. The paired listeners then post code 2 on
 * success or code 3 on failure.
 */
package com.obraren.sceneadsdk.wheel.controller;

import android.content.Context;

import com.obraren.sceneadsdk.log.LogUtil;
import com.obraren.sceneadsdk.wheel.event.UploadShenceEvent;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *  用户活动记录控制器
 * </p>
 */
public class UploadShenceController {

    public static final String TAG = "UploadShenceController";

    private static UploadShenceController instance;
    private Context context;
    private UploadShenceNetController netController;

    private UploadShenceController(Context context) {
        this.context = context.getApplicationContext();
        netController = new UploadShenceNetController(context);
    }

    /**
     * Only the first caller's context is used to build the instance. Every later call returns that
     * same instance.
     */
    public static UploadShenceController getInstance(Context context) {
        if (instance == null) {
            synchronized (UploadShenceController.class) {
                if (instance == null) {
                    instance = new UploadShenceController(context);
                }
            }
        }
        return instance;
    }

    /**
     * 上传活动编号
     */
    public void uploadActivityChannel(String activityChannel) {

        EventBus.getDefault().post(new UploadShenceEvent(1));
        try {
            JSONObject params = new JSONObject();
            params.put("activity_channel", activityChannel);
            netController.uploadShenceUserProperty(params, new UploadShenceResponseListener(this), new UploadShenceErrorListener(this));
        } catch (JSONException e) {
            LogUtil.loge(TAG, e);
            e.printStackTrace();
        }
    }

}
