/*
 * Clips the canvas to a rounded rectangle the size of the view before the usual image drawing; a
 * radius of 0, the default, draws square corners.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image with rounded corners.
 */
public class RoundImageView extends ImageView {

    /**
     * Reused on every frame instead of being allocated in onDraw.
     */
    private final Path clip = new Path();
    private int cornerRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // Rebuilt on each draw, so the clip follows any change in size.
            clip.reset();
            // The same radius on both axes gives circular corners.
            clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
    }
}
