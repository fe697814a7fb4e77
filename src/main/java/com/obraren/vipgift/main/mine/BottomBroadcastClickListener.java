/*
 * Opens the target of the bottom broadcast item when its strip is tapped, after logging the tap to
 * both analytics services.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.home.analytics.HomeItemHelper;
import com.obraren.vipgift.main.home.bean.HomeItemBean;

class BottomBroadcastClickListener implements View.OnClickListener {
    final NewMineFragment fragment;
    final HomeItemBean bean;

    BottomBroadcastClickListener(NewMineFragment fragment, HomeItemBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        // The path id is tabValue and the item id joined as text, not added: tab 1002 and id 7
        // give "10027".
        String linkUrl = HomeItemHelper.appendPathId(this.bean.getAction(), this.fragment.tabValue + "" + this.bean.getId());
        MobclickAgent.onEvent(this.fragment.getContext().getApplicationContext(), "mine_page_bottom_broadcast_click");
        EventTracker.getInstance(this.fragment.getContext()).track("bottom_tips_layer", "");
        // Navigation comes last, after both events have been sent.
        UrlRouter.navigate(linkUrl, this.fragment.getContext());
    }
}
