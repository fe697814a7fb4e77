/*
 * Bound to the main looper, so tickCountdown runs on the UI thread; messages other than 1 are
 * dropped, and this class itself schedules nothing.
 */
package com.obraren.vipgift.main.mine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 签到倒计时: 消息 1 每秒走一格。
 */
class CountdownHandler extends Handler {
    final NewMineFragment fragment;

    CountdownHandler(NewMineFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.tickCountdown();
        }
    }
}
