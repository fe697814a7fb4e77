/*
 * Ends the sex-choice guide's fade-out: once the animation finishes, it detaches
 * guideChooseSexView from its parent and clears the owner's reference and guideAnimating flag.
 */
package com.obraren.vipgift.main.main;

import android.view.ViewGroup;
import android.view.animation.Animation;

/**
 * The sex guide has faded out: it leaves the page.
 */
class GuideFadeOutListener implements Animation.AnimationListener {
    final MainActivity owner;

    GuideFadeOutListener(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The null and parent checks cover a view that is already gone; the two fields below are
        // reset either way.
        if (owner.guideChooseSexView != null && owner.guideChooseSexView.getParent() != null) {
            ((ViewGroup) owner.guideChooseSexView.getParent()).removeView(owner.guideChooseSexView);
        }
        owner.guideChooseSexView = null;
        owner.guideAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
