/*
 * Each setTime cancels any running timer, draws the start value at once and starts a one-second
 * CountDownTimer whose ticks redraw the text; detaching from the window cancels it as well.
 */
package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a time in milliseconds down to zero as hh:mm:ss, then tells its listener.
 */
public class ZeroCountdownView extends TextView {

    public interface CountdownListener {
        void onCountdownEnd();
    }

    private CountDownTimer timer;
    private CountdownListener listener;

    public ZeroCountdownView(Context context) {
        super(context);
    }

    public ZeroCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setTime(long time) {
        if (timer != null) {
            timer.cancel();
        }
        // Drawing first fills the text before the first tick arrives.
        showTime(time);
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // The last tick can land short of zero, so the text is forced to 00:00:00 here
                // before the listener runs.
                showTime(0);
                if (listener != null) {
                    listener.onCountdownEnd();
                }
            }
        }.start();
    }

    private void showTime(long millis) {
        // Milliseconds are floored to seconds; for example, 3,725,000 gives 3725 s, shown as
        // 01:02:05, and hours are not wrapped at 24.
        long seconds = millis / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling does not call onFinish, so the listener hears nothing for a view removed
        // early.
        if (timer != null) {
            timer.cancel();
        }
    }
}
