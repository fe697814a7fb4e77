/*
 * Moves the two-page new-user guide from page one to page two and logs the step. Nothing is stored
 * here, so leaving after step one lets bindNewUserGuide show the guide again.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.statistics.EventTracker;

class GuideStepOneClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    GuideStepOneClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Page one is hidden before page two is shown, so only one guide page is visible at a
        // time.
        this.fragment.linkPageOne.setVisibility(View.GONE);
        this.fragment.linkPageTwo.setVisibility(View.VISIBLE);
        MobclickAgent.onEvent(this.fragment.getContext().getApplicationContext(), "mine_page_new_user_step_one_click");
        EventTracker.getInstance(this.fragment.getContext()).track("step_one_btn", "");
    }
}
