/*
 * Carries the bean fixed at construction and hands it to the fragment's static callRenderMinePage
 * when run; it keeps no other state.
 */
package com.obraren.vipgift.main.mine;

import com.obraren.vipgift.main.mine.model.MinePageDataBean;

/**
 * 在主线程显示我的页面数据。
 */
class MinePageDataRunnable implements Runnable {
    final NewMineFragment fragment;
    final MinePageDataBean data;

    MinePageDataRunnable(NewMineFragment fragment, MinePageDataBean data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        NewMineFragment.callRenderMinePage(fragment, data);
    }
}
