package com.obraren.vipgift.main.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 专题倒计时: counts down to a topic's end time ("yyyy-MM-dd HH:mm:ss").
 */
public class TopicCountDownView extends CountDownLayout {

    public TopicCountDownView(Context context) {
        this(context, null);
    }

    public TopicCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndTime(String endTime) {
        startCountDown(endTime);
    }
}
