/*
 * A text view that opens on the sign-up label and switches between that, a blank countdown slot
 * that shows whatever text the caller passes to setCountdownText, and the open-box label; reset
 * returns it to the sign-up state.
 */
package com.obraren.vipgift.main.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.obraren.vipgift.main.R;

/**
 * 签到宝箱: 签到, 倒计时, 可开启三种状态。
 */
public class SignUpTreasureBoxView extends TextView {

    public SignUpTreasureBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        showSignState();
    }

    public void showSignState() {
        setText(R.string.mine_sign_up);
    }

    public void showCountdown() {
        setText("");
    }

    public void setCountdownText(String text) {
        setText(text);
    }

    public void showOpenState() {
        setText(R.string.mine_open_treasure_box);
    }

    public void reset() {
        showSignState();
    }
}
