/*
 * Runs the deferred load posted by FloatAd.loadAndShow2. It stores a new loader in
 * floatAd.adInstance, which also makes loadAndShow2 reject further loads, then requests a single
 * ad with the given listener.
 */
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.ad2.AdStateListener;
import com.miui.zeus.utils.task.NamedTask;

/**
 * 悬浮广告的加载任务
 */
class FloatLoadTask extends NamedTask {
    final FloatAd floatAd;

    final String upId;        //  广告位ID

    final AdStateListener listener;

    FloatLoadTask(FloatAd floatAd, String name, String taskId, String upId, AdStateListener listener) {
        super(name, taskId);
        this.floatAd = floatAd;
        this.upId = upId;
        this.listener = listener;
    }

    @Override
    protected void execute() throws Exception {
        //	请求广告数据
        floatAd.adInstance = new NativeAdLoader(upId, "mimosdk_adfeedback", listener);
        floatAd.adInstance.loadAd(floatAd.buildRequest(upId, 1));
    }
}
