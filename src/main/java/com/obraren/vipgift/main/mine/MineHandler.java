/*
 * Same pattern for NewestMineFragment: the main looper puts tickCountdown on the UI thread, other
 * codes are ignored and nothing is rescheduled here.
 */
package com.obraren.vipgift.main.mine;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 我的页面倒计时: 消息 1 每秒走一格。
 */
class MineHandler extends Handler {

    final NewestMineFragment fragment;

    MineHandler(NewestMineFragment fragment) {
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
