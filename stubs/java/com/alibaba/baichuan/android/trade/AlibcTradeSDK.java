/*
 * Stand-in for the Alibc (Baichuan) trade SDK's entry (not served by any registry): init
 * succeeds at once on the main thread; there is nothing outside this machine to reach.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public final class AlibcTradeSDK {
    private static boolean forceH5;

    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, final AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public static void setForceH5(boolean force) {
        forceH5 = force;
    }

    public static boolean isForceH5() {
        return forceH5;
    }
}
