/*
 * Closes the second new-user guide page, stores the "link_page_key" flag and logs the step.
 * bindNewUserGuide reads that flag, so the guide is not shown again after this tap.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.statistics.EventTracker;

class GuideStepTwoClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    GuideStepTwoClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.linkPageTwo.setVisibility(View.GONE);
        this.fragment.bottomSpPrefs.putBoolean("link_page_key", true);
        this.fragment.bottomSpPrefs.commit();
        MobclickAgent.onEvent(this.fragment.getContext().getApplicationContext(), "mine_page_new_user_step_two_click");
        EventTracker.getInstance(this.fragment.getContext()).track("step_two_btn", "");
    }
}
