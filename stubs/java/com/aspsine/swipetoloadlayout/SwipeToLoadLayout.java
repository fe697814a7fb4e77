/*
 * Stand-in for com.aspsine:SwipeToLoadLayout (no registry serves it): a small working
 * pull-to-refresh layout. Its content is the child with the id swipe_target, else its first
 * child. Pulling down while the content can't scroll up moves the content with the finger; a
 * release past 64dp starts refreshing and calls the OnRefreshListener until setRefreshing(false).
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private OnRefreshListener refreshListener;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private final int touchSlop;
    private final float threshold;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 64 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (this.refreshing == refreshing) {
            return;
        }
        this.refreshing = refreshing;
        View target = target();
        if (target != null) {
            // In this stub, refreshing only shifts the content down by the threshold, with no
            // animation and no refresh header view, and the listener is called at once. The
            // library instead moves a swipe_refresh_header view into place.
            target.setTranslationY(refreshing ? threshold : 0);
        }
        if (refreshing && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private View target() {
        int id = getResources().getIdentifier("swipe_target", "id", getContext().getPackageName());
        View target = id == 0 ? null : findViewById(id);
        return target != null ? target : getChildAt(0);
    }

    private boolean canPull() {
        View target = target();
        return refreshEnabled && !refreshing && target != null && !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View target = target();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (dragging || canPull()) {
                    dragging = true;
                    target.setTranslationY(Math.max(0, ev.getY() - downY) / 2);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP && target.getTranslationY() >= threshold;
                    target.setTranslationY(0);
                    if (release) {
                        setRefreshing(true);
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }
}
