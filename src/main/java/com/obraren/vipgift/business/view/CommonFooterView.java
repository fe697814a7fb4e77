/*
 * Footer for a list that shows one of three states: an idle hint, loading with a spinning icon, or
 * end-of-list text. Child views are looked up in onFinishInflate, so the view must come from a
 * layout with footer_text and footer_loading children. setState must wait until inflation has
 * finished, because tipText is null before then.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obraren.vipgift.business.R;

public class CommonFooterView extends FrameLayout {

    public static final int STATE_IDLE = 0;

    public static final int STATE_LOADING = 1;

    public static final int STATE_END = 2;

    private TextView tipText;

    private ImageView loadingIcon;

    public CommonFooterView(Context context) {
        super(context);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tipText = (TextView) findViewById(R.id.footer_text);
        loadingIcon = (ImageView) findViewById(R.id.footer_loading);
    }

    /**
     * Values other than the three STATE constants change nothing.
     */
    public void setState(int state){
        if (state == STATE_IDLE) {
            tipText.setText("你松手试试？");
            loadingIcon.setVisibility(GONE);
            stopLoadingAnimation();
        } else if (state == STATE_LOADING) {
            tipText.setText("正在加载更多..");
            loadingIcon.setVisibility(VISIBLE);
            startLoadingAnimation();
        } else if (state == STATE_END) {
            tipText.setText("——— 我是有底线的 ———");
            loadingIcon.setVisibility(GONE);
            stopLoadingAnimation();
        }
    }

    private void startLoadingAnimation(){
        if (loadingIcon != null) {
            // A new animation is loaded on each switch to loading and attached with setAnimation;
            // linear interpolation keeps its speed constant through each cycle.
            Animation loadingAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim);
            LinearInterpolator interpolator = new LinearInterpolator();    //不停顿
            loadingAnimation.setInterpolator(interpolator);
            loadingIcon.setAnimation(loadingAnimation);
        }
    }

    private void stopLoadingAnimation(){
        if (loadingIcon != null){
            // clearAnimation removes whatever animation is attached, so stopping when nothing is
            // running does no harm.
            loadingIcon.clearAnimation();
        }
    }

    public void setFooterBackgroundColor(int color){
        setBackgroundColor(color);
    }
}
