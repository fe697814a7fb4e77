/*
 * Handles a tap on the close button of the broadcast strip at the bottom of the "mine" page: it
 * remembers that this broadcast was closed, hides the strip and logs the tap to both analytics
 * services.
 */
package com.obraren.vipgift.main.mine;

import android.text.TextUtils;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.obraren.vipgift.business.statistics.EventTracker;
import com.obraren.vipgift.main.R;

class AdvCloseClickListener implements View.OnClickListener {
    final NewMineFragment fragment;

    AdvCloseClickListener(NewMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The id comes from the tag that showTopBroadcast puts on the layout. The stored
        // "TopBroadcast<id>" flag is what makes showTopBroadcast keep this broadcast hidden on
        // later renders. With no tag or an empty id nothing is stored, and the strip stays hidden
        // only until the next render.
        String broadcastId = (String) this.fragment.bottomBroadcastLayout.getTag(R.id.top_broadcast_id);
        if (!TextUtils.isEmpty(broadcastId)) {
            this.fragment.bottomSpPrefs.putBoolean("TopBroadcast" + broadcastId, true);
            this.fragment.bottomSpPrefs.commit();
        }

        // INVISIBLE, not GONE, so the strip keeps its space in the layout.
        this.fragment.bottomBroadcastLayout.setVisibility(View.INVISIBLE);
        MobclickAgent.onEvent(this.fragment.getContext().getApplicationContext(), "mine_page_bottom_broadcast_close_click");
        EventTracker.getInstance(this.fragment.getContext()).track("bottom_tips_layer_close_btn", "");
    }
}
