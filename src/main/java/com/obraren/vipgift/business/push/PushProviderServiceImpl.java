package com.obraren.vipgift.business.push;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * The push service. No push channel can be had on this machine, so init only marks the service
 * started; messages arrive through the server's calls instead.
 */
@Route(path = "/push/provider/PushProviderService")
public class PushProviderServiceImpl implements PushProviderService {
    private boolean started;

    @Override
    public void init(Context context) {
    }

    @Override
    public void init() {
        if (!started) {
            started = true;
            Log.i("PushProviderService", "push service started");
        }
    }
}
