/*
 * Shows a countdown driven by a Runnable that reposts itself on this view every second. Each tick
 * recomputes the seconds left from endTime and the ServerTimeStore clock, and the tick stops
 * reposting at zero.
 */
package com.obraren.vipgift.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obraren.vipgift.base.utils.DateUtils;
import com.obraren.vipgift.base.utils.ServerTimeStore;

import java.util.Date;
import java.util.Locale;

/**
 * 限时抢购倒计时: counts down to an end time ("yyyy-MM-dd HH:mm:ss") by the server's clock, once a
 * second, as "距结束 HH:mm:ss"; at the end it shows "已结束".
 */
public class CountDownLayout extends TextView {

    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // The difference is clamped and then integer-divided, so any past end, or under a
            // second left, reads 0. Example: 3,725,400 ms left gives 3725 s, shown as 01:02:05.
            long left = Math.max(0, endTime - ServerTimeStore.getInstance().getServerTime()) / 1000;
            if (left == 0) {
                setText("已结束");
                return;
            }
            setText(String.format(Locale.US, "距结束 %02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            postDelayed(this, 1000);
        }
    };

    public CountDownLayout(Context context) {
        this(context, null);
    }

    public CountDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDown(String end) {
        // Drops any pending tick first so that two tick chains never run at once.
        cancelCountDown();
        Date date = DateUtils.parseDate(end);
        endTime = date == null ? 0 : date.getTime();
        tick.run();
    }

    public void cancelCountDown() {
        removeCallbacks(tick);
    }
}
