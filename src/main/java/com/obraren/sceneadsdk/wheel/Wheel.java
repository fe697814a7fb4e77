/*
 * Draws a prize wheel with one pie slice per config and spins it so a chosen slice stops at the
 * top. setData copies the configs, asks ImageLoader for each image not yet cached and redraws.
 * onDraw paints the slices, the reward text and any cached images. startRotate animates the view's
 * own rotation property and attaches a WheelAnimatorListener. destroy cancels a running spin
 * without notifying its listeners and empties the cache.
 */
package com.obraren.sceneadsdk.wheel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraren.sceneadsdk.wheel.data.WheelDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 大转盘：每个配置一格（第 0 格在正上方，顺时针），转到某一格停下后交给页面显示结果
 */
public class Wheel extends View {

    /**
     * Slices alternate between these two colours by index parity.
     */
    private static final int[] SLOT_COLORS = {Color.rgb(255, 214, 102), Color.rgb(255, 120, 80)};

    WheelActivity1 wheelActivity;
    /**
     * Bitmaps keyed by image URL. onDraw draws only images already stored here, so a slice shows
     * text alone until its image arrives.
     */
    final Map<String, Bitmap> imageCache = new HashMap<>();
    final List<WheelDataBean.Configs> configs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private ObjectAnimator animator;

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWheelActivity(WheelActivity1 wheelActivity) {
        this.wheelActivity = wheelActivity;
    }

    /**
     * A null list leaves the wheel empty, which onDraw and startRotate both treat as nothing to
     * do.
     */
    public void setData(List<WheelDataBean.Configs> data) {
        configs.clear();
        if (data != null) {
            configs.addAll(data);
        }
        for (WheelDataBean.Configs config : configs) {
            if (!TextUtils.isEmpty(config.getImg()) && !imageCache.containsKey(config.getImg())) {
                ImageLoader.getInstance().loadImage(config.getImg(), new BitmapCacheListener(this));
            }
        }
        invalidate();
    }

    /**
     * 转几圈后停在第 index 格，停下时调用页面的 showLotteryResult
     */
    public void startRotate(int index) {
        if (configs.isEmpty()) {
            return;
        }
        // Slice i is centred i * sweep degrees clockwise from the top, so rotating the view by 360
        // - index * sweep brings it to the top; with 8 slices, index 2 gives sweep 45 and target
        // 270.
        float sweep = 360f / configs.size();
        // Taking the current angle modulo 360 leaves the wheel where it appears, while keeping the
        // rotation value from growing with every spin.
        float from = getRotation() % 360;
        float target = (360 - index * sweep) % 360;
        // Adds five full turns before the target; index 2 of 8 animates from, say, 270 to 2070.
        animator = ObjectAnimator.ofFloat(this, "rotation", from, 360 * 5 + target);
        animator.setDuration(4000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new WheelAnimatorListener(this));
        animator.start();
    }

    public void destroy() {
        if (animator != null) {
            // Listeners are removed first because cancel also ends the animation, and that would
            // otherwise notify them.
            animator.removeAllListeners();
            animator.cancel();
        }
        imageCache.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = configs.size();
        if (n == 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float radius = size / 2;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sweep = 360f / n;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 7);
        for (int i = 0; i < n; i++) {
            WheelDataBean.Configs config = configs.get(i);
            // This start angle centres slice i on -90 + i * sweep, where -90 is straight up in
            // canvas angles; with 4 slices, slice 0 spans -135 to -45.
            float start = -90 - sweep / 2 + i * sweep;
            paint.setColor(SLOT_COLORS[i % 2]);
            canvas.drawArc(oval, start, sweep, true, paint);

            canvas.save();
            // Rotating the canvas about the centre lets the text and image be placed as if for the
            // top slice.
            canvas.rotate(i * sweep, cx, cy);
            paint.setColor(Color.rgb(120, 40, 0));
            // The text baseline sits 0.72 of the radius above the centre; a null reward draws as
            // the text "null".
            canvas.drawText(String.valueOf(config.getReward()), cx, cy - radius * 0.72f, paint);
            Bitmap bitmap = imageCache.get(config.getImg());
            if (bitmap != null) {
                // The image box is a square 2/7 of the radius wide, running from 0.62 to about
                // 0.33 of the radius above the centre; a radius of 350 gives a 100 px box.
                int half = (int) (radius / 7);
                Rect dst = new Rect((int) cx - half, (int) (cy - radius * 0.62f), (int) cx + half,
                        (int) (cy - radius * 0.62f) + 2 * half);
                canvas.drawBitmap(bitmap, null, dst, null);
            }
            canvas.restore();
        }
    }
}
