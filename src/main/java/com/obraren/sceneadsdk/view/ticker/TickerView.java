/*
 * A TextView whose String setText animates for 800 ms: each digit rolls from the old digit at its
 * place to the new one, and other characters switch at once.
 */
package com.obraren.sceneadsdk.view.ticker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 数字滚动的文字：每一位数字从旧值滚到新值
 */
public class TickerView extends TextView {

    private ValueAnimator animator;

    public TickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        setText(text, true);
    }

    public void setText(final String text, boolean animate) {
        if (animator != null) {
            animator.cancel();
        }
        final String from = String.valueOf(getText());
        // Lengths must match because digits are paired by position; otherwise, or when animate is
        // false, the text is set at once.
        if (!animate || from.length() != text.length()) {
            super.setText(text);
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            char[] chars = text.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                char a = from.charAt(i);
                if (fraction < 1f && Character.isDigit(a) && Character.isDigit(chars[i])) {
                    // From "19" to "25" at fraction 0.5, '1' becomes '2' (0.5 rounds to 1) and '9'
                    // becomes '7', showing "27"; at fraction 1 the new text is shown unchanged.
                    chars[i] = (char) (a + Math.round((chars[i] - a) * fraction));
                }
            }
            TickerView.super.setText(new String(chars));
        });
        animator.start();
    }
}
