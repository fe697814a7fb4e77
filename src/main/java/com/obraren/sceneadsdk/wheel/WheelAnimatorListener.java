/*
 * When the wheel's spin animation ends, hands control to the activity stored in the wheel's
 * wheelActivity field by calling showLotteryResult, which reloads the data and reveals the prize.
 * onAnimationEnd also fires after a cancel, so a cancelled spin still shows the result.
 */
package com.obraren.sceneadsdk.wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class WheelAnimatorListener extends AnimatorListenerAdapter {
    final Wheel wheelView;

    WheelAnimatorListener(Wheel wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.wheelView.wheelActivity.showLotteryResult();
    }
}
