/*
 * Switches the load-more footer between its states. The item view must be a CommonFooterView,
 * because setLoadState casts it.
 */
package com.obraren.vipgift.main.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import com.obraren.vipgift.business.view.CommonFooterView;

/**
 * 加载更多的footer: 1 loading, 2 failed (pull again), 3 no more.
 */
public class FooterHolder extends RecyclerView.ViewHolder {

    public FooterHolder(View itemView) {
        super(itemView);
    }

    public void setLoadState(int loadState) {
        CommonFooterView footer = (CommonFooterView) itemView;
        // Only 1 and 3 have their own states; any other value, 2 included, shows the idle state.
        if (loadState == 1) {
            footer.setState(CommonFooterView.STATE_LOADING);
        } else if (loadState == 3) {
            footer.setState(CommonFooterView.STATE_END);
        } else {
            footer.setState(CommonFooterView.STATE_IDLE);
        }
    }
}
