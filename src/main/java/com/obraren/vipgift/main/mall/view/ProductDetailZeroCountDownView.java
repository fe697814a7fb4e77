package com.obraren.vipgift.main.mall.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * A text line on the product page that can count down the time left for a zero-price product.
 */
public class ProductDetailZeroCountDownView extends AppCompatTextView {
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - System.currentTimeMillis();
            if (left > 0) {
                long seconds = left / 1000;
                setText(String.format(Locale.getDefault(), "剩余%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
                postDelayed(this, 1000);
            } else {
                setText("已结束");
            }
        }
    };

    public ProductDetailZeroCountDownView(Context context) {
        super(context);
    }

    public ProductDetailZeroCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down {@code millis} from now, once a second. */
    public void startCountDown(long millis) {
        removeCallbacks(tick);
        endTime = System.currentTimeMillis() + millis;
        tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
