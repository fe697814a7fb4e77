package com.obraren.vipgift.business.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.vipgift.base.utils.DensityUtils;
import com.obraren.vipgift.base.utils.StatusBarUtils;
import com.obraren.vipgift.business.utils.AppInfoProvider;

/**
 * Base of the app's pages: the status bar style, a swipe from the left edge that goes back, and
 * the page's place in the app's page history.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** Set once the page is destroyed; late answers and events are then dropped. */
    protected boolean destroyed;
    private long shownAt;
    private float swipeStartX = -1;
    private long createdAt;
    /** The product the page shows, if any. */
    private String productId;
    protected boolean hasPaused;
    /** Whether the page is paused now (between onPause and the next onResume). */
    protected boolean isPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdAt = SystemClock.elapsedRealtime();
        // Fills the page's @Autowired fields from its intent.
        ARouter.getInstance().inject(this);
        if (isDefaultStatusBar()) {
            StatusBarUtils.setStatusBarMode(this, true);
        }
    }

    /** A page brought back (singleTask, singleTop) takes the new intent and its @Autowired fields. */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (hasTitleBar() && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        shownAt = SystemClock.elapsedRealtime();
        isPause = false;
        AppInfoProvider.getInstance().setCurrentPage(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        hasPaused = true;
        isPause = true;
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }

    /** Milliseconds since the page was created. */
    public long getStayDuration() {
        return SystemClock.elapsedRealtime() - createdAt;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /** Milliseconds since the page last showed. */
    public long getEventDuration() {
        return SystemClock.elapsedRealtime() - shownAt;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isSwipeBackEnabled()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                swipeStartX = event.getX() < DensityUtils.dp2px(20) ? event.getX() : -1;
            } else if (event.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0
                    && event.getX() - swipeStartX > DensityUtils.getScreenWidth() / 3) {
                swipeStartX = -1;
                onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /** Whether the page goes back on a swipe from the left edge; not the main page. */
    protected boolean isSwipeBackEnabled() {
        return !isMainPage();
    }

    protected boolean isMainPage() {
        return false;
    }

    /** Whether the page takes the app's status bar style (light, with dark icons). */
    protected boolean isDefaultStatusBar() {
        return true;
    }

    /** Whether the page's top bar sits below the status bar rather than under it. */
    protected boolean hasTitleBar() {
        return true;
    }
}
