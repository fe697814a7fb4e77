/*
 * TextView whose visibility is worked out in refresh from two inputs: the shown flag set by show
 * and hide, and whether it has text. setSignText, show and hide each call refresh, so through them
 * it is visible only while shown and non-empty.
 */
package com.obraren.vipgift.main.home.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 签到浮标: shows the sign-up text while shown; refresh shows it again once it has a text.
 */
public class SignUpView extends TextView {

    private boolean shown;

    public SignUpView(Context context) {
        this(context, null);
    }

    public SignUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSignText(String text) {
        setText(text);
        refresh();
    }

    public void show() {
        shown = true;
        refresh();
    }

    public void hide() {
        shown = false;
        refresh();
    }

    public void reset() {
        // reset clears text and translation but does not call refresh, so visibility stays as it
        // was until the next refresh.
        setText("");
        setTranslationX(0);
    }

    public void refresh() {
        setVisibility(shown && !TextUtils.isEmpty(getText()) ? VISIBLE : GONE);
    }

    public void destroy() {
        // Cancels any ViewPropertyAnimator animation running on this view.
        animate().cancel();
    }
}
