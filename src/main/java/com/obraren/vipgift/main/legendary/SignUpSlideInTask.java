package com.obraren.vipgift.main.legendary;

import android.animation.ObjectAnimator;

import com.obraren.vipgift.base.utils.DensityUtils;

/**
 * Slides the sign-up view in over 300 ms from 46 dp to the right back to its rest position, and
 * clears signUpAnimated. It does this only while the fragment's tabDataLoaded flag is false.
 */
class SignUpSlideInTask implements Runnable {

    final LegendaryCouponFragment fragment;

    SignUpSlideInTask(LegendaryCouponFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.tabDataLoaded) {
            fragment.signUpAnimated = false;
            ObjectAnimator animator = ObjectAnimator.ofFloat(fragment.mSignUpView, "translationX",
                    DensityUtils.dp2px(46f), 0);
            animator.setDuration(300);
            animator.start();
        }
    }
}
