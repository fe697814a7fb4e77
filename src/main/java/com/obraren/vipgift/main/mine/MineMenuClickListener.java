/*
 * Handles a tap on a server-provided menu row. Every tap logs the menu id and opens the menu's
 * redirect URL. Only the first tap for a given id hides the row's red dot and records that in
 * mineSpPrefs.
 */
package com.obraren.vipgift.main.mine;

import android.view.View;

import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.business.utils.UrlRouter;
import com.obraren.vipgift.main.mine.event.MineRedDotEvent;
import com.obraren.vipgift.main.mine.model.MineMenuBean;
import com.obraren.vipgift.main.view.ListLineItem;

import org.greenrobot.eventbus.EventBus;

class MineMenuClickListener implements View.OnClickListener {
    final NewMineFragment fragment;
    final MineMenuBean menu;
    /**
     * The row this listener is attached to, kept so a click can hide that row's red dot directly
     * without a re-render.
     */
    final ListLineItem lineItem;

    MineMenuClickListener(NewMineFragment fragment, MineMenuBean menu, ListLineItem lineItem) {
        this.fragment = fragment;
        this.menu = menu;
        this.lineItem = lineItem;
    }

    @Override
    public void onClick(View view) {
        EventTracker.getInstance(this.fragment.getContext()).track("mine_item", String.valueOf(this.menu.getId()));

        UrlRouter.navigate(this.menu.getRedirectUrl(), this.fragment.getContext());
        //第一次点击后取消红点
        if (!this.fragment.mineSpPrefs.getBoolean("TopBroadcastmine_item_" + this.menu.getId(), false)) {
            this.lineItem.hideRedDot();
            // Only menu id 1 posts MineRedDotEvent(2). renderMinePage posts MineRedDotEvent(1) for
            // the same id when its red dot is "1".
            if (this.menu.getId() == 1) {
                EventBus.getDefault().post(new MineRedDotEvent(2));
            }

            this.fragment.mineSpPrefs.putBoolean("TopBroadcastmine_item_" + this.menu.getId(), true);
            this.fragment.mineSpPrefs.commit();
        }

    }
}
