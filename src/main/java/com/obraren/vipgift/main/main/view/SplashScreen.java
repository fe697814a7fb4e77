/*
 * Schedules its own dismissal 2000 ms after it attaches to a window, if it is visible then.
 * dismiss cancels any pending task, hides the view and tells the listener only once, since a later
 * call finds it already GONE. destroy cancels the timer and drops the listener, so a later dismiss
 * hides but tells no one.
 */
package com.obraren.vipgift.main.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The launch screen over the main page: it stays for a moment after it is shown, then goes and
 * tells its listener.
 */
public class SplashScreen extends FrameLayout {
    static final int SHOW_MS = 2000;

    private OnDismissListener onDismissListener;
    private final Runnable dismissTask = this::dismiss;

    public SplashScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so touches stop here instead of reaching the page beneath.
        setClickable(true);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            postDelayed(dismissTask, SHOW_MS);
        }
    }

    public void dismiss() {
        removeCallbacks(dismissTask);
        if (getVisibility() != GONE) {
            setVisibility(GONE);
            if (onDismissListener != null) {
                onDismissListener.onDismiss();
            }
        }
    }

    public void destroy() {
        removeCallbacks(dismissTask);
        onDismissListener = null;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
