/*
 * Loading overlay that, once inflated with an animation_view child, either shows itself and spins
 * that child or hides itself and cancels the spin. Both show and hide dereference loadingView, so
 * onFinishInflate must have run before either is called.
 */
package com.obraren.vipgift.business.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obraren.vipgift.business.R;

public class CommonLoadingLayout extends FrameLayout {

    private ImageView loadingView;

    public CommonLoadingLayout(@NonNull Context context) {
        this(context, null);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLoadingLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews(){
        loadingView = (ImageView) findViewById(R.id.animation_view);
    }

    public void show(){
        setVisibility(VISIBLE);
        // Each call to show loads a new animation instance and starts it at once.
        loadingView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
        loadingView.getAnimation().start();
    }

    public void hide(){
        setVisibility(GONE);
        // Below JELLY_BEAN_MR1 the animation is not cancelled; only the layout is hidden.
        if(loadingView.getAnimation() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            loadingView.getAnimation().cancel();
    }
}
