package com.obraren.vipgift.main.main.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Fades a guide page in and out as it slides.
 */
class GuidePageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
