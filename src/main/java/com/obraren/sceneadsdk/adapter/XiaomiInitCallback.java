/*
 * Init callback that XiaomiAdapter passes to the SDK: a() logs and marks the adapter's init as
 * succeeded, and b() logs and marks it as failed, so isInitSuccess reflects the latest answer.
 */
package com.obraren.sceneadsdk.adapter;

import com.obraren.sceneadsdk.log.LogUtil;

class XiaomiInitCallback implements com.miui.zeus.mimo.sdk.e.d {

    final XiaomiAdapter adapter;

    XiaomiInitCallback(XiaomiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {
        LogUtil.d(null, adapter.getPlatformName() + " onSdkInitSuccess");
        adapter.markInitSuccess();
    }

    @Override
    public void b() {
        LogUtil.d(null, adapter.getPlatformName() + " onSdkInitFailed");
        adapter.markInitFailure();
    }
}
