/*
 * Opens the settings screen through its ARouter path when the settings text is tapped, then logs
 * the tap to both analytics services.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.statistics.EventTracker;

class SettingEntranceClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    SettingEntranceClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ARouter.getInstance().build("/main/setting/SettingActivity").navigation();
        MobclickAgent.onEvent(this.fragment.getContext().getApplicationContext(), "mine_page_setting_entrance_click");
        EventTracker.getInstance(this.fragment.getContext()).track("setting_entrance", "");
    }
}
