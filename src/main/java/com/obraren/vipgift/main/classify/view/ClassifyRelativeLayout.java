/*
 * Collapses and expands a header inside a RelativeLayout as the user drags vertically or flings a
 * nested scrolling child. bindViews must run first; until it sets headerView, touch dispatch and
 * pre-fling handling fall through to plain RelativeLayout behaviour. Drags are handled in
 * dispatchTouchEvent, while flings start a Scroller in onNestedPreFling and are advanced by
 * stepScrollAnimation. Both paths share scrollOffset and derive the floating view's margins and
 * height, the title scale, and the content and icon alpha and offset from it. A tab event received
 * through EventBus decides whether downward drags may expand the header.
 */
package com.obraren.vipgift.main.classify.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.obraren.vipgift.main.R;
import com.obraren.vipgift.main.classify.event.ClassifyTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类的tab页的滑动布局
 */
public class ClassifyRelativeLayout extends RelativeLayout {

    private View headerView;
    private View contentView;

    /**
     * Each range pairs with the matching base below it: a value runs from base to base plus range
     * as the header's collapsed or expanded fraction goes from 0 to 1.
     */
    private float sideMarginRange;
    private float topMarginRange;
    private float heightRange;
    private float scaleRange;
    private float baseSideMargin;
    private float baseTopMargin;
    private float baseHeight;
    private float baseScale;
    private int sideMargin;
    private int topMargin;
    private int floatingHeight;
    private float currentScale;
    /**
     * Fully expanded header height in pixels; every fraction in this class divides by it, so it
     * must be non-zero once bound.
     */
    private int maxHeight;
    private View floatingView;
    private FrameLayout.LayoutParams floatingParams;
    private ViewGroup.LayoutParams headerParams;
    private View iconView;
    private TextView titleView;

    /**
     * Previous touch coordinates, updated on every event so each move yields a per-event delta; -1
     * before the first event.
     */
    private int lastTouchX = -1;
    private int lastTouchY = -1;
    private int deltaX;
    private int deltaY;
    /**
     * 0 when the header is fully expanded and -maxHeight when it is collapsed; both drags and
     * flings clamp it to that range.
     */
    private int scrollOffset = 0;
    /**
     * scrollOffset captured when a fling starts, so the fling distance is added to the header
     * height at that moment.
     */
    private int flingStartOffset = 0;

    private Scroller scroller;

    /**
     * True for tab positions of at most 5, as set by the tab event; only then may a downward drag
     * expand the header.
     */
    private boolean isFirstPageTab;
    int tabPosition;
    private Handler animHandler;

    /**
     * Message code removed from animHandler when a fling finishes or fully expands the header; it
     * equals the code onNestedPreFling sends.
     */
    private final int defaultMode = 1;

    public ClassifyRelativeLayout(Context context) {
        this(context, null);
    }

    public ClassifyRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassifyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(getContext());
    }

    public void bindViews(View headerView, View contentView, View floatingView, TextView titleView,
                          View iconView, int maxHeight) {
        this.headerView = headerView;
        this.contentView = contentView;
        sideMarginRange = getResources().getDimensionPixelOffset(R.dimen.cpt_43dp);
        baseSideMargin = getResources().getDimensionPixelOffset(R.dimen.cpt_12dp);
        topMarginRange = getResources().getDimensionPixelOffset(R.dimen.cpt_45dp);
        baseTopMargin = getResources().getDimensionPixelOffset(R.dimen.cpt_7dp);
        baseHeight = getResources().getDimensionPixelOffset(R.dimen.cpt_30dp);
        heightRange = getResources().getDimensionPixelOffset(R.dimen.cpt_9dp);
        baseScale = 0.86f;
        scaleRange = 0.14f;
        this.floatingView = floatingView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.maxHeight = maxHeight;
        // Cached once, then mutated and reapplied on every step; the cast requires floatingView's
        // parent to be a FrameLayout.
        headerParams = this.headerView.getLayoutParams();
        floatingParams = (FrameLayout.LayoutParams) this.floatingView.getLayoutParams();
        // animHandler exists only after this call; the headerView null checks keep it from being
        // used earlier.
        animHandler = new ScrollHandler(this);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepting every nested scroll is what makes the framework report child flings to
        // onNestedPreFling.
        return true;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (headerView != null) {
            // A new fling cancels any running one and drops its pending step messages.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
                animHandler.removeCallbacksAndMessages(null);
            }

            // Only negative velocity, which scrolls the child back toward its top, starts an
            // expanding fling; it begins at 0 with no bounds, so currY is the raw distance
            // travelled.
            if (velocityY < 0) {
                flingStartOffset = scrollOffset;
                scroller.fling(0, 0, (int) velocityX, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
                animHandler.sendEmptyMessage(1);
            }
        }
        // The fling is not consumed here; the result is left to super.
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    // 推进一步惯性滑动动画，动画结束或头部完全展开时返回 true
    final boolean stepScrollAnimation() {
        boolean animating = true;
        if (scroller.computeScrollOffset()) {
            int deltaY = 0;
            // A positive currY means movement away from expanding, so nothing is laid out and
            // false is returned.
            if (scroller.getCurrY() > 0) {
                animating = false;
            } else {
                int totalOffset;
                int offset = Math.abs(scroller.getCurrY());
                // The fling distance is added to the height the header had when the fling started
                // (maxHeight minus the collapsed amount). With maxHeight 300, scrollOffset -200 and currY -50,
                // totalOffset is 150, percent 0.5, and the new scrollOffset is -150.
                totalOffset = offset + (maxHeight - Math.abs(flingStartOffset));
                // Past full height, the header is pinned at maxHeight and the pending step message
                // is removed, so the fling stops driving the layout.
                if (totalOffset > maxHeight) {
                    headerParams.height = maxHeight;
                    totalOffset = maxHeight;
                    animHandler.removeMessages(defaultMode);
                } else {
                    headerParams.height = totalOffset;
                    animating = false;
                }

                // 计算对应的参数
                float percent = totalOffset * 1.0f / maxHeight;
                // Same formulas as a drag, written with the expanded fraction: at percent 0.5 the
                // side margin is baseSideMargin plus half of sideMarginRange.
                sideMargin = (int) (baseSideMargin + sideMarginRange * (1 - percent));
                floatingHeight = (int) (baseHeight + heightRange * percent);
                currentScale = baseScale + scaleRange * percent;
                topMargin = (int) (baseTopMargin + topMarginRange * percent);

                // 分别更新参数
                floatingParams.leftMargin = sideMargin;
                floatingParams.rightMargin = sideMargin;
                floatingParams.topMargin = topMargin;
                floatingParams.height = floatingHeight;
                floatingView.setLayoutParams(floatingParams);
                titleView.setScaleX(currentScale);
                titleView.setScaleY(currentScale);
                contentView.setAlpha((headerParams).height * 1.0f / maxHeight);

                iconView.setAlpha(headerParams.height * 1.0f / maxHeight);
                iconView.setScaleX(headerParams.height * 1.0f / maxHeight);
                iconView.setScaleY(headerParams.height * 1.0f / maxHeight);

                // A fully expanded header gives 0 and a totalOffset of 0 gives -maxHeight;
                // scrollOffset is synced so that a following drag resumes from here.
                deltaY = -(maxHeight - totalOffset);
                if (deltaY < -maxHeight) {
                    deltaY = -maxHeight;
                    scrollOffset = -maxHeight;
                } else if (deltaY > 0) {
                    deltaY = 0;
                    scrollOffset = 0;
                } else {
                    scrollOffset = deltaY;
                }

                contentView.setTranslationY(deltaY);
                iconView.setTranslationY(deltaY);
                headerView.setLayoutParams(headerParams);
            }
        } else {
            // The Scroller has finished, so no further step messages are wanted.
            animHandler.removeMessages(defaultMode);
        }
        return animating;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (headerView == null) {
            return super.dispatchTouchEvent(event);
        } else {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // 处理按下和移动事件
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Touching down halts a fling in progress so the finger takes over.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                        animHandler.removeCallbacksAndMessages(null);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    deltaX = x - lastTouchX;
                    deltaY = y - lastTouchY;
                    // Only moves that are at least as vertical as horizontal are handled: upward
                    // or still moves always, downward ones only when isFirstPageTab is set.
                    if (Math.abs(deltaX) <= Math.abs(deltaY) && (y - lastTouchY > 0 && isFirstPageTab || y - lastTouchY <= 0)) {
                        scrollOffset += deltaY;
                        // Header height is clamped to 0..maxHeight independently of scrollOffset,
                        // which gets its own clamp below.
                        if (headerParams.height + deltaY > maxHeight) {
                            headerParams.height = maxHeight;
                        } else if (headerParams.height + deltaY <= 0) {
                            headerParams.height = 0;
                        } else {
                            headerParams.height = headerParams.height + deltaY;
                        }
                        contentView.setAlpha((headerParams).height * 1.0f / maxHeight);
                        iconView.setAlpha(headerParams.height * 1.0f / maxHeight);
                        iconView.setScaleX(headerParams.height * 1.0f / maxHeight);
                        iconView.setScaleY(headerParams.height * 1.0f / maxHeight);
                        if (scrollOffset < -maxHeight) {
                            scrollOffset = -maxHeight;
                        } else if (scrollOffset > 0) {
                            scrollOffset = 0;
                        }
                        // Collapsed fraction: with maxHeight 300 and scrollOffset -150, alpha is
                        // 0.5, so the side margin grows by half its range while floating height,
                        // title scale and top margin fall to base plus half their ranges.
                        float alpha = Math.abs(scrollOffset) * 1.0f / maxHeight;
                        sideMargin = (int) (baseSideMargin + sideMarginRange * alpha);
                        floatingHeight = (int) (baseHeight + heightRange * (1 - alpha));
                        currentScale = baseScale + scaleRange * (1 - alpha);
                        topMargin = (int) (baseTopMargin + topMarginRange * (1 - alpha));
                        floatingParams.leftMargin = sideMargin;
                        floatingParams.rightMargin = sideMargin;
                        floatingParams.topMargin = topMargin;
                        floatingParams.height = floatingHeight;
                        floatingView.setLayoutParams(floatingParams);
                        titleView.setScaleX(currentScale);
                        titleView.setScaleY(currentScale);
                        contentView.setTranslationY(scrollOffset);
                        iconView.setTranslationY(scrollOffset);
                        headerView.setLayoutParams(headerParams);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }

            // Stored for every action, including moves that were not handled, so the next delta is
            // measured from this event.
            lastTouchX = x;
            lastTouchY = y;
            // Events still reach the children, so the content keeps scrolling while the header
            // resizes.
            return super.dispatchTouchEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleClassifyTabEvent(ClassifyTabEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getWhat()) {
            case 10:
                // Only code 10 is handled; its data is the selected tab position.
                tabPosition = (Integer) event.getData();
                if (tabPosition <= 5) {
                    isFirstPageTab = true;
                } else {
                    isFirstPageTab = false;
                }
                break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The layout is subscribed only while it is attached, so a detached layout receives no tab
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
